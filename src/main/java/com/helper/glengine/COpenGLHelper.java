package com.helper.glengine;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * The engine's access to the activity that runs it.
 */
public class COpenGLHelper
{
    private static Activity s_activity;

    public static void SetActivity(Activity activity)
    {
        s_activity = activity;
    }

    public static Activity GetActivity()
    {
        return s_activity;
    }

    /**
     * Fills left, top, right and bottom with the window's display cutout insets. False, with the
     * array untouched, when the window has no cutout.
     */
    public static boolean GetDisplaySafeArea(int[] leftTopRightBottom)
    {
        if (Build.VERSION.SDK_INT < 28)
        {
            return false;
        }
        WindowInsets insets = s_activity.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = (insets == null) ? null : insets.getDisplayCutout();
        if (cutout == null)
        {
            return false;
        }
        leftTopRightBottom[0] = cutout.getSafeInsetLeft();
        leftTopRightBottom[1] = cutout.getSafeInsetTop();
        leftTopRightBottom[2] = cutout.getSafeInsetRight();
        leftTopRightBottom[3] = cutout.getSafeInsetBottom();
        return true;
    }
}

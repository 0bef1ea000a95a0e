/*
 * Tests GooglePlayServicePlugin, taken from GooglePlayServiceHelper.s_plugin after start, with
 * Play services either installed as a package in Robolectric's package manager or absent. The
 * install status is 0 when installed and 1 when missing, and asking with true while missing also
 * shows an error dialog. ShowErrorDialog accepts only some codes and one dialog at a time, and
 * reports the dialog's result or its cancellation to the engine. MakeAvailable reports success or
 * failure as an engine event.
 */
package com.helper.glengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class GooglePlayServiceTest extends AppTest
{
    /**
     * Set only by startWithPlayServices, so each test must start through it.
     */
    private GooglePlayServicePlugin playServices;

    private void startWithPlayServices(boolean installed)
    {
        if (installed)
        {
            // Registering a package named com.google.android.gms is what turns the install status
            // from 1 into 0.
            PackageInfo gms = new PackageInfo();
            gms.packageName = "com.google.android.gms";
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
        }
        start();
        playServices = GooglePlayServiceHelper.s_plugin;
    }

    private boolean engineGot(String event)
    {
        // Runs pending tasks first so that posted events reach the engine before the check.
        idle();
        return engine().toString().contains(event);
    }

    @Test
    public void installStatusComesFromThePackageManager()
    {
        startWithPlayServices(false);
        assertEquals(1, playServices.GetInstallStatus(false));
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, playServices.GetInstallStatus(true));
        idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void installedPlayServicesAnswerZero()
    {
        startWithPlayServices(true);
        assertEquals(0, playServices.GetInstallStatus(true));
    }

    @Test
    public void errorDialogIsShownForResolvableCodesOneAtATime()
    {
        startWithPlayServices(false);
        // Codes 0 and 4 are refused and 2 is shown; 3 is then refused because the dialog for 2 is
        // still open.
        assertFalse(playServices.ShowErrorDialog(0));
        assertFalse(playServices.ShowErrorDialog(4));
        assertTrue(playServices.ShowErrorDialog(2));
        assertFalse(playServices.ShowErrorDialog(3));
        idle();
        // The positive button starts the resolution screen with
        // GOOGLE_PLAY_SERVICES_RESOLUTION_REQUEST, and its RESULT_OK comes back as resultCode -1
        // in the finished event.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult fix = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GooglePlayServicePlugin.GOOGLE_PLAY_SERVICES_RESOLUTION_REQUEST, fix.requestCode);
        shadowOf(activity).receiveResult(fix.intent, Activity.RESULT_OK, null);
        assertTrue(engineGot("ErrorDialogFinished [{errorCode=2, resultCode=-1}]"));

        // Once the first dialog has finished, a new one is accepted; a cancelled dialog reports
        // only its error code.
        assertTrue(playServices.ShowErrorDialog(9));
        idle();
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        assertTrue(engineGot("ErrorDialogCanceled [{errorCode=9}]"));
    }

    @Test
    public void makingPlayServicesAvailableFailsWhileTheyAreMissing()
    {
        startWithPlayServices(false);
        playServices.MakeAvailable();
        assertTrue(engineGot("MakeAvailableFailed"));
    }

    @Test
    public void makingInstalledPlayServicesAvailableSucceeds()
    {
        startWithPlayServices(true);
        playServices.MakeAvailable();
        assertTrue(engineGot("MakeAvailableSuccess"));
    }
}

package o2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Set;

/** Stand-in for the consent SDK's preferences helper. */
public final class g_2 {
    /** Removes these keys from the app's default preferences. */
    public static void v(Context context, Set<String> keys) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        for (String key : keys) editor.remove(key);
        editor.apply();
    }
}

package b.a.n.c;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for static helpers of the ads and sign-in SDKs: argument checks, the ads SDK's log, the
 * app's ad volume and muted flag, and the signed-in account.
 */
public final class o {
    private static final String TAG = "Ads";

    /** The app's ad volume and muted flag, which the ads SDK applies to the ads it plays. */
    public static float s_appVolume = 1.0f;
    public static boolean s_appMuted = false;

    public static void g(boolean condition, Object message) {
        if (!condition) throw new IllegalArgumentException(String.valueOf(message));
    }

    public static void m4(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void E4(String message) {
        Log.i(TAG, message);
    }

    public static void r4(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void f1(float volume) {
        s_appVolume = volume;
    }

    public static void e1(boolean muted) {
        s_appMuted = muted;
    }

    /** The signed-in player's account (the name the game server's file gives), or null. */
    public static String g0(Context context) {
        JSONObject server = c.b.b.a.h.e.server();
        return (server == null) ? null : server.optString("player", null);
    }
}

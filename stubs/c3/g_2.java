package c3;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;

/**
 * Stand-in for the consent SDK's storage: its own preferences (consent_status, consent_type,
 * stored_info) and the keys it wrote to the app's default preferences for other SDKs to read.
 * The stand-in writes none there.
 */
public class g_2 {
    public final Context a;
    public final SharedPreferences b;
    public final HashSet<String> c = new HashSet<>();

    g_2(Context context) {
        a = context;
        b = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }
}

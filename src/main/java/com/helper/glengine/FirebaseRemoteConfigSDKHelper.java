/*
 * Returns the string Remote Config holds for a key, or the caller's default. GetConfig reaches the
 * plugin through the reference stored by InitHelper and reads the mFirebaseRemoteConfig that the
 * plugin's onCreate sets. It looks in the activated config first and then the default config, and
 * any empty result becomes defaultValue.
 */
package com.helper.glengine;

import android.util.Log;

import c.b.b.a.d.r.b_2;
import c.b.d.s.f;
import c.b.d.s.p.m;
import c.b.d.s.p.p;

import org.json.JSONException;

public class FirebaseRemoteConfigSDKHelper {

	public static FirebaseRemoteConfigSDKPlugin s_plugin = null;

	public static void InitHelper(FirebaseRemoteConfigSDKPlugin plugin){
		s_plugin = plugin;
	}

	public static String GetConfig(String key, String defaultValue) {
		if (s_plugin == null) {
			return defaultValue;
		}
		f remoteConfig = s_plugin.mFirebaseRemoteConfig;
		if (remoteConfig == null) {
			return defaultValue;
		}
		m configGetHandler = remoteConfig.g;

		// Look the key up in the activated config first
		c.b.d.s.p.f activeConfig = m.a(configGetHandler.c_4);
		String activeValue = null;
		if (activeConfig != null) {
			try {
				activeValue = activeConfig.b.getString(key);
			} catch (JSONException e) {
				activeValue = null;
			}
		}
		p value;
		if (activeValue != null) {
			final c.b.d.s.p.f listenerConfig = m.a(configGetHandler.c_4);
			if (listenerConfig != null) {
				synchronized (configGetHandler.a) {
					for (b_2 listener : configGetHandler.a) {
						// Each listener registered on the handler is queued on executor b with the
						// key and the active config, while the listener set's lock is held.
						configGetHandler.b.execute(() -> m.b(listener, key, listenerConfig));
					}
				}
			}
			value = new p(activeValue, 2);
		} else {
			// Fall back to the default config
			String defaultConfigValue = null;
			c.b.d.s.p.f defaultConfig = m.a(configGetHandler.d);
			if (defaultConfig != null) {
				try {
					defaultConfigValue = defaultConfig.b.getString(key);
				} catch (JSONException e) {
				}
			}
			if (defaultConfigValue != null) {
				value = new p(defaultConfigValue, 1);
			} else {
				Log.w("FirebaseRemoteConfig",
						String.format("No value of type '%s' exists for parameter key '%s'.",
						"FirebaseRemoteConfigValue", key));
				// Source code 0 turns the result into "" below. For example, a key absent from
				// both configs gives p("", 0), then "", and so defaultValue is returned.
				value = new p("", 0);
			}
		}
		String retValue;
		if (value.b == 0) {
			retValue = "";
		} else {
			retValue = value.a;
			if (retValue == null) {
				throw new IllegalArgumentException("Value is null, and cannot be converted to the desired type.");
			}
		}
     	// A stored empty string also returns defaultValue, so it cannot be told apart from a
     	// missing key.
     	return (!retValue.isEmpty()) ? retValue : defaultValue;
    }
}

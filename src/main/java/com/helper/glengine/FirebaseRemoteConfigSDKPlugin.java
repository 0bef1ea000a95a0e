/*
 * Obtains the Remote Config instance in onCreate and stores it where
 * FirebaseRemoteConfigSDKHelper.GetConfig reads it. It then applies settings built with 3600L and
 * calls a(), attaching a listener that logs task.g() when task.i() is true and a failure message
 * otherwise. Any exception is swallowed, so a failure leaves the field null or partly set up, and
 * lookups fall back to defaults.
 */
package com.helper.glengine;

import android.util.Log;

import c.b.b.a.i.g.i1;
import c.b.b.a.l.d;
import c.b.b.a.l.i;
import c.b.d.c_2;
import c.b.d.s.e;
import c.b.d.s.f;
import c.b.d.s.k;
import c.b.d.s.n;

public class FirebaseRemoteConfigSDKPlugin extends IEngine2DPlugin {

	public f mFirebaseRemoteConfig;

    @Override
    public String GetName() {
    	return "FirebaseRemoteConfigSDK";
    }

    @Override
    public String GetHelperClassName() {
    	return "FirebaseRemoteConfigSDKHelper";
    }

    @Override
    public void onInit() {
    	FirebaseRemoteConfigSDKHelper.InitHelper(this);
    }

    @Override
    public void onCreate() {
		try {
			c_2 firebaseApp = c_2.b();
			firebaseApp.a();
			mFirebaseRemoteConfig = firebaseApp.d_2.a(n.class).c();
			// Nothing further is configured when no instance is returned, and GetConfig then
			// returns the caller's defaults.
			if (mFirebaseRemoteConfig == null) return;
		    k.b_2 configSettingsBuilder = new k.b_2();
		    configSettingsBuilder.b = 3600L;
		    k configSettings = new k(configSettingsBuilder, null);
		    i1.b(mFirebaseRemoteConfig.b, new e(mFirebaseRemoteConfig, configSettings));
		    mFirebaseRemoteConfig.a().b(m_activity, new d<Boolean>() {
		    	@Override
		        public void a(i<Boolean> task) {
		            String res = "Config params fetch unsuccesful.";
		            if (task.i()) {
		                res = "Config params updated: " + task.g().booleanValue();
		            }
		            Log.d("Firebase RemoteConfig", res);
		        }
		    });
		} catch(Exception e) {
		}
    }
}

/*
 * Checks that starting the app fetches and activates a remote config read from a JSON file set
 * through f.FILE_PROPERTY. It also checks that GetConfig falls back to the caller's default for
 * keys that are absent, empty or never fetched. Both tests read the first log line under the
 * "Firebase RemoteConfig" tag to see how the fetch went.
 */
package com.helper.glengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import c.b.d.s.f;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class FirebaseRemoteConfigTest extends AppTest
{
    private String fetchLog()
    {
        // Takes the first message logged under that tag; if nothing was logged there, get(0)
        // throws.
        return ShadowLog.getLogsForTag("Firebase RemoteConfig").get(0).msg;
    }

    @Test
    public void startFetchesAndActivatesTheConfig() throws Exception
    {
        setFile(f.FILE_PROPERTY, "{\"deal\": \"on\", \"banner\": \"\"}");
        start();
        assertEquals("Config params updated: true", fetchLog());
        assertEquals("on", FirebaseRemoteConfigSDKHelper.GetConfig("deal", "off"));
        assertEquals("off", FirebaseRemoteConfigSDKHelper.GetConfig("missing", "off"));
        // "banner" is present but empty and still answers the default "off", so an empty value
        // counts as unset.
        assertEquals("off", FirebaseRemoteConfigSDKHelper.GetConfig("banner", "off"));
    }

    @Test
    public void everyKeyAnswersItsDefaultWithoutAConfigToFetch()
    {
        start();
        // With no config file set, start() logs a failed fetch instead, and every key keeps its
        // default.
        assertTrue(fetchLog().contains("unsuccesful"));
        assertEquals("off", FirebaseRemoteConfigSDKHelper.GetConfig("deal", "off"));
    }
}

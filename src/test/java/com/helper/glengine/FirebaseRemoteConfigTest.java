package com.helper.glengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import c.b.d.s.f;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

public class FirebaseRemoteConfigTest extends AppTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void noConfigFile()
    {
        System.clearProperty(f.FILE_PROPERTY);
    }

    private String fetchLog()
    {
        return ShadowLog.getLogsForTag("Firebase RemoteConfig").get(0).msg;
    }

    @Test
    public void startFetchesAndActivatesTheConfig() throws Exception
    {
        File config = folder.newFile("config.json");
        Files.write(config.toPath(), "{\"deal\": \"on\", \"banner\": \"\"}".getBytes("UTF-8"));
        System.setProperty(f.FILE_PROPERTY, config.getPath());
        start();
        assertEquals("Config params updated: true", fetchLog());
        assertEquals("on", FirebaseRemoteConfigSDKHelper.GetConfig("deal", "off"));
        assertEquals("off", FirebaseRemoteConfigSDKHelper.GetConfig("missing", "off"));
        assertEquals("off", FirebaseRemoteConfigSDKHelper.GetConfig("banner", "off"));
    }

    @Test
    public void everyKeyAnswersItsDefaultWithoutAConfigToFetch()
    {
        start();
        assertTrue(fetchLog().contains("unsuccesful"));
        assertEquals("off", FirebaseRemoteConfigSDKHelper.GetConfig("deal", "off"));
    }
}

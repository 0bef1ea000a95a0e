package com.helper.glengine;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import hu.appcoder.spidersolitaire.SpiderSolitaireActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Starts the program as its launcher does, and reads what reaches the engine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected ActivityController<SpiderSolitaireActivity> controller;
    protected SpiderSolitaireActivity activity;
    private final List<String> m_settings = new ArrayList<String>();

    /** Points a stand-in's setting (a system property) at a new file with this content. */
    protected void setFile(String setting, String content) throws Exception
    {
        File file = folder.newFile();
        Files.write(file.toPath(), content.getBytes("UTF-8"));
        System.setProperty(setting, file.getPath());
        m_settings.add(setting);
    }

    @After
    public void clearSettings()
    {
        for (String setting : m_settings)
        {
            System.clearProperty(setting);
        }
    }

    /** Starts the activity; its start runs what it posts, the consent information update among it. */
    protected SpiderSolitaireActivity start()
    {
        controller = Robolectric.buildActivity(SpiderSolitaireActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    protected static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private NetworkInfo m_network;

    /** Takes the device's active network away, or gives it back; may run before the start. */
    protected void setOnline(boolean online)
    {
        ConnectivityManager cm = (ConnectivityManager)RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (m_network == null)
        {
            m_network = cm.getActiveNetworkInfo();
        }
        shadowOf(cm).setActiveNetworkInfo(online ? m_network : null);
    }

    /** Runs the engine's update, then answers what the engine has received so far. */
    protected List<String> engine()
    {
        activity.m_renderer.onDrawFrame(null);
        List<String> received = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NativeEngine"))
        {
            received.add(item.msg);
        }
        return received;
    }
}

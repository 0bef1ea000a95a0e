/*
 * Checks the game's activity as a whole after start(). Its layout holds a GLSurfaceView, and each
 * plugin is registered by name with the activity and with its helper's s_plugin. The sound engine
 * can read the app's assets, and queued events reach the engine once, at the end of an update that
 * is not paused.
 */
package hu.appcoder.spidersolitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.opengl.GLSurfaceView;
import android.view.ViewGroup;

import com.helper.glengine.AdmobHelper;
import com.helper.glengine.AppTest;
import com.helper.glengine.COpenGLHelper;
import com.helper.glengine.CSoundPoolAudioEngine;
import com.helper.glengine.FirebaseRemoteConfigSDKHelper;
import com.helper.glengine.GooglePlayGameServiceHelper;
import com.helper.glengine.GooglePlayServiceHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

public class SpiderSolitaireActivityTest extends AppTest
{
    /** The start command: the launcher activity through create, start and resume, with its log. */
    @Test
    public void startsWithEveryPluginInitialised()
    {
        // Sends Robolectric's log to standard output, so the startup log appears in this test's
        // output.
        ShadowLog.stream = System.out;
        start();
        assertSame(activity, COpenGLHelper.GetActivity());
        // The activity's own layout is the first child of the content view, and the GL surface is
        // the layout's first child.
        assertSame(activity.m_layout, ((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(activity.m_layout.getChildAt(0) instanceof GLSurfaceView);
        for (String name : new String[] { "AdMob", "FundingChoicesConsentSDK", "FirebaseRemoteConfigSDK", "GooglePlayService", "GooglePlayGameService" })
        {
            assertSame(activity, activity.GetPlugin(name).m_activity);
        }
        // No plugin is registered under this name, so GetPlugin returns null.
        assertNull(activity.GetPlugin("GoogleConsentSDK"));
        assertSame(activity.GetPlugin("AdMob"), AdmobHelper.s_plugin);
        assertSame(activity.GetPlugin("FirebaseRemoteConfigSDK"), FirebaseRemoteConfigSDKHelper.s_plugin);
        assertSame(activity.GetPlugin("GooglePlayService"), GooglePlayServiceHelper.s_plugin);
        assertSame(activity.GetPlugin("GooglePlayGameService"), GooglePlayGameServiceHelper.s_plugin);
        // The consent update was already sent to the engine during start().
        assertTrue(engine().toString().contains("FundingChoice::OnUpdateConsent"));
    }

    @Test
    public void soundLoaderReadsTheAppsAssetsThroughTheEngineActivity()
    {
        start();
        CSoundPoolAudioEngine audio = new CSoundPoolAudioEngine(8);
        assertNotNull(audio.GetSoundPool());
        // A missing asset loads as 0 rather than throwing.
        assertEquals(0, audio.LoadBufferFromAsset("sounds/missing.ogg"));
    }

    @Test
    public void queuedEventsReachTheEngineOnceAtTheEndOfAnUpdateThatIsNotPaused()
    {
        start();
        long event = activity.m_eventQueue.CreateEvent("Test::Event");
        // This only queues the event with the arguments 1 and "a"; neither queuing nor pausing
        // delivers it.
        activity.m_eventQueue.SendEventOnEndUpdate(event, 1, "a");
        activity.m_renderer.Pause();
        assertFalse(engine().toString().contains("Test::Event"));
        activity.m_renderer.Resume();
        // After Resume, the event arrives in this form exactly once.
        String received = "event " + event + " Test::Event [1, a]";
        assertTrue(engine().contains(received));
        assertEquals(1, Collections.frequency(engine(), received));
    }
}

/*
 * onCreate builds the event queue, the renderer that takes it, and a GL view inside a layout that
 * becomes the content view. It then registers five plugins and runs four setup phases over them,
 * each phase finishing for every plugin before the next starts. Every later lifecycle callback is
 * passed to each plugin in registration order. On start, resume, configuration change and results,
 * super runs first. On stop, pause and destroy the plugins run first.
 */
package hu.appcoder.spidersolitaire;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.helper.glengine.AdmobPlugin;
import com.helper.glengine.CEventQueue;
import com.helper.glengine.COpenGLHelper;
import com.helper.glengine.FirebaseRemoteConfigSDKPlugin;
import com.helper.glengine.FundingChoicesConsentSDKPlugin;
import com.helper.glengine.GLRenderer;
import com.helper.glengine.GooglePlayGameServicePlugin;
import com.helper.glengine.GooglePlayServicePlugin;
import com.helper.glengine.IEngine2DPlugin;

import java.util.ArrayList;

/**
 * The program's start. Its content view m_layout holds the game's GL view, m_renderer runs the
 * engine, m_eventQueue queues the plugins' events for it, and every plugin follows the activity's lifecycle.
 */
public class SpiderSolitaireActivity extends Activity
{
    public RelativeLayout m_layout;
    public GLRenderer m_renderer;
    /**
     * Public because plugins and their listeners queue events through m_activity.m_eventQueue.
     */
    public CEventQueue m_eventQueue;

    private GLSurfaceView m_glView;
    private final ArrayList<IEngine2DPlugin> m_plugins = new ArrayList<IEngine2DPlugin>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set before any plugin exists, so helpers that read COpenGLHelper.GetActivity during
        // setup find this activity.
        COpenGLHelper.SetActivity(this);

        m_eventQueue = new CEventQueue();
        // The queue is made first because the renderer keeps it and hands its events on at the end
        // of each update.
        m_renderer = new GLRenderer(m_eventQueue);
        m_glView = new GLSurfaceView(this);
        // Asks for an OpenGL ES 2 context; GLSurfaceView requires this before setRenderer.
        m_glView.setEGLContextClientVersion(2);
        m_glView.setRenderer(m_renderer);
        m_layout = new RelativeLayout(this);
        m_layout.addView(m_glView);
        setContentView(m_layout);

        m_plugins.add(new AdmobPlugin());
        m_plugins.add(new FundingChoicesConsentSDKPlugin());
        m_plugins.add(new FirebaseRemoteConfigSDKPlugin());
        m_plugins.add(new GooglePlayServicePlugin());
        m_plugins.add(new GooglePlayGameServicePlugin());

        // All plugins are registered before the first Init, because AdmobPlugin.onInit looks the
        // consent plugin up.
        for (IEngine2DPlugin plugin : m_plugins)
        {
            // Phase one: Init for each plugin in the order added.
            plugin.Init(this);
        }
        for (IEngine2DPlugin plugin : m_plugins)
        {
            plugin.onPostInstall();
        }
        for (IEngine2DPlugin plugin : m_plugins)
        {
            plugin.onCreate();
        }
        for (IEngine2DPlugin plugin : m_plugins)
        {
            plugin.onMainInitialized();
        }
    }

    /**
     * The registered plugin whose GetName() is name, or null.
     */
    public IEngine2DPlugin GetPlugin(String name)
    {
        // Searched in registration order, so if two plugins share a name, the first one added
        // wins.
        for (IEngine2DPlugin plugin : m_plugins)
        {
            if (plugin.GetName().equals(name))
            {
                return plugin;
            }
        }
        return null;
    }

    /**
     * Hands a plugin event to every plugin.
     */
    public void SendPluginEvent(String event, Object... params)
    {
        for (IEngine2DPlugin plugin : m_plugins)
        {
            // Every plugin gets the event, including the one that sent it, and each has to ignore
            // events it does not handle.
            plugin.PluginEventHandler(event, params);
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        for (IEngine2DPlugin plugin : m_plugins)
        {
            plugin.onStart();
        }
    }

    @Override
    protected void onStop()
    {
        // Plugins stop while the activity is still started, mirroring onStart, where they start
        // only after super.
        for (IEngine2DPlugin plugin : m_plugins)
        {
            plugin.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onPause()
    {
        m_glView.onPause();
        // The GL thread and the engine's update are both halted before the plugins pause, so no
        // update runs during their pause work.
        m_renderer.Pause();
        for (IEngine2DPlugin plugin : m_plugins)
        {
            plugin.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        m_glView.onResume();
        // Also ends the pause that AdmobHelper.showAdmobInterstitial starts, once the ad is closed.
        m_renderer.Resume();
        for (IEngine2DPlugin plugin : m_plugins)
        {
            plugin.onResume();
        }
    }

    @Override
    protected void onDestroy()
    {
        for (IEngine2DPlugin plugin : m_plugins)
        {
            plugin.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        for (IEngine2DPlugin plugin : m_plugins)
        {
            // The first plugin to answer true consumes the press, later plugins are not asked, and
            // the default back handling runs only if none does.
            if (plugin.onBackPressed())
            {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        for (IEngine2DPlugin plugin : m_plugins)
        {
            plugin.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        for (IEngine2DPlugin plugin : m_plugins)
        {
            // Every plugin sees every result, so each must pick its own by requestCode.
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (IEngine2DPlugin plugin : m_plugins)
        {
            plugin.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}

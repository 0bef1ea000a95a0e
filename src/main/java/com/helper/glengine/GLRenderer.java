package com.helper.glengine;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer of the game's GL view and the Java side of the engine. Calls into the engine from other
 * threads hold m_lockObjectUpdate, as the engine's update does.
 */
public class GLRenderer implements GLSurfaceView.Renderer
{
    public static final Object m_lockObjectUpdate = new Object();

    private final CEventQueue m_events;
    private boolean m_paused = false;

    public GLRenderer(CEventQueue events)
    {
        m_events = events;
    }

    /**
     * Stops the engine's update until Resume.
     */
    public void Pause()
    {
        synchronized (m_lockObjectUpdate)
        {
            m_paused = true;
        }
    }

    public void Resume()
    {
        synchronized (m_lockObjectUpdate)
        {
            m_paused = false;
        }
    }

    public void SendCustomEvent(int eventId, String param1, String param2, float value)
    {
        NativeEngine.OnCustomEvent(eventId, param1, param2, value);
    }

    public void OnNetworkReachabilityChanged(boolean reachable)
    {
        synchronized (m_lockObjectUpdate)
        {
            NativeEngine.OnNetworkReachabilityChanged(reachable);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height)
    {
    }

    /**
     * One engine update; the events queued during it are handed on at its end.
     */
    @Override
    public void onDrawFrame(GL10 gl)
    {
        synchronized (m_lockObjectUpdate)
        {
            if (!m_paused)
            {
                m_events.HandOnPendingEvents();
            }
        }
    }
}

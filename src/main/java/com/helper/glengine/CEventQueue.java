package com.helper.glengine;

import java.util.ArrayList;

/**
 * The engine's named events. Events sent from any thread wait here and reach the engine at the end
 * of its next update, in the order they were sent.
 */
public class CEventQueue
{
    private final ArrayList<String> m_names = new ArrayList<String>();
    private final ArrayList<Object[]> m_pending = new ArrayList<Object[]>();

    /**
     * Ids start at 1, so the 0 that plugins keep for a destroyed event names none.
     */
    public synchronized long CreateEvent(String name)
    {
        m_names.add(name);
        return m_names.size();
    }

    public synchronized void SendEventOnEndUpdate(long eventId, Object... params)
    {
        m_pending.add(new Object[] { eventId, params });
    }

    /**
     * Runs at the end of the engine's update.
     */
    synchronized void HandOnPendingEvents()
    {
        for (Object[] event : m_pending)
        {
            long eventId = (Long)event[0];
            String name = (eventId >= 1 && eventId <= m_names.size()) ? m_names.get((int)eventId - 1) : null;
            NativeEngine.OnEvent(eventId, name, (Object[])event[1]);
        }
        m_pending.clear();
    }
}

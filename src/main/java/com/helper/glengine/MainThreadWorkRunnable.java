package com.helper.glengine;

import c.b.b.a.l.d;
import c.b.b.a.l.i;

/**
 * Work that a plugin posts to the main thread, chosen by its case. Case 4: the
 * GooglePlayServicePlugin asks to make Play services available.
 */
public class MainThreadWorkRunnable implements Runnable
{
    private final int m_case;
    private final Object m_target;

    public MainThreadWorkRunnable(int workCase, Object target)
    {
        m_case = workCase;
        m_target = target;
    }

    @Override
    public void run()
    {
        switch (m_case)
        {
        case 4:
            final GooglePlayServicePlugin plugin = (GooglePlayServicePlugin)m_target;
            c2.e_2.e.f(plugin.m_activity).b(plugin.m_activity, new d<Void>()
            {
                @Override
                public void a(i<Void> task)
                {
                    plugin.SendEventDictionary(task.i() ? plugin.m_eventOnMakeAvailableSuccess : plugin.m_eventOnMakeAvailableFailed);
                }
            });
            break;
        }
    }
}

/*
 * Builds Play services' dialog for one stored error code on the plugin's activity, attaches a
 * cancel and a dismiss handler, then shows it. Both handlers send a dictionary event that carries
 * the code, so the engine can tell which error's dialog closed.
 */
package com.helper.glengine;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Shows Play services' error dialog for an error code. Its action comes back through
 * onActivityResult; cancelling or dismissing it is sent to the engine.
 */
public class ShowErrorDialogRunnable implements Runnable
{
    private final GooglePlayServicePlugin m_plugin;
    private final int m_errorCode;

    public ShowErrorDialogRunnable(GooglePlayServicePlugin plugin, int errorCode)
    {
        m_plugin = plugin;
        m_errorCode = errorCode;
    }

    @Override
    public void run()
    {
        // The cancel listener goes in at creation, and the dismiss listener is set on the returned
        // dialog afterwards.
        Dialog dialog = c2.e_2.e.d(m_plugin.m_activity, m_errorCode, GooglePlayServicePlugin.GOOGLE_PLAY_SERVICES_RESOLUTION_REQUEST,
                new DialogInterface.OnCancelListener()
                {
                    @Override
                    public void onCancel(DialogInterface dialogInterface)
                    {
                        m_plugin.SendEventDictionary(m_plugin.m_eventOnErrorDialogCanceled, "errorCode", m_errorCode);
                    }
                });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialogInterface)
            {
                // A cancel also dismisses the dialog, so a cancelled dialog sends this dismissed
                // event as well, after the cancel event.
                m_plugin.SendEventDictionary(m_plugin.m_eventOnErrorDialogDismissed, "errorCode", m_errorCode);
            }
        });
        dialog.show();
    }
}

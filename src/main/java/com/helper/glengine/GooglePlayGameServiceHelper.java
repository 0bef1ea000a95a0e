/*
 * Bridges the game's Play Games requests to Google Play Games calls and reports outcomes back to
 * the renderer as numbered custom events. GooglePlayGameServicePlugin.onInit stores the plugin in
 * s_plugin through InitHelper. Every request method then reads its activity and renderer from
 * there, so InitHelper must run first. Each public method checks the sign-in state, posts its work
 * to the main thread and returns at once. Any result arrives later through an anonymous callback,
 * and every event send holds the GLRenderer.m_lockObjectUpdate lock.
 */
package com.helper.glengine;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import b.a.n.c.o;

import c.b.b.a.h.b_2;
import c.b.b.a.h.e;
import c.b.b.a.h.m.d;
import c.b.b.a.i.g.i1;
import c.b.b.a.i.h.a0;
import c.b.b.a.i.h.h;
import c.b.b.a.i.h.h0;
import c.b.b.a.i.h.i0;
import c.b.b.a.i.h.j;
import c.b.b.a.i.h.j0;
import c.b.b.a.i.h.k0;
import c.b.b.a.i.h.l;
import c.b.b.a.i.h.l0;
import c.b.b.a.i.h.m0;
import c.b.b.a.i.h.n;
import c.b.b.a.l.f;
import c.b.b.a.l.i;
import c.b.b.a.l.k;

import com.google.android.gms.common.data.DataHolder;

public class GooglePlayGameServiceHelper 
{
    /**
     * Set by InitHelper. The posted runnables and callbacks read the activity and renderer through
     * it, so it must be non-null before any method except IsSignedIn is called.
     */
    public static GooglePlayGameServicePlugin s_plugin;
    /**
     * Passed as the request code to startActivityForResult by both leaderboard paths, so the
     * activity's onActivityResult receives this code back for a leaderboard screen.
     */
    public static int REQUEST_GMS_LEADERBOARD = 1001;
    /**
     * Request code for the achievements screen; it differs from 1001, so the two results can be
     * told apart.
     */
    public static int REQUEST_GMS_ACHIEVEMENTS = 1002;

    /**
     * Called from GooglePlayGameServicePlugin.onInit, which runs after IEngine2DPlugin.Init has
     * set m_activity, so the stored plugin already carries its activity.
     */
    public static void InitHelper(GooglePlayGameServicePlugin plugin)
    {
        s_plugin = plugin;
    }

    /**
     * Every request method below checks this first and returns false without posting anything when
     * it is false.
     */
    public static boolean IsSignedIn()
    {
        return GooglePlayAuthServiceHelper.IsSignedIn();
    }

    /**
     * True only means the work was queued, not that the screen opened; launch failures are logged,
     * not reported to the game.
     */
    public static boolean ShowAchievements()
    {
        if (!IsSignedIn()) return false;
        // A Handler on the main looper runs the runnable later on the main thread, after this
        // method has already returned.
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            public void run()
            {
                // achievements client (e.a): request the achievements UI intent
                i task = e.a(s_plugin.m_activity, o.g0(s_plugin.m_activity)).c(0, i1.q0(n.a));
                // The callback receives the Intent and launches it with REQUEST_GMS_ACHIEVEMENTS,
                // so the result comes back to the activity's onActivityResult.
                task.d(k.a, new f<Intent>()
                {
                    public void b(Intent intent)
                    {
                        try
                        {
                            s_plugin.m_activity.startActivityForResult(intent, REQUEST_GMS_ACHIEVEMENTS);
                        }
                        catch (Exception e)
                        {
                            Log.d("GPGS ShowAchievements", String.valueOf(e.getMessage()));
                        }
                    }
                });
            }
        });
        return true;
    }

    /**
     * An empty id takes the first branch and any other id the second; both launch the resulting
     * Intent with REQUEST_GMS_LEADERBOARD.
     */
    public static boolean ShowLeaderboard(final String leaderboardId)
    {
        if (!IsSignedIn()) return false;
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            public void run()
            {
                i task;
                // Comparing case-insensitively with "" is true only for the empty string, so " "
                // or "abc" takes the single-leaderboard branch. A null id would throw here on the
                // main thread, after true was already returned.
                if (leaderboardId.equalsIgnoreCase(""))
                {
                    // leaderboards client (e.c): intent listing all leaderboards
                    task = e.c(s_plugin.m_activity, o.g0(s_plugin.m_activity)).e(h.a);
                    task.d(k.a, new f<Intent>()
                    {
                        public void b(Intent intent)
                        {
                            try
                            {
                                s_plugin.m_activity.startActivityForResult(intent, REQUEST_GMS_LEADERBOARD);
                            }
                            catch (Exception e)
                            {
                                Log.d("GPGS ShowLeaderboardAll", String.valueOf(e.getMessage()));
                            }
                        }
                    });
                }
                else
                {
                    // The id is passed together with -1 and -1; the resulting Intent is launched
                    // the same way as in the empty-id branch.
                    task = e.c(s_plugin.m_activity, o.g0(s_plugin.m_activity)).e(new c.b.b.a.i.h.k(leaderboardId, -1, -1));
                    task.d(k.a, new f<Intent>()
                    {
                        public void b(Intent intent)
                        {
                            try
                            {
                                s_plugin.m_activity.startActivityForResult(intent, REQUEST_GMS_LEADERBOARD);
                            }
                            catch (Exception e)
                            {
                                Log.d("GPGS ShowLeaderboard", String.valueOf(e.getMessage()));
                            }
                        }
                    });
                }

            }
        });
        return true;
    }

    /**
     * Reports each achievement as a pair of events, 505 then 506, with the item's C() value as the
     * first argument. A callback that receives an Exception sends a single 507 instead.
     */
    public static boolean LoadAchievements()
    {
        if (!IsSignedIn()) return false;
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            public void run()
            {
                try
                {
                    i task = e.a(s_plugin.m_activity, o.g0(s_plugin.m_activity)).c(0, i1.q0(new h0(true)));
                    task.d(k.a, new f<b_2>()
                    {
                        public void b(b_2 achievementData)
                        {
                            // Holding the renderer lock across the whole loop keeps all 505/506
                            // pairs of one load together, with no other holder of the lock running
                            // between them.
                            synchronized (GLRenderer.m_lockObjectUpdate)
                            {
                                c.b.b.a.h.m.b_2 buffer = achievementData.a;
                                d item;

                                // The bound is re-read from buffer.b on each pass, and a null
                                // DataHolder counts as zero items. For example, a holder whose i
                                // is 3 visits indexes 0, 1 and 2, while a null holder ends the
                                // loop at once.
                                for (int index = 0; ; index++)
                                {
                                    DataHolder holder = buffer.b;
                                    if (index >= (holder == null ? 0 : holder.i))
                                    {
                                        break;
                                    }
                                    item = new d(buffer.b, index);
                                    // States 0, 1 and 2 map to unlocked, revealed and hidden; any
                                    // other value leaves the empty string.
                                    String state = "";
                                    if (item.getState() == 0)
                                    {
                                        state = "unlocked";
                                    }
                                    else if (item.getState() == 1)
                                    {
                                        state = "revealed";
                                    }
                                    else if (item.getState() == 2)
                                    {
                                        state = "hidden";
                                    }
                                    // Type 1 items send Q() with 505 and w0() with 506. Other
                                    // types send 1.0 with 505 when unlocked, otherwise 0.0, and
                                    // always 1.0 with 506. For example, a type 0 item in state 1
                                    // sends 505 with its name and 0.0, then 506 with "revealed"
                                    // and 1.0.
                                    if (item.getType() == 1)
                                    {
                                        s_plugin.m_activity.m_renderer.SendCustomEvent(505, item.C(), item.getName(), item.Q());
                                        s_plugin.m_activity.m_renderer.SendCustomEvent(506, item.C(), state, item.w0());
                                    }
                                    else
                                    {
                                        s_plugin.m_activity.m_renderer.SendCustomEvent(505, item.C(), item.getName(), item.getState() == 0 ? 1.0f : 0.0f);
                                        s_plugin.m_activity.m_renderer.SendCustomEvent(506, item.C(), state, 1.0f);
                                    }
                                }
                                // Runs once, after every item has been read from buffer.b and
                                // while the lock is still held.
                                buffer.c();
                            }
                        }
                    });
                    // An Exception delivered here sends 507 with an empty second string and 0.0;
                    // the exception's details are not passed on.
                    task.c(k.a, new c.b.b.a.l.e()
                    {
                        public void e(Exception exception)
                        {
                            synchronized (GLRenderer.m_lockObjectUpdate) {
                                s_plugin.m_activity.m_renderer.SendCustomEvent(507, "GooglePlayServices_achievements_load_failed", "", 0.0f);
                            }
                        }
                    });
                }
                catch (Exception e)
                {
                    // Only exceptions thrown while building or issuing the request land here; they
                    // are logged and the game receives no event.
                    Log.d("GPGS LoadAchievements", String.valueOf(e.getMessage()));
                }
            }
        });
        return true;
    }

    /**
     * Submits the score to the leaderboard leaderboardId. With needsCallback false the result is
     * never reported. With true, 503 is sent on success and 504 on failure, and both
     * carry the id and the score.
     */
    public static boolean SubmitScore(final String leaderboardId, final int score, final boolean needsCallback)
    {
        if (!IsSignedIn()) return false;
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            public void run()
            {
                try
                {
                    // Without a callback an l object is sent and nothing is attached to the
                    // result. With one, a j object is built instead and the two callbacks below
                    // are attached to its task.
                    if (!needsCallback)
                    {
                        e.c(s_plugin.m_activity, o.g0(s_plugin.m_activity)).f(new l(leaderboardId, score));
                    }
                    else
                    {
                        i task = e.c(s_plugin.m_activity, o.g0(s_plugin.m_activity)).f(new j(leaderboardId, score));
                        task.d(k.a, new f<c.b.b.a.h.o.a_2>()
                        {
                            public void b(c.b.b.a.h.o.a_2 submissionData)
                            {
                                synchronized (GLRenderer.m_lockObjectUpdate) {
                                    // The score is sent as a float, which is exact only up to
                                    // 16,777,216; a score of 16,777,217 would arrive as
                                    // 16,777,216.
                                    s_plugin.m_activity.m_renderer.SendCustomEvent(503, "GooglePlayServices_submitscore_succeeded", leaderboardId, (float)score);
                                }
                            }
                        });
                        task.c(k.a, new c.b.b.a.l.e()
                        {
                            public void e(Exception exception)
                            {
                                synchronized (GLRenderer.m_lockObjectUpdate) {
                                    s_plugin.m_activity.m_renderer.SendCustomEvent(504, "GooglePlayServices_submitscore_failed", leaderboardId, (float)score);
                                }
                            }
                        });
                    }
                }
                catch (Exception e)
                {
                    Log.d("GPGS SubmitScore", String.valueOf(e.getMessage()));
                }
            }
        });
        return true;
    }

    /**
     * Same shape as SubmitScore. Without needsCallback an i0 object is sent with nothing attached.
     * With it, an l0 object is sent, and its callbacks send 508 or 509 carrying the id and 0.0.
     */
    public static boolean UnlockAchievement(final String achievementId, final boolean needsCallback)
    {
        if (!IsSignedIn()) return false;
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            public void run()
            {
                try
                {
                    if (!needsCallback)
                    {
                        e.a(s_plugin.m_activity, o.g0(s_plugin.m_activity)).c(1, i1.q0(new i0(achievementId)));
                    }
                    else
                    {
                        i task = e.a(s_plugin.m_activity, o.g0(s_plugin.m_activity)).c(1, i1.q0(new l0(achievementId)));
                        task.d(k.a, new f<Void>()
                        {
                            public void b(Void aVoid)
                            {
                                synchronized (GLRenderer.m_lockObjectUpdate) {
                                    // Unlock, reveal and increment all use 508 and 509 with the
                                    // same strings, so a listener can tell them apart only by the
                                    // achievement id.
                                    s_plugin.m_activity.m_renderer.SendCustomEvent(508, "GooglePlayServices_achievement_update_succeeded", achievementId, 0.0f);
                                }
                            }
                        });
                        task.c(k.a, new c.b.b.a.l.e()
                        {
                            public void e(Exception exception)
                            {
                                synchronized (GLRenderer.m_lockObjectUpdate) {
                                    s_plugin.m_activity.m_renderer.SendCustomEvent(509, "GooglePlayServices_achievement_update_failed", achievementId, 0.0f);
                                }
                            }
                        });
                    }
                }
                catch (Exception e)
                {
                    Log.d("GPGS UnlockAchievement", String.valueOf(e.getMessage()));
                }
            }
        });
        return true;
    }

    /**
     * Mirrors UnlockAchievement, with a0 and j0 in place of i0 and l0, and sends the same 508 and
     * 509 events.
     */
    public static boolean RevealAchievement(final String achievementId, final boolean needsCallback)
    {
        if (!IsSignedIn()) return false;
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            public void run()
            {
                try
                {
                    if (!needsCallback)
                    {
                        e.a(s_plugin.m_activity, o.g0(s_plugin.m_activity)).c(1, i1.q0(new a0(achievementId)));
                    }
                    else
                    {
                        i task = e.a(s_plugin.m_activity, o.g0(s_plugin.m_activity)).c(1, i1.q0(new j0(achievementId)));
                        task.d(k.a, new f<Void>()
                        {
                            public void b(Void aVoid)
                            {
                                synchronized (GLRenderer.m_lockObjectUpdate) {
                                    s_plugin.m_activity.m_renderer.SendCustomEvent(508, "GooglePlayServices_achievement_update_succeeded", achievementId, 0.0f);
                                }
                            }
                        });
                        task.c(k.a, new c.b.b.a.l.e()
                        {
                            public void e(Exception exception)
                            {
                                synchronized (GLRenderer.m_lockObjectUpdate)
                                {
                                    s_plugin.m_activity.m_renderer.SendCustomEvent(509, "GooglePlayServices_achievement_update_failed", achievementId, 0.0f);
                                }
                            }
                        });
                    }
                }
                catch (Exception e)
                {
                    Log.d("GPGS RevealAchievement", String.valueOf(e.getMessage()));
                }
            }
        });
        return true;
    }

    /**
     * Mirrors UnlockAchievement, with k0 and m0 that also take steps. The events still carry only
     * the id and 0.0, so the step count never reaches the listener.
     */
    public static boolean IncrementAchievement(final String achievementId, final int steps, final boolean needsCallback)
    {
        if (!IsSignedIn()) return false;
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            public void run()
            {
                try
                {
                    if (!needsCallback)
                    {
                        e.a(s_plugin.m_activity, o.g0(s_plugin.m_activity)).c(1, i1.q0(new k0(achievementId, steps)));
                    }
                    else
                    {
                        i task = e.a(s_plugin.m_activity, o.g0(s_plugin.m_activity)).c(1, i1.q0(new m0(achievementId, steps)));
                        task.d(k.a, new f<Boolean>()
                        {
                            public void b(Boolean unlocked)
                            {
                                synchronized (GLRenderer.m_lockObjectUpdate) {
                                    s_plugin.m_activity.m_renderer.SendCustomEvent(508, "GooglePlayServices_achievement_update_succeeded", achievementId, 0.0f);
                                }
                            }
                        });
                        task.c(k.a, new c.b.b.a.l.e()
                        {
                            public void e(Exception exception)
                            {
                                synchronized (GLRenderer.m_lockObjectUpdate)
                                {
                                    s_plugin.m_activity.m_renderer.SendCustomEvent(509, "GooglePlayServices_achievement_update_failed", achievementId, 0.0f);
                                }
                            }
                        });
                    }
                }
                catch (Exception e)
                {
                    Log.d("GPGS IncrementAchieve", String.valueOf(e.getMessage()));
                }
            }
        });
        return true;
    }

}

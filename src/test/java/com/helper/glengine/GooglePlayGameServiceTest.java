/*
 * Tests GooglePlayGameServiceHelper's static calls against a game server held in a JSON file named
 * by e.FILE_PROPERTY, whose "player" field is the signed-in player. Calls return only whether they
 * were started; their results arrive as custom events in engine() once idle() runs the posted
 * answers. The event codes pair up: 503/504 for a score submit that succeeded or failed, 505/506
 * for each achievement row, 507 for a failed achievement load and 508/509 for an achievement
 * update that succeeded or failed. Achievement changes are kept by the server, so a later
 * LoadAchievements reflects them.
 */
package com.helper.glengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import c.b.b.a.h.e;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

public class GooglePlayGameServiceTest extends AppTest
{
    /**
     * Points the server at this JSON and then starts the app with that player signed in.
     */
    private void signIn(String server) throws Exception
    {
        setFile(e.FILE_PROPERTY, server);
        start();
    }

    private void signIn() throws Exception
    {
        // Two achievements: first_win has type 0 and state 1, and ten_wins has type 1, state 2 and
        // 3 of 10 steps done. The best_time leaderboard starts at 0.
        signIn("{\"player\": \"Ann\", \"leaderboards\": {\"best_time\": 0}, \"achievements\": ["
                + "{\"id\": \"first_win\", \"name\": \"First win\", \"type\": 0, \"state\": 1},"
                + "{\"id\": \"ten_wins\", \"name\": \"Ten wins\", \"type\": 1, \"state\": 2, \"steps\": 3, \"total\": 10}]}");
    }

    private List<String> engineAfterIdle()
    {
        idle();
        return engine();
    }

    @Test
    public void everyCallAnswersFalseWhenNobodyIsSignedIn()
    {
        // With no server file, nobody is signed in, so each call answers false.
        start();
        assertFalse(GooglePlayGameServiceHelper.IsSignedIn());
        assertFalse(GooglePlayGameServiceHelper.ShowAchievements());
        assertFalse(GooglePlayGameServiceHelper.ShowLeaderboard(""));
        assertFalse(GooglePlayGameServiceHelper.LoadAchievements());
        assertFalse(GooglePlayGameServiceHelper.SubmitScore("best_time", 1, true));
        assertFalse(GooglePlayGameServiceHelper.UnlockAchievement("first_win", true));
        assertFalse(GooglePlayGameServiceHelper.RevealAchievement("first_win", true));
        assertFalse(GooglePlayGameServiceHelper.IncrementAchievement("ten_wins", 1, true));
    }

    private ShadowActivity.IntentForResult screen(boolean asked)
    {
        // The call must report that it started; idle() then lets the screen launch, and the next
        // intent started for a result is taken from the activity.
        assertTrue(asked);
        idle();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void screensStartForResult() throws Exception
    {
        signIn();
        assertEquals(GooglePlayGameServiceHelper.REQUEST_GMS_ACHIEVEMENTS, screen(GooglePlayGameServiceHelper.ShowAchievements()).requestCode);
        ShadowActivity.IntentForResult all = screen(GooglePlayGameServiceHelper.ShowLeaderboard(""));
        assertEquals(GooglePlayGameServiceHelper.REQUEST_GMS_LEADERBOARD, all.requestCode);
        // An empty id opens every leaderboard, so no leaderboardId extra is set.
        assertNull(all.intent.getStringExtra("leaderboardId"));
        ShadowActivity.IntentForResult one = screen(GooglePlayGameServiceHelper.ShowLeaderboard("best_time"));
        assertEquals(GooglePlayGameServiceHelper.REQUEST_GMS_LEADERBOARD, one.requestCode);
        assertEquals("best_time", one.intent.getStringExtra("leaderboardId"));
    }

    @Test
    public void achievementsLoadAsTwoEventsEach() throws Exception
    {
        signIn();
        assertTrue(GooglePlayGameServiceHelper.LoadAchievements());
        List<String> received = engineAfterIdle();
        // 505 carries the id, the name and the steps done, which is 0 or 1 for a type 0
        // achievement. 506 carries the id, the state and the total steps; state 1 reads "revealed"
        // and state 2 reads "hidden".
        assertTrue(received.contains("custom event 505 first_win First win 0.0"));
        assertTrue(received.contains("custom event 506 first_win revealed 1.0"));
        assertTrue(received.contains("custom event 505 ten_wins Ten wins 3.0"));
        assertTrue(received.contains("custom event 506 ten_wins hidden 10.0"));
    }

    @Test
    public void failedAchievementLoadSends507() throws Exception
    {
        signIn("{\"player\": \"Ann\"}");
        GooglePlayGameServiceHelper.LoadAchievements();
        // Without an "achievements" array the load fails, and the 507 event's empty id leaves two
        // spaces before 0.0.
        assertTrue(engineAfterIdle().contains("custom event 507 GooglePlayServices_achievements_load_failed  0.0"));
    }

    @Test
    public void scoresAreSubmittedToKnownLeaderboards() throws Exception
    {
        signIn();
        assertTrue(GooglePlayGameServiceHelper.SubmitScore("best_time", 120, true));
        // "fastest" is not in the file's leaderboards, so it fails with 504; its return value is
        // not checked here.
        GooglePlayGameServiceHelper.SubmitScore("fastest", 120, true);
        List<String> received = engineAfterIdle();
        assertTrue(received.contains("custom event 503 GooglePlayServices_submitscore_succeeded best_time 120.0"));
        assertTrue(received.contains("custom event 504 GooglePlayServices_submitscore_failed fastest 120.0"));
    }

    @Test
    public void achievementUpdatesShowInTheNextLoad() throws Exception
    {
        signIn();
        assertTrue(GooglePlayGameServiceHelper.UnlockAchievement("first_win", true));
        assertTrue(GooglePlayGameServiceHelper.RevealAchievement("ten_wins", false));
        assertTrue(GooglePlayGameServiceHelper.IncrementAchievement("ten_wins", 4, true));
        // "hundred_wins" is not in the file, so its update fails with 509.
        GooglePlayGameServiceHelper.IncrementAchievement("hundred_wins", 4, true);
        List<String> received = engineAfterIdle();
        assertTrue(received.contains("custom event 508 GooglePlayServices_achievement_update_succeeded first_win 0.0"));
        assertTrue(received.contains("custom event 508 GooglePlayServices_achievement_update_succeeded ten_wins 0.0"));
        assertTrue(received.contains("custom event 509 GooglePlayServices_achievement_update_failed hundred_wins 0.0"));

        GooglePlayGameServiceHelper.LoadAchievements();
        received = engineAfterIdle();
        // first_win is now unlocked with 1 step. ten_wins went from 3 to 7 steps after the
        // increment of 4, and from hidden to revealed.
        assertTrue(received.contains("custom event 505 first_win First win 1.0"));
        assertTrue(received.contains("custom event 506 first_win unlocked 1.0"));
        assertTrue(received.contains("custom event 505 ten_wins Ten wins 7.0"));
        assertTrue(received.contains("custom event 506 ten_wins revealed 10.0"));
    }
}

package c.b.b.a.h;

import android.app.Activity;

import c.b.b.a.i.h.i;
import c.b.b.a.i.h.o;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the game services entry point and the game server behind it. The server keeps the
 * achievements and leaderboards in memory, as the JSON file that the system property
 * gms.games.file names defines them, and that file names the signed-in player. Without the file
 * nobody is signed in. The format is in the README.
 */
public final class e {
    public static final String FILE_PROPERTY = "gms.games.file";

    private static String s_path;
    private static JSONObject s_server;

    /** The server's state, read again when the setting names another file; null without one. */
    public static synchronized JSONObject server() {
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null) return null;
        if (!path.equals(s_path)) {
            s_path = path;
            try {
                s_server = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            } catch (Exception unreadable) {
                s_server = null;
            }
        }
        return s_server;
    }

    /** The achievement with this id; an unknown id fails. */
    public static JSONObject achievement(String id) throws Exception {
        JSONArray all = server().getJSONArray("achievements");
        for (int n = 0; n < all.length(); n++) {
            if (all.getJSONObject(n).getString("id").equals(id)) return all.getJSONObject(n);
        }
        throw new IllegalArgumentException("Unknown achievement " + id);
    }

    /** The leaderboards, by id, with their best scores, after checking that this id is one. */
    public static JSONObject leaderboards(String id) throws Exception {
        JSONObject all = server().getJSONObject("leaderboards");
        if (!all.has(id)) throw new IllegalArgumentException("Unknown leaderboard " + id);
        return all;
    }

    /** The achievements client of the signed-in account. */
    public static o a(Activity activity, String account) {
        return new o();
    }

    /** The leaderboards client of the signed-in account. */
    public static i c(Activity activity, String account) {
        return new i();
    }
}

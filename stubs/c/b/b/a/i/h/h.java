package c.b.b.a.i.h;

import android.content.Intent;

import java.util.concurrent.Callable;

/** Stand-in call: the intent of the screen of all leaderboards. */
public final class h implements Callable<Intent> {
    public static final h a = new h();

    public Intent call() {
        return new Intent("gms.games.SHOW_LEADERBOARDS");
    }
}

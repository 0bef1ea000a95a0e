package c.b.b.a.i.h;

import android.content.Intent;

import java.util.concurrent.Callable;

/** Stand-in call: the intent of the achievements screen. */
public final class n implements Callable<Intent> {
    public static final n a = new n();

    public Intent call() {
        return new Intent("gms.games.SHOW_ACHIEVEMENTS");
    }
}

package c.b.b.a.i.g;

import c.b.b.a.l.i;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Stand-in for Play services' task helpers. */
public final class i1 {
    /** A task that runs the work on the executor and completes with its answer or its failure. */
    public static <T> i<T> b(Executor executor, Callable<T> work) {
        i<T> task = new i<>();
        executor.execute(() -> {
            T result;
            try {
                result = work.call();
            } catch (Exception failure) {
                task.complete(null, failure);
                return;
            }
            task.complete(result, null);
        });
        return task;
    }

    /** Makes a game services call into the work that a client runs; the call itself is that work. */
    public static <T> Callable<T> q0(Callable<T> call) {
        return call;
    }
}

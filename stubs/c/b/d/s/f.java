package c.b.d.s;

import c.b.b.a.i.g.i1;
import c.b.b.a.l.i;
import c.b.d.s.p.m;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Executor;

/**
 * Stand-in for remote config. The server can't be had: a fetch reads the values that it would
 * send from the JSON file (an object of string values) that the system property remoteconfig.file
 * names, and fails without one. Activation makes them the values that g holds.
 */
public class f {
    public static final String FILE_PROPERTY = "remoteconfig.file";

    public final Executor b = c.b.b.a.l.k.a;
    public final m g = new m();
    /** The settings in force; a file is read on every fetch, whatever the fetch interval. */
    k m_settings;

    /** Fetches and activates; the result tells whether the activated values changed. */
    public i<Boolean> a() {
        return i1.b(b, () -> {
            String path = System.getProperty(FILE_PROPERTY);
            if (path == null) throw new IllegalStateException("No remote config to fetch");
            JSONObject values = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            c.b.d.s.p.f previous = g.c_4.getAndSet(new c.b.d.s.p.f(values));
            return previous == null || !previous.b.toString().equals(values.toString());
        });
    }
}

package c.b.b.a.f;

/** Stand-in for Play services' object wrapper, which hands an object across to the SDK's service. */
public class b_2<T> {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}

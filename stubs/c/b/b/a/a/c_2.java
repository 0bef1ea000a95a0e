package c.b.b.a.a;

/** Stand-in for the ad listener. */
public abstract class c_2 {
    /** The load failed. */
    public void s(m error) {
    }

    /** The ad loaded. */
    public void B() {
    }

    /** The ad was closed. */
    public void l() {
    }
}

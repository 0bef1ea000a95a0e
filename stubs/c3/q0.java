package c3;

/** Stand-in for the consent SDK's provider. */
public interface q0 {
    Object b();
}

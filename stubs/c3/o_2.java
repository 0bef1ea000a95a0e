package c3;

/** Stand-in for a consent form's source, which a successful consent information update makes available. */
public class o_2 {
}

package c3;

/** Stand-in for the consent form's builder: j its source, i the component root. */
public class e_2 {
    public o_2 j;
    public c_2 i;
}

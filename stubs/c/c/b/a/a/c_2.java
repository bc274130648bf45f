// Stand-in for the ad SDK's ad request (the SDK is not served): it carries nothing.
package c.c.b.a.a;

public class c_2 {
    /** The request the inner ad loads: this one. */
    public final c_2 a = this;

    /** The request's builder. */
    public static class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}

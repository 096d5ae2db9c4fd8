package androidx.fragment.app;

/**
 * Stand-in for the ad SDK's full-screen content callback (the ad SDK is not rebuilt here): the
 * app-open ad reports shown (m), impression (i) and dismissed (g) through it. Every method is a
 * no-op, so a subclass overrides only what it needs.
 */
public class r_2 {
    public void m() {
    }

    public void i() {
    }

    public void g() {
    }
}

package app.entry;

import androidx.fragment.app.r_2;

public final class SessionResetCallback extends r_2 {
    public final SessionHost host;

    public SessionResetCallback(SessionHost host) {
        this.host = host;
    }

    @Override
    public void m() {
        SessionHost.handled = true;
    }

    @Override
    public void i() {
    }

    /**
     * Drops the current content and clears showing before reloading, so the load starts fresh.
     */
    @Override
    public void g() {
        host.content = null;
        SessionHost.handled = true;
        SessionHost.showing = false;
        host.loader.load();
    }
}

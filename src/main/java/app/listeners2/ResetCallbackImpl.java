/*
 * Callback whose completion does nothing; it holds no state, so one shared static instance is
 * enough.
 */
package app.listeners2;

import callback.VoidCallback;

public final class ResetCallbackImpl implements VoidCallback {

    public static final ResetCallbackImpl instance = new ResetCallbackImpl();

    @Override
    public final void onComplete() {
        // Nothing to do
    }
}

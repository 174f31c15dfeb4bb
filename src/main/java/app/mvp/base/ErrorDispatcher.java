/*
 * Runnable that forwards a captured error and toast flag to the owning fragment's showError,
 * always passing false as the last argument, so the call can be deferred to wherever the runnable
 * is executed.
 */
package app.mvp.base;

import app.ui.base.BaseFragment;

public class ErrorDispatcher implements Runnable {
    public final BaseFragment owner;
    public final Throwable error;
    public final boolean showToast;

    public ErrorDispatcher(BaseFragment owner, Throwable error, boolean showToast) {
        this.owner = owner;
        this.error = error;
        this.showToast = showToast;
    }

    @Override
    public void run() {
        owner.showError(error, showToast, false);
    }
}

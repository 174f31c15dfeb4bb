package app.mvp.base;

/**
 * Runnable that hands a captured error to its fragment later, always passing false as the last
 * argument of showError.
 */
public class ErrorDispatcher implements Runnable {
    public final BaseMvpFragment2 owner;
    public final Throwable error;
    public final boolean showToast;

    public ErrorDispatcher(BaseMvpFragment2 owner, Throwable error, boolean showToast) {
        this.owner = owner;
        this.error = error;
        this.showToast = showToast;
    }

    @Override
    public void run() {
        BaseMvpFragment2.showError(owner, error, showToast, false);
    }
}

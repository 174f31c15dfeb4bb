/*
 * View action that passes a stored throwable to InfoMvpView.showError, with true as the second
 * argument, when the presenter runs it.
 */
package app.info.ui;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

public final class ErrorAction implements MvpBasePresenter.ViewAction {
    private final Throwable error;

    public ErrorAction(Throwable error) {
        this.error = error;
    }

    @Override
    public final void run(Object infoMvpView) {
        Throwable error = this.error;
        ((InfoMvpView) infoMvpView).showError(error, true);
    }
}

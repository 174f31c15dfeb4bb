package app.info.ui;

import d.d.a.d.a_2;

/**
 * View action that delivers a stored error to an InfoMvpView.
 */
public final class ErrorAction implements a_2.a_3 {
    private final Throwable error;

    public ErrorAction(Throwable error) {
        this.error = error;
    }

    @Override
    public final void a(Object infoMvpView) {
        Throwable error = this.error;
        ((InfoMvpView) infoMvpView).a(error, true);
    }
}

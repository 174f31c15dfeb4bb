/*
 * Mosby view action that, when run, casts the view to MatchTitleView and shows the stored error,
 * with false passed as the second argument.
 */
package app.match.view;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

public final class ErrorAction implements MvpBasePresenter.ViewAction {
  private final Throwable error;

  @Override
  public final void run(Object obj) {
    Throwable error = this.error;
    MatchTitleView v = (MatchTitleView) (Object) obj;
    v.showError(error, false);
  }

  public ErrorAction(Throwable error) {
    this.error = error;
  }
}

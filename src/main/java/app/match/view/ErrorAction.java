package app.match.view;

import d.d.a.d.a_2;

public final class ErrorAction implements a_2.a_3 {
  private final Throwable error;

  @Override
  public final void a(Object obj) {
    Throwable error = this.error;
    MatchTitleView v = (MatchTitleView) (Object) obj;
    // Passes the stored error with false, as the other error paths do.
    v.a(error, false);
  }

  public ErrorAction(Throwable error) {
    this.error = error;
  }
}

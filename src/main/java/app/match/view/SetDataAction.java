/*
 * Mosby view action that, when run, casts the view to MatchTitleView, gives it the stored group
 * and then switches it to content.
 */
package app.match.view;

import app.data.model.ItemGroup;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

public final class SetDataAction implements MvpBasePresenter.ViewAction {
  private final ItemGroup data;

  @Override
  public final void run(Object obj) {
    ItemGroup data = this.data;
    MatchTitleView title = (MatchTitleView) (Object) obj;
    title.setData(data);
    title.showContent();
  }

  public SetDataAction(ItemGroup data) {
    this.data = data;
  }
}

package app.match.view;

import app.data.model.ItemGroup;
import d.d.a.d.a_2;

public final class SetDataAction implements a_2.a_3 {
  private final ItemGroup data;

  @Override
  public final void a(Object obj) {
    // Sets the data before calling a on the title view.
    ItemGroup data = this.data;
    MatchTitleView title = (MatchTitleView) (Object) obj;
    title.setData(data);
    title.a();
  }

  public SetDataAction(ItemGroup data) {
    this.data = data;
  }
}

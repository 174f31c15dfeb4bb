/*
 * Loading-content-error view for an ItemGroup that can also display a title string.
 */
package app.match.view;

import app.data.model.ItemGroup;

import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

public interface MatchTitleView extends MvpLceView<ItemGroup> {

	void setTitle(String title);
}

/*
 * Loading-content-error view for a list of MatchItem, plus a loading toggle.
 */
package app.match.view;

import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

import app.items.MatchItem;

import java.util.List;

public interface ListToggleView extends MvpLceView<List<MatchItem>> {

    void setLoading(boolean loading);
}

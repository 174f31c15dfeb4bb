/*
 * Marker view type for the leagues screen that adds nothing to MvpView.
 */
package app.ui.leagues;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface LeaguesView extends MvpView {
}

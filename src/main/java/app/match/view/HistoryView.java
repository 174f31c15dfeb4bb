/*
 * Loading, content and error view for Promo data, with an extra setter for a loading flag.
 */
package app.match.view;

import app.data.model.Promo;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

public interface HistoryView extends MvpLceView<Promo> {
    void setLoading(boolean loading);
}

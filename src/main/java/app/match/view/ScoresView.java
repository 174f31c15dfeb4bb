/*
 * Loading, content and error view for Offer data, with no extra methods.
 */
package app.match.view;

import app.data.model.Offer;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

public interface ScoresView extends MvpLceView<Offer> {
}

/*
 * Loading, content and error view for Price data, with no extra methods.
 */
package app.match.view;

import app.data.pricing.Price;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

public interface InfoView extends MvpLceView<Price> {

}

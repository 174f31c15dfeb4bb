/*
 * View contract for the match result details screen's ResultDetailsModel.
 */
package app.results.presenter;

import app.mvp.base.BaseView;
import app.items.ResultDetailsModel;

public interface ResultDetailsView extends BaseView<ResultDetailsModel> {

}

package app.results.presenter;

import app.mvp.base.LceView;
import app.items.ResultDetailsModel;

/**
 * View for a single result's details.
 */
public interface ResultDetailsView extends LceView<ResultDetailsModel> {

}

/*
 * Statistics view contract: a BaseView typed to Layout2, with no extra methods.
 */
package app.stats;

import app.data.model.Layout2;
import app.results.base.BaseView;

public interface StatsView extends BaseView<Layout2> {

}

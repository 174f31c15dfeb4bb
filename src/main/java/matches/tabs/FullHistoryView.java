/*
 * Declares the history screen's view, which receives HistoryData through BaseView.
 */
package matches.tabs;

import app.items.HistoryData;
import app.mvp.base.BaseView;

public interface FullHistoryView extends BaseView<HistoryData> {
}

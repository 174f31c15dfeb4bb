package matches.tabs;

import app.item.HistoryData;
import app.mvp.base.BaseView;

/**
 * View contract for the full history screen, fed one HistoryData.
 */
public interface FullHistoryView extends BaseView<HistoryData> {
}

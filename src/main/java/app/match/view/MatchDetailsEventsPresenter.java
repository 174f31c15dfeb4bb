/*
 * Lists a match's primary tags, optionally filtered by order, when a subscribed match-details
 * state arrives on the bus. The shown list is kept so that clicks can be mapped back to tags.
 * Clicking a tag with order 1 or 2 posts an IntPair event.
 */
package app.match.view;

import support.util.CollectionUtils;

import app.data.media.Logger;
import app.data.model.Config;
import app.data.model.Tag;
import app.data.request.ConfigRequest;
import app.info.model.IntPair;
import app.info.model.PurchaseState;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MatchDetailsEventsPresenter extends MatchDetailsBasePresenter<MatchEventsView> {

	private static final String TAG = Logger.getTag(MatchDetailsEventsPresenter.class);

	/**
	 * 0 shows every tag; any other value keeps only the tags whose order equals it.
	 */
	public int eventFilter;
	public List<Tag> events;

	public MatchDetailsEventsPresenter(ConfigRequest provider, EventBus eventBus) {
        super(provider, eventBus);
    }

	public void setEventFilter(int value) {
		eventFilter = value;
	}

	@Subscribe
	public void onMatchDetailsLoadedEvent(PurchaseState values) {
		ifViewAttached(view ->
		{
			if (values.subscribed && values.subscription != null) {
				final Config config = values.subscription;
				// The filter is read once here, so a filter change after the event does not affect
				// this rebuild.
				int filter = eventFilter;
				ifViewAttached(dv -> {
					// primaryTags must be non-null, and an empty list shows an error. For orders
					// [1, 2, 1] and filter 1, the view receives two tags.
					if (config.primaryTags.size() > 0) {
						List<Tag> tags = config.primaryTags;
						List<Tag> placeholder = new ArrayList<>();
						if (filter == 0) {
							placeholder.addAll(tags);
						} else {
							for (Tag item : tags) {
								if (item.order == filter) {
									placeholder.add(item);
								}
                            }
						}
						events = placeholder;
						dv.clearItems();
						dv.setData(events);
						dv.showContent();
					} else {
						dv.showError(null, false);
					}
				});
			} else {
				view.showError(null, false);
			}
		});
	}

	public void onEventClick(int index) {
		if (CollectionUtils.isNotEmpty(events)) {
			// index must lie within the shown list.
			int filter = events.get(index).order;

			if (filter == 1) eventBus.post(new IntPair(0, 0));
			else if (filter == 2) eventBus.post(new IntPair(2, 0));
		}
	}
}

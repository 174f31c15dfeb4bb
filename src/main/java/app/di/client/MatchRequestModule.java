/*
 * Stateless module: every method passes its ApiProvider straight into one request constructor and
 * returns the object, so calls share nothing but that argument and can come in any order.
 */
package app.di.client;

import app.data.api.ApiProvider;
import app.data.request.CampaignListRequest;
import app.data.request.GroupRequest;
import app.data.request.ItemListRequest;
import app.data.request.LayoutRequest;
import app.data.request.SummaryListRequest;
import app.data.request.TileListRequest;
import app.data.request.TileRequest;

/**
 * Builds the request objects of the league screens (MatchComponent); each call makes a new one.
 */
public class MatchRequestModule {

    /**
     * Factories such as LayoutRequestFactory call these from get() and throw on a null result, so
     * each method must return an object.
     */
    public LayoutRequest provideLayoutRequest(ApiProvider api) {
        return new LayoutRequest(api);
    }

    public TileRequest provideTileRequest(ApiProvider api) {
        return new TileRequest(api);
    }

    public CampaignListRequest provideCampaignListRequest(ApiProvider api) {
        return new CampaignListRequest(api);
    }

    public GroupRequest provideGroupRequest(ApiProvider api) {
        return new GroupRequest(api);
    }

    public SummaryListRequest provideSummaryListRequest(ApiProvider api) {
        return new SummaryListRequest(api);
    }

    public TileListRequest provideTileListRequest(ApiProvider api) {
        return new TileListRequest(api);
    }

    public ItemListRequest provideItemListRequest(ApiProvider api) {
        return new ItemListRequest(api);
    }
}

/*
 * Stateless module whose methods each build a new object from their arguments; three wrap an
 * ApiProvider in a request, and provideStatsPresenter combines a SettingsRequest with an EventBus.
 */
package app.di.client;

import app.data.api.ApiProvider;
import app.data.request.ConfigRequest;
import app.data.request.SectionListRequest;
import app.data.request.SettingsRequest;

/**
 * Builds the request objects of the match details screens (MatchDetailsComponent).
 */
public class MatchDetailsModule {

    public ConfigRequest provideConfigRequest(ApiProvider api) {
        return new ConfigRequest(api);
    }

    public SectionListRequest provideSectionListRequest(ApiProvider api) {
        return new SectionListRequest(api);
    }

    public SettingsRequest provideSettingsRequest(ApiProvider api) {
        return new SettingsRequest(api);
    }

    /**
     * Takes the request rather than the ApiProvider, so the SettingsRequest from
     * provideSettingsRequest can be fed in here.
     */
    public app.match.view.MatchDetailsStatsPresenter2 provideStatsPresenter(SettingsRequest request, org.greenrobot.eventbus.EventBus eventBus) {
        return new app.match.view.MatchDetailsStatsPresenter2(request, eventBus);
    }
}

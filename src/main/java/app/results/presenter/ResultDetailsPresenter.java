/*
 * Turns a fetched PageLayout into the match result details model. Its ObservablePresenter hooks
 * treat a missing layout or header as empty and convert errors with the result-details strings.
 * transform copies the header into MatchHeaderData and builds the period tabs. The tab selected at
 * first is the latest period for which the header carries a score.
 */
package app.results.presenter;

import android.text.TextUtils;

import support.util.CollectionUtils;

import com.welritix.apps.android.football.R;

import app.data.media.MatchPeriod;
import app.data.model.LeagueResult;
import app.data.model.PageLayout;
import app.data.request.PageRequest;
import app.info.error.MessageException;
import app.items.MatchHeaderData;
import app.items.MatchItem;
import app.items.ResultDetailsModel;
import app.match.mapper.PeriodItemBuilder;
import app.mvp.base.ObservablePresenter;

import java.util.ArrayList;

public class ResultDetailsPresenter extends ObservablePresenter<ResultDetailsView, PageLayout, ResultDetailsModel> {

    public PageRequest api;

    public ResultDetailsPresenter(PageRequest api) {
        this.api = api;
    }

    /**
     * A null header counts as empty, which matters because transform reads data.header without a
     * check.
     */
    @Override public boolean isEmpty(PageLayout _data) {
        PageLayout data = (PageLayout) _data; return data == null || data.header == null;
    }

    @Override public Exception toException(Throwable e) {
        return CollectionUtils.buildException(e, R.string.network_error_result_details, R.string.app_error_result_details);
    }

    @Override public Exception getEmptyError() {
        return new MessageException(0, R.string.empty_result_details);
    }

    @Override public ResultDetailsModel transform(PageLayout _data) {
        PageLayout data = (PageLayout) _data;

        LeagueResult header = data.header;

        MatchHeaderData headerData = new MatchHeaderData(
            header.id,
            header.date,
            header.countryName,
            header.countryCode,
            header.leagueName,
            header.leagueCode,
            header.homeTeamName,
            header.homeTeamCode,
            header.awayTeamName,
            header.awayTeamCode,

            header.homeOdds,
            header.drawOdds,
            header.awayOdds,
            header.homePercent,
            header.drawPercent,
            header.awayPercent,
            header.locked,
            header.vipMessage
        );

        PeriodItemBuilder builder = new PeriodItemBuilder();

        ArrayList<MatchItem> periodItems = new ArrayList<>();

        // The latest period that has a score becomes the initial one.
        MatchPeriod initialPeriod = MatchPeriod.Halftime;
        // Later checks override earlier ones, and TextUtils.isEmpty treats null as empty: a header
        // with full-time and extra-time scores but no penalty score starts on Extratime, and one
        // with none of the three starts on Halftime.
        if (!TextUtils.isEmpty(data.header.fullTimeScore)) { initialPeriod = MatchPeriod.Fulltime; }
        if (!TextUtils.isEmpty(data.header.extraTimeScore)) { initialPeriod = MatchPeriod.Extratime; }
        if (!TextUtils.isEmpty(data.header.penaltyScore)) { initialPeriod = MatchPeriod.Penalties; }

        // Tabs are requested from the latest period to the earliest, each call told which period
        // starts selected, and all of them append to the same periodItems list.
        builder.addTabEntries(periodItems, data, MatchPeriod.Penalties, initialPeriod);
        builder.addTabEntries(periodItems, data, MatchPeriod.Extratime, initialPeriod);
        builder.addTabEntries(periodItems, data, MatchPeriod.Fulltime,  initialPeriod);
        builder.addTabEntries(periodItems, data, MatchPeriod.Halftime,  initialPeriod);

        ResultDetailsModel resultDetailsModel = new ResultDetailsModel(headerData, periodItems);

        return resultDetailsModel;
    }
}

/*
 * Implements ApiProvider by turning each request into an RxJava 1 Observable. On subscription it
 * calls the REST service through ServiceClient, converts the reply into ContentProviderOperations,
 * applies them to the app's content provider in one batch, and reads the result back through local
 * query and loader classes. The sync helpers each fetch one resource, check whether the reply came
 * only from the HTTP cache, and append operations to a list the caller owns; nothing is written
 * until applyOperations runs. Most getters check connectivity first and map batch failures to
 * SyncException and network failures to UpdateException. The logging, purchase, help and tutorial
 * calls only talk to the server, and a few getters read local data without any network call.
 */
package app.data.repository;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.welritix.apps.android.betdata.data.rest.model.RestAppConfig;
import com.welritix.apps.android.betdata.data.rest.model.RestAppConfigList;
import com.welritix.apps.android.betdata.data.rest.model.RestCountryList;
import com.welritix.apps.android.betdata.data.rest.model.RestFinalResultList;
import com.welritix.apps.android.betdata.data.rest.model.RestFinalResultWithEvents;
import com.welritix.apps.android.betdata.data.rest.model.RestInfoMenu;
import com.welritix.apps.android.betdata.data.rest.model.RestLanguage;
import com.welritix.apps.android.betdata.data.rest.model.RestLeagueList;
import com.welritix.apps.android.betdata.data.rest.model.RestLeagueMatchList;
import com.welritix.apps.android.betdata.data.rest.model.RestLeagueStatsList;
import com.welritix.apps.android.betdata.data.rest.model.RestLeagueTableList;
import com.welritix.apps.android.betdata.data.rest.model.RestMatchDetailsFullHistory;
import com.welritix.apps.android.betdata.data.rest.model.RestSalesResponse;
import com.welritix.apps.android.betdata.data.rest.model.RestSelectedMatch;
import com.welritix.apps.android.betdata.data.rest.model.RestSettings;
import com.welritix.apps.android.betdata.data.rest.model.RestSettingsCountry;
import com.welritix.apps.android.betdata.data.rest.model.RestStat;
import com.welritix.apps.android.betdata.data.rest.model.RestTeam;
import com.welritix.apps.android.betdata.data.rest.model.RestTeamDetails;
import com.welritix.apps.android.betdata.data.rest.model.RestTeamFormList;
import com.welritix.apps.android.betdata.data.rest.model.RestTeamList;
import com.welritix.apps.android.betdata.data.rest.model.RestTeamNextMatch;
import com.welritix.apps.android.betdata.data.rest.model.RestTutorial;
import com.welritix.apps.android.betdata.data.rest.model.ValidatePurchaseResponse;
import com.welritix.apps.android.betdata.data.rest.request.RestExcludedLeagues;
import com.welritix.apps.android.betdata.data.rest.request.ValidatePurchaseRequest;
import com.welritix.apps.android.football.R;

import app.common.provider.batch.OperationHelper;

import app.network.cache.ServiceClient;
import app.garteto.db.FootballContract;
import d.f.a.a.a.j.exception.SyncException;
import d.f.a.a.a.j.exception.UpdateException;

import app.football.sync.BaseOperations;
import app.football.sync.CountryOperations;
import app.football.sync.FinalResultOperations;
import app.football.sync.FinalResultOperations2;
import app.football.sync.LeagueMatchOperations;
import app.football.sync.LeagueOperations;
import app.football.sync.LeagueStatsOperations;
import app.football.sync.LeagueTableOperations;
import app.football.sync.MatchDetailsOperations;
import app.football.sync.MatchHistoryOperations;
import app.football.sync.TeamDetailsOperations;
import app.football.sync.TeamFormSyncOperation;

import app.match.loaders.AdPositionLoader;
import app.match.loaders.ExcludedIdsQuery;
import app.match.loaders.MatchEventsQuery;
import app.match.loaders.LeagueListQuery;
import app.match.loaders.MatchDetailsByIdQuery;
import app.match.loaders.MatchDetailsQuery;
import app.match.loaders.MatchEventsLoader;
import app.match.loaders.MatchDetailsHistoryLoader;
import app.match.loaders.MatchHistoryQuery;
import app.match.loaders.MatchListLoader;
import app.match.loaders.MatchStandingsLoader;
import app.match.loaders.AppAdsLoader;
import app.match.loaders.MatchStatsLoader;
import app.match.loaders.MatchStatsQuery;
import app.match.loaders.MatchTeamResultsLoader;
import app.match.loaders.MatchScoresLoader;
import app.match.loaders.PositionChartQuery;
import app.match.loaders.LiveStatusQuery;
import app.match.loaders.MatchesLoader;
import app.match.loaders.MatchNewsQuery;
import app.match.loaders.StandingsLoader;
import app.match.loaders.StandingsQuery;
import app.match.loaders.TeamListQuery;
import app.match.loaders.MatchListQuery;
import app.match.loaders.LeagueMatchesLoader;
import app.match.loaders.TeamStatsLoader;
import app.match.loaders.LeaguesLoader;

import app.data.api.ApiProvider;
import app.data.model.Bundle2;
import app.data.model.CacheSettings;
import app.data.model.Campaign;
import app.data.model.NamedValue;
import app.data.model.Detail;
import app.data.model.Group;
import app.data.model.Creative;
import app.data.model.LeagueHeader;
import app.data.model.Metadata;
import app.data.model.Pair;
import app.data.model.Layout2;
import app.data.model.League;
import app.data.model.LeagueForm;
import app.data.model.LeagueResult;
import app.data.model.Config;
import app.data.model.Banner;
import app.data.model.MatchItem;
import app.data.model.Catalog;
import app.data.model.Promo;
import app.data.model.MatchSummary;
import app.data.model.LeagueMatch;
import app.data.model.Geometry;
import app.data.model.Range;
import app.data.model.PageLayout;
import app.data.model.PurchaseValidation;
import app.data.model.Tag;
import app.data.model.ScreenSize;
import app.data.model.Standing;
import app.data.model.TeamDetail;
import app.data.model.ItemGroup;

import app.data.media.AppLauncher;
import app.data.media.DeviceUtil;
import app.data.media.Logger;
import app.data.media.DateUtils;

import rx.Observable;

import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import support.util.CollectionUtils;

/**
 * The class keeps no mutable state of its own: each Observable builds a fresh operation list, so
 * concurrent subscriptions share only the context, the ServiceClient and whatever the content
 * provider stores.
 */
public class FootballRepositoryImpl implements ApiProvider {

    /**
     * Every log call in the class passes this tag, so all of its entries can be filtered together.
     */
    public static final String TAG = Logger.getTag(FootballRepositoryImpl.class);

    /**
     * The service field provides the request calls, whose execute() runs synchronously on the
     * subscribing thread; the same instance also provides trueToString, filterName and
     * isCachedOnly, which the sync helpers use to shape requests and judge replies.
     */
    public final ServiceClient api;
    /**
     * Used for connectivity checks, string resources, package lookups, the content resolver and
     * every query or loader, so it must stay valid for as long as any returned Observable can be
     * subscribed.
     */
    public final Context context;

    /**
     * Stores both collaborators without checks; nothing is fetched here, and every Observable
     * built later reads these fields only when it is subscribed.
     */
    public FootballRepositoryImpl(Context context, ServiceClient api) {
        this.api = api;
        this.context = context;
    }

    /**
     * Emits exactly one CacheSettings, built either from the first config in the server's list or
     * from fixed defaults when that list yields no config. The installed-app flags and the locally
     * stored excluded league ids are sent along with the screen size, device id, version name and
     * start counter. Unlike most getters, every exception inside the try, network failures
     * included, is reported as a SyncException.
     */
    @Override
    public Observable<CacheSettings> getConfig2(ScreenSize screenSize, String androidId,
                                         String versionName, String appStartCounter) {
        // Observable.create defers all work to subscription, and each subscriber runs the body
        // again, so subscribing twice sends two requests and emits two independent results.
        return Observable.create(emitter -> {
            // When no network is available, nothing is requested and an UpdateException is passed to
            // emitter.onError instead.
            if (DeviceUtil.isNetworkAvailable(context)) {
                Logger.isLoggable(TAG, "getConfig()");
                try {
                    String packageName = context.getPackageName();
                    // isBetData is true when this app's package name equals the bet_data_package
                    // string resource; it decides which of the three installed-app flags are
                    // filled in.
                    boolean isBetData = context.getString(R.string.bet_data_package).equals(packageName);
                    // Exactly one side of the flags is filled. Running as that package, betData is
                    // null and the other two carry "Y" or "N"; running as any other package, only
                    // betData is set. Example: another package on a device where
                    // isBetDataInstalled returns true sends betData "Y" and null for the other
                    // two.
                    String betData = isBetData ? null : toFlag(AppLauncher.isBetDataInstalled(context));
                    String footballData = isBetData ? toFlag(AppLauncher.isFootballDataInstalled(context)) : null;
                    String basketData = isBetData ? toFlag(AppLauncher.isBasketDataInstalled(context)) : null;

                    // The ids loaded by ExcludedIdsQuery, built with -1, go into the request as
                    // RestExcludedLeagues; an empty list is wrapped the same way.
                    ExcludedIdsQuery query = new ExcludedIdsQuery(context, -1);
                    List<String> idList = query.load();

                    RestExcludedLeagues excludedLeagues = new RestExcludedLeagues(idList);
                    // execute() blocks until the reply arrives, so subscribers are expected to run
                    // this Observable on a background scheduler rather than the Android main
                    // thread.
                    Response<RestAppConfigList> configList = api.service.getConfig(screenSize, androidId,
                                    versionName, appStartCounter, betData, footballData, basketData, excludedLeagues)
                            .execute();

                    // The result of the cache check is not consulted here, so a cache-only reply
                    // is read exactly like a fresh one.
                    ServiceClient.checkCached(api, configList.raw());
                    // getFirstConfig may give null, which selects the default settings in the else
                    // branch; a null body instead throws and ends in the SyncException below.
                    RestAppConfig config = configList.body().getFirstConfig();

                    if (config != null) {
                        // Map the server's tab and section codes to the app's values
                        int firstLeagueTab = config.getFirstLeagueTab();
                        // Worked mapping: firstLeagueTab 1 gives 2, 2 gives 3, and any other
                        // value, 0 included, gives 1.
                        int firstTab = firstLeagueTab == 1 ? 2 : (firstLeagueTab == 2 ? 3 : 1);
                        int firstMatchesTab = config.getFirstMatchesTab();
                        // firstMatchesTab 1 gives 4, 3 gives 5, and anything else, including 2,
                        // gives 3.
                        int firstMatchesTab1 = firstMatchesTab == 1 ? 4 : (firstMatchesTab == 3 ? 5 : 3);
                        int firstSection = config.getFirstSection();
                        // firstSection values 2 to 5 shift down by one (2 gives 1, 5 gives 4); 1
                        // and any other value give 0.
                        int firstSection1 = firstSection == 2 ? 1 : (firstSection == 3 ? 2 : (firstSection == 4 ? 3 : (firstSection == 5 ? 4 : 0)));
                        // The two interval fields arrive in seconds and are multiplied by 1000L,
                        // so 30 becomes 30000 ms; the long literal makes the product long, so
                        // large second counts do not overflow int arithmetic. The Y/N strings
                        // become booleans through DateUtils.parseYesNo.
                        emitter.onNext(new CacheSettings(config.androidVersion, DateUtils.parseYesNo(config.hotTipsEnabled), DateUtils.parseYesNo(config.adsBetData), DateUtils.parseYesNo(config.adsFootballData), DateUtils.parseYesNo(config.adsAdMob), firstTab, firstMatchesTab1, firstSection1, config.minSecondsBetweenAds * 1000L, config.minSecondsBetweenOwnAds * 1000L));
                    } else {
                        // The defaults line up with the fields above: empty version, all four
                        // flags false, tab values 1, 3 and 0 (the same values the mappings give
                        // for unknown codes), and intervals of 1800000 and 300000 ms, that is 1800
                        // and 300 seconds.
                        emitter.onNext(new CacheSettings("", false, false, false, false, 1, 3, 0, 1800000L, 300000L));
                    }

                    // The completion call is reached after either branch, so it always follows
                    // exactly one value passed to emitter.onNext.
                    emitter.onCompleted();
                } catch (Exception exc) {
                    // This catch takes every exception from the try, including a
                    // NullPointerException from a null body, logs and prints it, and passes it on
                    // wrapped in a SyncException.
                    Logger.isLoggable(TAG, exc.getMessage());
                    exc.printStackTrace();
                    emitter.onError(new SyncException(exc));
                }
            } else {
                // The offline error is created without a cause, unlike the UpdateException
                // instances elsewhere that wrap an IOException.
                emitter.onError(new UpdateException());
            }
        });
    }

    /**
     * Refreshes countries and leagues, then emits the campaigns LeagueListQuery reads for the
     * requested type with league id 0. The read uses the caller's original type even when 7 was
     * turned into 1 for the sync, so the request and the read can use different type values.
     */
    @Override
    public Observable<List<Campaign>> getLeagues(final boolean sync, final int type) {
        return Observable.create(emitter -> {
            if (DeviceUtil.isNetworkAvailable(context)) {
                try {
                    Logger.isLoggable(TAG, "getLeagues: sync=" + sync + ", type=" + type);
                    // Type 7 syncs the leagues of type 1
                    int syncType = type != 7 ? type : 1;
                    // One list collects the operations from both helpers so a single applyBatch
                    // writes them; countries are appended first, then leagues, and the batch runs
                    // in that order.
                    final ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                    // Both helpers get sync false whatever the caller passed; the caller's flag
                    // reaches only the log line.
                    syncCountries(operations, false /*sync*/);
                    syncLeagues(operations, false /*sync*/, syncType);
                    applyOperations(operations);

                    // The read happens after the batch, so it sees the rows just written; if a
                    // sync step throws, no read happens and only the error is emitted.
                    final List<Campaign> campaigns = new LeagueListQuery(context, type, 0).query();
                    emitter.onNext(campaigns);

                    emitter.onCompleted();
                } catch (OperationApplicationException | RemoteException exc) {
                    String message = exc.getMessage();
                    // Batch failures become SyncException and network failures UpdateException,
                    // each wrapping its cause; runtime exceptions are not among the caught types.
                    emitter.onError(new SyncException(exc));
                } catch (IOException exc) {
                    String message = exc.getMessage();
                    emitter.onError(new UpdateException(exc));
                }
            } else {
                emitter.onError(new UpdateException());
            }
        });
    }

    /**
     * A positive leagueId refreshes countries, leagues of type 1, teams and that league's tables
     * in one batch before reading; zero or a negative id skips the sync and only reads
     * StandingsQuery. The connectivity check still runs first, so even the read-only path fails
     * with UpdateException when offline. Only the tables request uses the caller's sync flag.
     */
    @Override
    public Observable<List<League>> getLeagueTable(final boolean sync, final int leagueId, final int type) {
        return Observable.create(emitter -> {
            if (DeviceUtil.isNetworkAvailable(context)) {
                try {
                    Logger.isLoggable(TAG, "getLeagueTable: sync=" + sync + ", leagueId=" + leagueId);
                    if (leagueId > 0) {
                        final ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                        syncCountries(operations, false /*sync*/);
                        // Leagues are synced with type 1 here whatever type the caller passes;
                        // type reaches only StandingsQuery.
                        syncLeagues(operations, false /*sync*/, 1);
                        syncTeams(operations, false /*sync*/);
                        // Tables are appended last, so in the batch their operations follow the
                        // country, league and team rows.
                        syncTables(operations, sync, leagueId);
                        applyOperations(operations);
                    }

                    StandingsQuery q = new StandingsQuery(context, leagueId, type);
                    final List<League> leagues = q.load();

                    emitter.onNext(leagues);

                    emitter.onCompleted();
                } catch (OperationApplicationException | RemoteException exc) {
                    String message = exc.getMessage();
                    // Both failure paths here also log through Logger.logException before
                    // emitting, which getLeagues does not do.
                    Logger.logException(TAG, message, exc, false);
                    emitter.onError(new SyncException(exc));
                } catch (IOException exc) {
                    String message = exc.getMessage();
                    Logger.logException(TAG, message, exc, false);
                    emitter.onError(new UpdateException(exc));
                }
            } else {
                emitter.onError(new UpdateException());
            }
        });
    }

    /**
     * matchId drives both the history sync and all three reads: the header by id, and the history
     * and stats lists, which are also filtered by type. There is no positive-id guard here, so any
     * id, zero included, triggers a request.
     */
    @Override
    public Observable<Bundle2> getLeagueDetails(final boolean sync, final int matchId, final int type) {
        return Observable.create(emitter -> {
            if (DeviceUtil.isNetworkAvailable(context)) {
                try {
                    final ArrayList<ContentProviderOperation> syncOps = new ArrayList<>();
                    syncMatchHistory(syncOps, sync, matchId);
                    applyOperations(syncOps);

                    // Bundle2 combines the match header, its history list and its stats list; all
                    // three are read after the batch, so they reflect the rows just written.
                    Bundle2 bundle2 = new Bundle2(new MatchDetailsByIdQuery(context, matchId).query(),
                            new MatchHistoryQuery(context, matchId, type).load(),
                            new MatchStatsQuery(context, matchId, type).load());
                    emitter.onNext(bundle2);
                    emitter.onCompleted();
                } catch (RemoteException | OperationApplicationException exc) {
                    String message = exc.getMessage();
                    emitter.onError(new SyncException(exc));
                } catch (Exception exc) {
                    // Any other exception, for example a failure inside one of the queries,
                    // becomes UpdateException here, whereas getMatchDetails reports the same kind
                    // of failure as SyncException.
                    String message = exc.getMessage();
                    emitter.onError(new UpdateException(exc));
                }
            } else {
                emitter.onError(new UpdateException());
            }
        });
    }

    /**
     * Fetches the global match list, filtered by type through filterName and by the locally stored
     * excluded league ids, and appends LeagueMatchOperations to the shared list. A fresh reply is
     * always converted, while a cache-only reply is converted only when its body is non-null; in
     * either case nothing reaches the database until the caller applies the list.
     */
    public final void syncMatches(ArrayList<ContentProviderOperation> operations, boolean sync, int type) throws IOException {
        Logger.isLoggable(TAG, "syncMatches: sync=" + sync + ", type=" + type);
        ExcludedIdsQuery query = new ExcludedIdsQuery(context, -1);
        final List<String> excludedIds = query.load();
        RestExcludedLeagues excludedLeagues = new RestExcludedLeagues(excludedIds);
        Response<RestLeagueMatchList> response = api.service.getMatches(
                api.trueToString(sync), api.filterName(type), excludedLeagues)
        .execute();
        // Some helpers use the static ServiceClient.checkCached and others the instance method
        // isCachedOnly; both are given the raw HTTP response underneath the typed reply.
        boolean cachedOnly = ServiceClient.checkCached(api, response.raw());
        RestLeagueMatchList matchList = response.body();
        if (!cachedOnly) {
            Logger.isLoggable(TAG, "syncMatches: Fresh response. Creating Content Provider Operations");
            LeagueMatchOperations operations1 = new LeagueMatchOperations(context);
            // The values 2, type and 0 go with the leading 2 that getMatches passes to
            // AdPositionLoader and MatchListLoader; syncLeagueMatches passes 1 and a real league
            // id in the same positions.
            operations1.makeOperations(matchList, operations, 2, type, 0);
        } else if (matchList != null) {
            Logger.isLoggable(TAG, "syncMatches: Adding cached Data");
            LeagueMatchOperations operations1 = new LeagueMatchOperations(context);
            operations1.makeOperations(matchList, operations, 2, type, 0);
        }
    }

    /**
     * Fetches one final result together with its events by id and converts it through
     * FinalResultOperations2, which takes no type or league arguments. getResultDetails calls it
     * and reads the rows back with MatchesLoader and MatchEventsLoader.
     */
    public final void syncResultDetails(ArrayList<ContentProviderOperation> operations, boolean sync, int resultId) throws IOException {
        Logger.isLoggable(TAG, "syncResultDetails: sync=" + sync + ", resultId=" + resultId);
        Response<RestFinalResultWithEvents> response = api.service.getResultWithEvents(
                api.trueToString(sync), String.valueOf(resultId))
        .execute();
        boolean cachedOnly = api.isCachedOnly(response.raw());
        RestFinalResultWithEvents resultWithEvents = response.body();
        if (!cachedOnly) {
            Logger.isLoggable(TAG, "syncResultDetails: Fresh response. Creating Content Provider Operations");
            FinalResultOperations2 operations1 = new FinalResultOperations2(context);
            operations1.makeOperations(resultWithEvents, operations);
        } else if (resultWithEvents != null) {
            Logger.isLoggable(TAG, "syncResultDetails: Adding cached Data");
            FinalResultOperations2 operations1 = new FinalResultOperations2(context);
            operations1.makeOperations(resultWithEvents, operations);
        }
    }

    /**
     * Works like syncMatches but for finished matches: type filters the request through filterName
     * and the excluded ids go in the body, while FinalResultOperations gets the fixed values 2, 1
     * and 0, so type is not passed on to makeOperations.
     */
    public final void syncResults(ArrayList<ContentProviderOperation> operations, boolean sync, int type) throws IOException {
        Logger.isLoggable(TAG, "syncResults: sync=" + sync + ", type=" + type);
        ExcludedIdsQuery query = new ExcludedIdsQuery(context, -1);
        final List<String> excludedIds = query.load();
        RestExcludedLeagues excludedLeagues = new RestExcludedLeagues(excludedIds);
        Response<RestFinalResultList> response = api.service.getResults(
                api.trueToString(sync), api.filterName(type), excludedLeagues)
        .execute();
        boolean cachedOnly = ServiceClient.checkCached(api, response.raw());
        RestFinalResultList resultList = response.body();
        if (!cachedOnly) {
            Logger.isLoggable(TAG, "syncResults: Fresh response. Creating Content Provider Operations");
            FinalResultOperations operations1 = new FinalResultOperations(context);
            operations1.makeOperations(resultList, operations, 2, 1, 0);
        } else if (resultList != null) {
            Logger.isLoggable(TAG, "syncResults: Adding cached Data");
            FinalResultOperations operations1 = new FinalResultOperations(context);
            operations1.makeOperations(resultList, operations, 2, 1, 0);
        }
    }

    /**
     * Requests the tables for one league, with null as the third request argument, and hands them
     * to LeagueTableOperations together with the league id. getLeagueTable calls it after
     * countries, leagues and teams, so the table operations land last in that batch.
     */
    public final void syncTables(ArrayList<ContentProviderOperation> operations, boolean sync, int leagueId) throws IOException {
        Logger.isLoggable(TAG, "syncTables: sync=" + sync + ", leagueId=" + leagueId);
        Response<RestLeagueTableList> response = api.service.getLeagueTables(
                api.trueToString(sync), String.valueOf(leagueId), null)
        .execute();
        boolean cachedOnly = api.isCachedOnly(response.raw());
        RestLeagueTableList leagueTableList = response.body();
        if (!cachedOnly) {
            LeagueTableOperations operations1 = new LeagueTableOperations(context);
            operations1.makeOperations(leagueTableList, operations, leagueId);
        } else if (leagueTableList != null) {
            Logger.isLoggable(TAG, "syncTables: Adding cached Data");
            LeagueTableOperations operations1 = new LeagueTableOperations(context);
            operations1.makeOperations(leagueTableList, operations, leagueId);
        }
    }

    /**
     * Builds the team screen's rows inline instead of delegating. On a fresh reply it deletes the
     * team's old next-match, result and stats rows, then inserts one row per next match, one per
     * result in each league and one stats row per league. A cache-only reply adds no operations at
     * all, so the rows stored earlier stay as they are.
     */
    public final void syncTeamDetails(ArrayList<ContentProviderOperation> operations, boolean sync, int teamId) throws IOException {
        Logger.isLoggable(TAG, "syncTeamDetails: sync=" + sync + ", teamId=" + teamId);
        Response<RestTeamDetails> response = api.service.getTeamDetails(
                api.trueToString(sync), String.valueOf(teamId))
        .execute();
        boolean cachedOnly = ServiceClient.checkCached(api, response.raw());
        RestTeamDetails details = response.body();
        if (!cachedOnly) {
            Logger.isLoggable(TAG, "syncTeamDetails: Fresh response. Creating Content Provider Operations");
            // In this method the TeamDetailsOperations instance serves only its parseYes helper,
            // which turns the locked field into a boolean.
            BaseOperations<RestTeamDetails> operations1 = new TeamDetailsOperations(context);
            int intValue = teamId;
            // Clear the team's previous rows before inserting the fresh ones
            List<ContentProviderOperation> deletes = new ArrayList<>();
            // Each delete matches team_id against the id passed as a string argument; these go in
            // ahead of the inserts, and applyBatch runs operations in list order, so old rows are
            // removed before the new ones are written.
            deletes.add(ContentProviderOperation.newDelete(FootballContract.TeamsNextMatches.CONTENT_URI)
                    .withSelection("team_id=?", new String[]{String.valueOf(intValue)}).build());
            deletes.add(ContentProviderOperation.newDelete(FootballContract.TeamsResults.CONTENT_URI)
                    .withSelection("team_id=?", new String[]{String.valueOf(intValue)}).build());
            deletes.add(ContentProviderOperation.newDelete(FootballContract.TeamsStats.CONTENT_URI)
                    .withSelection("team_id=?", new String[]{String.valueOf(intValue)}).build());
            operations.addAll(deletes);
            // details.nextMatches and details.leagues are iterated directly, so the reply must
            // carry both lists for the loops to run.
            for (RestTeamNextMatch match : details.nextMatches) {
                ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(FootballContract.TeamsNextMatches.CONTENT_URI);
                // match_dateTime is derived from the separate date and time strings through
                // DateUtils.parseDateTime, while both raw strings are stored as well.
                ContentProviderOperation.Builder builder1 = OperationHelper.withIntValue(match.id, builder, "match_id")
                        .withValue("team_id", intValue).withValue("match_date", match.matchDate)
                        .withValue("match_time", match.matchTime)
                        .withValue("match_dateTime", DateUtils.parseDateTime(match.matchDate, match.matchTime));
                ContentProviderOperation.Builder builder2 = OperationHelper.withIntValue(match.leagueId, builder1, "league_id");
                ContentProviderOperation.Builder builder3 = OperationHelper.withIntValue(match.homeId, builder2, "home_id");
                ContentProviderOperation.Builder builder4 = OperationHelper.withIntValue(match.awayId, builder3, "away_id");
                // Odds fields go through withOddsValue and ids, counts and percents through
                // withIntValue, each helper returning the builder for the next call in the chain.
                ContentProviderOperation.Builder builder5 = OperationHelper.withOddsValue(match.odds1, builder4, "odd_1");
                ContentProviderOperation.Builder builder6 = OperationHelper.withOddsValue(match.oddsX, builder5, "odd_X");
                ContentProviderOperation.Builder builder7 = OperationHelper.withOddsValue(match.odds2, builder6, "odd_2");
                ContentProviderOperation.Builder builder8 = OperationHelper.withIntValue(match.percent1, builder7, "percent_1");
                ContentProviderOperation.Builder builder9 = OperationHelper.withIntValue(match.percentX, builder8, "percent_X");
                // locked is stored as a Boolean taken from parseYes, and vip_message is stored as
                // received.
                operations.add(OperationHelper.withIntValue(match.percent2, builder9, "percent_2")
                        .withValue("locked", Boolean.valueOf(operations1.parseYes(match.locked)))
                        .withValue("vip_message", match.vipMessage).build());
            }
            for (RestTeamDetails.RestTeamLeagues teamLeague : details.leagues) {
                // The league id arrives as a string and is parsed once per league, before its
                // matches; a non-numeric value throws NumberFormatException.
                int leagueId = Integer.parseInt(teamLeague.league);
                for (RestTeamDetails.RestLeagueMatch match : teamLeague.teamMatches) {
                    // Each result row carries the result id, the parsed league id and the team id,
                    // so one result can be found both by team and by league.
                    ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(FootballContract.TeamsResults.CONTENT_URI)
                            .withValue("result_id", match.id).withValue("team_league_id", leagueId)
                            .withValue("team_id", intValue);
                    ContentProviderOperation.Builder builder1 = OperationHelper.withIntValue(match.otherId, builder, "opponent_id")
                            .withValue("match_date", DateUtils.parseDate(match.matchDate));
                    ContentProviderOperation.Builder builder2 = OperationHelper.withIntValue(match.finalHome, builder1, "final_home");
                    ContentProviderOperation.Builder builder3 = OperationHelper.withIntValue(match.finalAway, builder2, "final_away");
                    ContentProviderOperation.Builder builder4 = OperationHelper.withIntValue(match.halfHome, builder3, "half_home");
                    ContentProviderOperation.Builder builder5 = OperationHelper.withIntValue(match.halfAway, builder4, "half_away");
                    ContentProviderOperation.Builder builder6 = OperationHelper.withOddsValue(match.odds1, builder5, "odd_1");
                    ContentProviderOperation.Builder builder7 = OperationHelper.withOddsValue(match.oddsX, builder6, "odd_X");
                    // is_home_match is true only when inout is exactly "1"; any other value, null
                    // included, stores false because "1".equals(null) returns false.
                    operations.add(OperationHelper.withOddsValue(match.odds2, builder7, "odd_2")
                            .withValue("is_home_match", Boolean.valueOf("1".equals(match.inout))).build());
                }
                RestStat stats = teamLeague.stats;
                // After a league's result rows, one stats row is inserted for the same team and
                // league, holding the home counts followed by the away counts.
                ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(FootballContract.TeamsStats.CONTENT_URI)
                        .withValue("team_id", intValue).withValue("league_id", leagueId);
                ContentProviderOperation.Builder builder1 = OperationHelper.withIntValue(stats.homeWins, builder, "home_wins");
                ContentProviderOperation.Builder builder2 = OperationHelper.withIntValue(stats.homeDraws, builder1, "home_draws");
                ContentProviderOperation.Builder builder3 = OperationHelper.withIntValue(stats.homeLoses, builder2, "home_loses");
                ContentProviderOperation.Builder builder4 = OperationHelper.withIntValue(stats.homeUnder, builder3, "home_under");
                ContentProviderOperation.Builder builder5 = OperationHelper.withIntValue(stats.homeOver, builder4, "home_over");
                ContentProviderOperation.Builder builder6 = OperationHelper.withIntValue(stats.homeGoals01, builder5, "home_goals_01");
                ContentProviderOperation.Builder builder7 = OperationHelper.withIntValue(stats.homeGoals23, builder6, "home_goals_23");
                ContentProviderOperation.Builder builder8 = OperationHelper.withIntValue(stats.homeGoals46, builder7, "home_goals_45");
                ContentProviderOperation.Builder builder9 = OperationHelper.withIntValue(stats.awayWins, builder8, "away_wins");
                ContentProviderOperation.Builder builder10 = OperationHelper.withIntValue(stats.awayDraws, builder9, "away_draws");
                ContentProviderOperation.Builder builder11 = OperationHelper.withIntValue(stats.awayLoses, builder10, "away_loses");
                ContentProviderOperation.Builder builder12 = OperationHelper.withIntValue(stats.awayUnder, builder11, "away_under");
                ContentProviderOperation.Builder builder13 = OperationHelper.withIntValue(stats.awayOver, builder12, "away_over");
                ContentProviderOperation.Builder builder14 = OperationHelper.withIntValue(stats.awayGoals01, builder13,
                        "away_goals_01");
                // The nested call adds away_goals_23 before away_goals_45, so the away columns
                // follow the same 01, 23, 45 order as the home side.
                operations.add(OperationHelper.withIntValue(stats.awayGoals46,
                        OperationHelper.withIntValue(stats.awayGoals23, builder14, "away_goals_23"), "away_goals_45").build());
            }
        }
    }

    /**
     * Requests the team forms for one league, with null as the third request argument, and
     * converts them with TeamFormSyncOperation, which also gets the league id. getLeagueForms
     * calls it after countries and leagues.
     */
    public final void syncTeamForms(ArrayList<ContentProviderOperation> operations, boolean sync, int leagueId) throws IOException {
        Logger.isLoggable(TAG, "syncTeamForms: sync=" + sync + ", leagueId=" + leagueId);
        Response<RestTeamFormList> response = api.service.getTeamForms(
                api.trueToString(sync), String.valueOf(leagueId), null)
        .execute();
        boolean cachedOnly = api.isCachedOnly(response.raw());
        RestTeamFormList teamFormList = response.body();
        if (!cachedOnly) {
            Logger.isLoggable(TAG, "syncTeamForms: Fresh response. Creating Content Provider Operations");
            TeamFormSyncOperation syncOperation = new TeamFormSyncOperation(context);
            syncOperation.makeOperations(teamFormList, operations, leagueId);
        } else if (teamFormList != null) {
            Logger.isLoggable(TAG, "syncTeamForms: Adding cached Data");
            TeamFormSyncOperation syncOperation = new TeamFormSyncOperation(context);
            syncOperation.makeOperations(teamFormList, operations, leagueId);
        }
    }

    /**
     * For a positive leagueId, refreshes reference data and that league's results before reading
     * them with MatchesLoader using first argument 1; zero or less only reads. Unlike
     * getLeagueTable, leagues are synced with the caller's type, and the same type goes to
     * syncLeagueResults and to the loader.
     */
    @Override
    public Observable<List<LeagueResult>> getLeagueResults(final boolean sync, final int leagueId, final int type) {
        return Observable.create(emitter -> {
            if (DeviceUtil.isNetworkAvailable(context)) {
                try {
                    Logger.isLoggable(TAG, "getLeagueResults: sync=" + sync + ", leagueId=" + leagueId + ", type=" + type);
                    if (leagueId > 0) {
                        final ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                        syncCountries(operations, false /*sync*/);
                        syncLeagues(operations, false /*sync*/, type);
                        syncTeams(operations, false /*sync*/);
                        syncLeagueResults(operations, sync, type, leagueId);
                        applyOperations(operations);
                    }

                    // The trailing 0 and false sit in the sort order and ascending positions that
                    // getResults fills from its own parameters, so this list uses fixed sorting.
                    MatchesLoader matchesLoader = new MatchesLoader(context, 1, type, leagueId, 0, false);
                    List<LeagueResult> resultList = matchesLoader.load();

                    emitter.onNext(resultList);
                    emitter.onCompleted();
                } catch (OperationApplicationException | RemoteException exc) {
                    String message = exc.getMessage();
                    emitter.onError(new SyncException(exc));
                } catch (IOException exc) {
                    String message = exc.getMessage();
                    emitter.onError(new UpdateException(exc));
                }
            } else {
                emitter.onError(new UpdateException());
            }
        });
    }

    /**
     * Syncs one result with its events, then reads the result through MatchesLoader and its events
     * through MatchEventsLoader. Only the first loaded result is used: if the loader returns an
     * empty list, get(0) throws IndexOutOfBoundsException, which the general catch turns into
     * UpdateException.
     */
    @Override
    public Observable<PageLayout> getResultDetails(final boolean sync, final int resultId) {
        return Observable.create(emitter -> {
            if (DeviceUtil.isNetworkAvailable(context)) {
                try {
                    ArrayList<ContentProviderOperation> syncOps = new ArrayList<>();
                    syncResultDetails(syncOps, sync, resultId);
                    applyOperations(syncOps);

                    // The values 1, 0, 0 and false occupy the type, league, sort order and
                    // ascending positions used by the other MatchesLoader calls, with 3 first and
                    // resultId added last.
                    MatchesLoader loader = new MatchesLoader(context, 3, 1, 0, 0, false, resultId);

                    List<LeagueResult> results = loader.load();

                    MatchEventsLoader eventsLoader = new MatchEventsLoader(context, resultId);
                    PageLayout pageLayout = new PageLayout(results.get(0), eventsLoader.load());
                    emitter.onNext(pageLayout);
                    emitter.onCompleted();
                } catch (RemoteException | OperationApplicationException exc) {
                    String message = exc.getMessage();
                    Logger.logException(TAG, message, exc, false);
                    emitter.onError(new SyncException(exc));
                } catch (Exception exc) {
                    String message = exc.getMessage();
                    Logger.logException(TAG, message, exc, false);
                    emitter.onError(new UpdateException(exc));
                }
            } else {
                emitter.onError(new UpdateException());
            }
        });
    }

    /**
     * Syncs one match's details, then runs twelve local reads and packs them into a Config in
     * constructor order. All reads happen after the batch is applied, so one failing read aborts
     * the whole emission. IOException is caught before the general clause, so network failures
     * still become UpdateException, while anything else, runtime errors from the reads included,
     * becomes SyncException.
     */
    @Override
    public Observable<Config> getMatchDetails(final boolean sync, final int matchId) {
        return Observable.create(emitter -> {
            if (DeviceUtil.isNetworkAvailable(context)) {
                try {
                    ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                    syncMatchDetails(operations, sync, matchId);
                    applyOperations(operations);
                    LeagueHeader header = new MatchDetailsByIdQuery(context, matchId).query();
                    List<Standing> odds = new MatchStandingsLoader(context, matchId).load();
                    Geometry totals = new PositionChartQuery(context, matchId).load();
                    List<Banner> goals = new MatchDetailsHistoryLoader(context, matchId).load();
                    // Recent matches are loaded twice, once for "A" and once for "N", and passed
                    // separately to Config.
                    List<Tag> recentMatchesA = new MatchNewsQuery(context, matchId, "A").load();
                    List<Tag> recentMatchesN = new MatchNewsQuery(context, matchId, "N").load();
                    List<Creative> headToHeads = new MatchEventsQuery(context, matchId).load();
                    List<Range> trends = new LiveStatusQuery(context, matchId).load();
                    List<LeagueMatch> tips = new MatchScoresLoader(context, matchId).load();
                    List<Promo> percents = new AppAdsLoader(context, matchId).load();
                    // MatchStatsLoader is called with 1 and then 2 to fill the two standing slots;
                    // getTeam uses the same loader class with a team id and a size in those
                    // positions.
                    TeamDetail firstStanding = new MatchStatsLoader(context, matchId, 1).load();
                    TeamDetail secondStanding = new MatchStatsLoader(context, matchId, 2).load();
                    emitter.onNext(new Config(header, odds, totals, goals, recentMatchesA, recentMatchesN, headToHeads,
                            trends, tips, percents, firstStanding, secondStanding));
                    emitter.onCompleted();
                } catch (OperationApplicationException | RemoteException exc) {
                    String message = exc.getMessage();
                    emitter.onError(new SyncException(exc));
                } catch (IOException exc) {
                    String message = exc.getMessage();
                    emitter.onError(new UpdateException(exc));
                } catch (Exception exc) {
                    String message = exc.getMessage();
                    emitter.onError(new SyncException(exc));
                }
            } else {
                emitter.onError(new UpdateException());
            }
        });
    }

    /**
     * Refreshes countries, leagues of type 1, teams and the result list for type in one batch,
     * then reads the results with MatchesLoader using first argument 2, league 0 and the caller's
     * sort order and direction.
     */
    @Override
    public Observable<List<LeagueResult>> getResults(final boolean sync, final int type, final int sortOrder,
                                              final boolean ascending) {
        return Observable.create(emitter -> {
            if (DeviceUtil.isNetworkAvailable(context)) {
                try {
                    Logger.isLoggable(TAG, "getResults: sync=" + sync + ", sortOrder=" + sortOrder + ", ascending=" + ascending);
                    final ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                    syncCountries(operations, false /*sync*/);
                    syncLeagues(operations, false /*sync*/, 1);
                    syncTeams(operations, false /*sync*/);
                    syncResults(operations, sync, type);
                    applyOperations(operations);
                    emitter.onNext(new MatchesLoader(context, 2, type, 0, sortOrder, ascending).load());
                    emitter.onCompleted();
                } catch (OperationApplicationException | RemoteException exc) {
                    String message = exc.getMessage();
                    emitter.onError(new SyncException(exc));
                } catch (IOException exc) {
                    String message = exc.getMessage();
                    emitter.onError(new UpdateException(exc));
                }
            } else {
                emitter.onError(new UpdateException());
            }
        });
    }

    /**
     * Reads from the local database only, with no connectivity check and no sync, so it emits
     * whatever an earlier sync stored. The first campaign is emitted when LeagueListQuery finds
     * any, otherwise null, so subscribers must accept a null value.
     */
    @Override
    public Observable<Campaign> getLeague(final int leagueId, final int type) {
        return Observable.create(emitter -> {
            Logger.isLoggable(TAG, "getLeague: leagueId=" + leagueId + ", type=" + type);
            try {
                List<Campaign> campaigns = new LeagueListQuery(context, type, leagueId).query();
                emitter.onNext(campaigns.size() > 0 ? campaigns.get(0) : null);
                emitter.onCompleted();
            } catch (Exception exc) {
                Logger.isLoggable(TAG, exc.getMessage());
                emitter.onError(new SyncException(exc));
            }
        });
    }

    /**
     * Local read only: MatchStatsLoader with the team id and size, with no connectivity check; any
     * exception is logged and becomes SyncException.
     */
    @Override
    public Observable<TeamDetail> getTeam(final int teamId, final int size) {
        return Observable.create(emitter -> {
            try {
                MatchStatsLoader loader = new MatchStatsLoader(context, teamId, size);
                TeamDetail league = loader.load();
                emitter.onNext(league);
                emitter.onCompleted();
            } catch (Exception exc) {
                String message = exc.getMessage();
                Logger.logException(TAG, message, exc, false);
                emitter.onError(new SyncException(exc));
            }
        });
    }

    /**
     * Fetches a match's full history by id and converts it with MatchHistoryOperations; its log
     * lines use the name syncMatchDetailsFullHistory, which is the text to search for in logs.
     */
    public final void syncMatchHistory(ArrayList<ContentProviderOperation> operations, boolean sync, int matchId) throws IOException {
        Logger.isLoggable(TAG, "syncMatchDetailsFullHistory: sync=" + sync + ", matchId=" + matchId);
        Response<RestMatchDetailsFullHistory> response = api.service.getMatchDetailsFullHistory(
                api.trueToString(sync), String.valueOf(matchId))
        .execute();
        boolean cachedOnly = api.isCachedOnly(response.raw());
        RestMatchDetailsFullHistory fullHistory = response.body();
        if (!cachedOnly) {
            Logger.isLoggable(TAG, "syncMatchDetailsFullHistory: Fresh response. Creating Content Provider Operations");
            MatchHistoryOperations operations1 = new MatchHistoryOperations(context);
            operations1.makeOperations(fullHistory, operations);
        } else if (fullHistory != null) {
            Logger.isLoggable(TAG, "syncMatchDetailsFullHistory: Adding cached Data");
            MatchHistoryOperations operations1 = new MatchHistoryOperations(context);
            operations1.makeOperations(fullHistory, operations);
        }
    }

    /**
     * Always sends sync true, reads and discards the body, then emits a fixed message. There is no
     * connectivity check, so being offline shows up as the IOException from execute, passed to
     * onError without wrapping.
     */
    @Override
    public Observable<String> logSubs() {
        return Observable.create(emitter -> {
            try {
                Logger.isLoggable(TAG, "logSubs");
                Response<Object> response = api.service.logSubs(api.trueToString(true)).execute();
                ServiceClient.checkCached(api, response.raw());
                response.body();
                emitter.onNext("Log Subs completed");
                emitter.onCompleted();
            } catch (IOException exc) {
                String message = exc.getMessage();
                emitter.onError(exc);
            }
        });
    }

    /**
     * For a positive leagueId, syncs reference data and that league's matches, then emits a Group
     * of the league's match items and at most one advert. The log line runs before the
     * connectivity check, so an offline call is still logged.
     */
    @Override
    public Observable<Group> getLeagueMatches(final boolean sync, final int leagueId,
                                       final int type,
                                       final boolean sortByPercent) {
        return Observable.create(emitter -> {
            Logger.isLoggable(TAG, "getLeagueMatches: sync=" + sync +
                    ", leagueId=" + leagueId + ", type=" + type);
            if (DeviceUtil.isNetworkAvailable(context)) {
                try {
                    if (leagueId > 0) {
                        final ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                        syncCountries(operations, false /*sync*/);
                        syncLeagues(operations, false /*sync*/, type);
                        syncTeams(operations, false /*sync*/);
                        syncLeagueMatches(operations, sync, leagueId, type);
                        applyOperations(operations);
                    }

                    // AdPositionLoader gets 1, type and the league id here, while getMatches
                    // passes 2, type and 0.
                    AdPositionLoader adPositionLoader = new AdPositionLoader(context, 1, type, leagueId);
                    List<Detail> adPositions = adPositionLoader.load();
                    Detail advertInside = null;
                    // Only the first ad position is used, and only when the list is not empty.
                    if (CollectionUtils.isNotEmpty(adPositions)) {
                        advertInside = adPositions.get(0);
                    }
                    // Skip the advert when its app is already installed
                    if (advertInside != null && AppLauncher.isPackageInstalled(advertInside.packageName, context.getPackageManager())) {
                        advertInside = null;
                    }

                    // sortByPercent is the only sort control on this path; sort order is fixed at
                    // 0 and ascending at false.
                    MatchListLoader loader = new MatchListLoader(context, 1,
                            type, leagueId, 0, false, sortByPercent);
                    final List<MatchItem> items = loader.query();

                    // Group receives the items and either the first ad position or null, after the
                    // installed-app check above.
                    final Group group = new Group(items, advertInside);

                    emitter.onNext(group);
                    emitter.onCompleted();
                } catch (OperationApplicationException | RemoteException exc) {
                    String message = exc.getMessage();
                    emitter.onError(new SyncException(exc));
                } catch (IOException exc) {
                    String message = exc.getMessage();
                    emitter.onError(new UpdateException(exc));
                }
            } else {
                emitter.onError(new UpdateException());
            }
        });
    }

    /**
     * Requests settings with sync true and flattens countries, languages and team languages into
     * three lists, recording for each list the index of its selected entry. A null body and an
     * IOException both end in a SyncException without a cause, and there is no connectivity check.
     */
    @Override
    public Observable<ItemGroup> getSettings() {
        return Observable.create(emitter -> {
            try {
                Logger.isLoggable(TAG, "settings");
                Response<RestSettings> response = api.service.settings(api.trueToString(true)).execute();
                // The result of the cache check is discarded, so a cached settings reply is used
                // the same way as a fresh one.
                api.isCachedOnly(response.raw());
                RestSettings settings = response.body();
                if (settings != null) {
                    List<NamedValue> countries = new ArrayList<>();
                    List<Pair> languages = new ArrayList<>();
                    List<Pair> teamsLanguages = new ArrayList<>();
                    // Each selected index starts at -1 and is overwritten by every flagged entry,
                    // so it ends at the last flagged index: flags on countries 0 and 2 give 2, and
                    // no flag leaves -1.
                    int selectedCountry = -1;
                    for (int index = 0; index < settings.countries.size(); index++) {
                        RestSettingsCountry country = settings.countries.get(index);
                        if (DateUtils.parseYesNo(country.selected)) {
                            selectedCountry = index;
                        }
                        // Each entry also keeps its own selected flag, so subscribers can use
                        // either the per-entry flag or the index.
                        countries.add(new NamedValue(country.id, country.name, country.countryLocale,
                                DateUtils.parseYesNo(country.selected)));
                    }
                    int selectedLanguage = -1;
                    for (int index = 0; index < settings.languages.size(); index++) {
                        RestLanguage language = settings.languages.get(index);
                        if (DateUtils.parseYesNo(language.selected)) {
                            selectedLanguage = index;
                        }
                        languages.add(new Pair(language.id, language.languageCode, language.localLanguage,
                                DateUtils.parseYesNo(language.selected)));
                    }
                    int selectedTeamsLanguage = -1;
                    for (int index = 0; index < settings.teamsLanguages.size(); index++) {
                        RestLanguage language = settings.teamsLanguages.get(index);
                        if (DateUtils.parseYesNo(language.selected)) {
                            selectedTeamsLanguage = index;
                        }
                        // Team languages use the same Pair shape as languages, so the two loops
                        // differ only in their source list and index variable.
                        teamsLanguages.add(new Pair(language.id, language.languageCode, language.localLanguage,
                                DateUtils.parseYesNo(language.selected)));
                    }
                    emitter.onNext(new ItemGroup(countries, selectedCountry, languages, selectedLanguage, teamsLanguages,
                            selectedTeamsLanguage));
                    emitter.onCompleted();
                } else {
                    emitter.onError(new SyncException());
                }
            } catch (IOException exc) {
                String message = exc.getMessage();
                emitter.onError(new SyncException());
            }
        });
    }

    /**
     * Requests leagues for one type through filterName and converts them with LeagueOperations,
     * which also receives the type. Callers pass different types: getLeagues may turn 7 into 1,
     * getLeagueResults and getLeagueMatches pass the caller's type, and getLeagueTable,
     * getResults, getMatches and getLeagueForms pass 1.
     */
    public final void syncLeagues(ArrayList<ContentProviderOperation> operations, boolean sync, int type) throws IOException {
        Logger.isLoggable(TAG, "syncLeagues: sync=" + sync + ", type=" + type);
        Response<RestLeagueList> response = api.service.getLeagues(
                api.trueToString(sync), api.filterName(type))
        .execute();
        boolean cachedOnly = api.isCachedOnly(response.raw());
        RestLeagueList leagueList = response.body();
        if (!cachedOnly) {
            Logger.isLoggable(TAG, "syncLeagues: Fresh response. Creating Content Provider Operations");
            LeagueOperations operations1 = new LeagueOperations(context);
            operations1.makeOperations(leagueList, operations, type);
        } else if (leagueList != null) {
            Logger.isLoggable(TAG, "syncLeagues: Adding cached Data");
            LeagueOperations operations1 = new LeagueOperations(context);
            operations1.makeOperations(leagueList, operations, type);
        }
    }

    /**
     * Builds team insert rows inline from the team list. Team ids arrive as strings and are
     * parsed, so a non-numeric id throws NumberFormatException and stops the sync before any
     * operation is applied.
     */
    public final void syncTeams(ArrayList<ContentProviderOperation> operations, boolean sync) throws IOException {
        Logger.isLoggable(TAG, "syncTeams: sync=" + sync);
        Response<RestTeamList> response = api.service.getTeams(
                api.trueToString(sync))
        .execute();
        boolean cachedOnly = api.isCachedOnly(response.raw());
        RestTeamList teamList = response.body();
        if (!cachedOnly) {
            Logger.isLoggable(TAG, "syncTeams: Fresh response. Creating Content Provider Operations");
            // The timestamp is taken once before the loop, so every team row written by one call
            // shares the same updated value.
            final long updated = (new Date()).getTime();
            final List<RestTeam> teams = teamList.teams;
            for (RestTeam team : teams) {
                operations.add(ContentProviderOperation
                        .newInsert(FootballContract.Teams.CONTENT_URI)
                        .withValue("team_id", Integer.parseInt(team.id))
                        .withValue("team_name", team.name)
                        .withValue("team_logo", team.logo)
                        .withValue("updated", updated)
                        .build());
            }
        } else if (teamList != null) {
            Logger.isLoggable(TAG, "syncTeams: Adding cached Data");
            final long updated = (new Date()).getTime();
            final List<RestTeam> teams = teamList.teams;
            for (RestTeam team : teams) {
                operations.add(ContentProviderOperation
                        .newInsert(FootballContract.Teams.CONTENT_URI)
                        .withValue("team_id", Integer.parseInt(team.id))
                        .withValue("team_name", team.name)
                        .withValue("team_logo", team.logo)
                        .withValue("updated", updated)
                        .build());
            }
        }
    }

    /**
     * Global counterpart of getLeagueMatches: it always syncs countries, leagues of type 1, teams
     * and the matches for type, then reads the match items with the caller's sort order, direction
     * and percent sort. The advert is chosen by the same rule as in getLeagueMatches.
     */
    @Override
    public Observable<Group> getMatches(final boolean sync, final int type,
                                 final int sortOrder,
                                 final boolean sortOrderAscending,
                                 final boolean sortByPercent) {
        return Observable.create(emitter -> {
            if (DeviceUtil.isNetworkAvailable(context)) {
                try {
                    Logger.isLoggable(TAG, "getMatches: sync=" + sync + ", type=" + type +
                            ", sortOder=" + sortOrder + ", ascending=" + sortOrderAscending);
                    final ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                    syncCountries(operations, false /*sync*/);
                    syncLeagues(operations, false /*sync*/, 1);
                    syncTeams(operations, false /*sync*/);
                    syncMatches(operations, sync, type);
                    applyOperations(operations);

                    // The values 2, type and 0 ask for ad positions without a league id, matching
                    // the 2 and 0 passed to syncMatches' operations.
                    AdPositionLoader adPositionLoader = new AdPositionLoader(context, 2, type, 0);
                    List<Detail> adPositions = adPositionLoader.load();
                    Detail advertInside = null;
                    if (CollectionUtils.isNotEmpty(adPositions)) {
                        advertInside = adPositions.get(0);
                    }
                    // Skip the advert when its app is already installed
                    if (advertInside != null && AppLauncher.isPackageInstalled(advertInside.packageName, context.getPackageManager())) {
                        advertInside = null;
                    }

                    MatchListLoader loader = new MatchListLoader(context, 2, type, 0, sortOrder, sortOrderAscending, sortByPercent);
                    final List<MatchItem> items = loader.query();

                    final Group group = new Group(items, advertInside);

                    emitter.onNext(group);
                    emitter.onCompleted();
                } catch (OperationApplicationException | RemoteException exc) {
                    String message = exc.getMessage();
                    emitter.onError(new SyncException(exc));
                } catch (IOException exc) {
                    String message = exc.getMessage();
                    emitter.onError(new UpdateException(exc));
                }
            } else {
                emitter.onError(new UpdateException());
            }
        });
    }

    /**
     * Fetches one selected match and converts it with MatchDetailsOperations, which also gets the
     * match id; getMatchDetails applies these operations before any of its reads.
     */
    public final void syncMatchDetails(ArrayList<ContentProviderOperation> operations, boolean sync, int matchId) throws IOException {
        Logger.isLoggable(TAG, "syncMatchDetails: sync=" + sync + ", matchId=" + matchId);
        Response<RestSelectedMatch> response = api.service.getMatchDetails(
                api.trueToString(sync), String.valueOf(matchId))
        .execute();
        boolean cachedOnly = api.isCachedOnly(response.raw());
        RestSelectedMatch selectedMatch = response.body();
        if (!cachedOnly) {
            Logger.isLoggable(TAG, "syncMatchDetails: Fresh response. Creating Content Provider Operations");
            MatchDetailsOperations operations1 = new MatchDetailsOperations(context);
            operations1.makeOperations(selectedMatch, operations, matchId);
        } else if (selectedMatch != null) {
            Logger.isLoggable(TAG, "syncMatchDetails: Adding cached Data");
            MatchDetailsOperations operations1 = new MatchDetailsOperations(context);
            operations1.makeOperations(selectedMatch, operations, matchId);
        }
    }

    /**
     * League-scoped counterpart of syncResults: the league id and filterName(type) go in the
     * request, and FinalResultOperations gets 1, type and the league id, the same leading 1 that
     * getLeagueResults passes to MatchesLoader.
     */
    public final void syncLeagueResults(ArrayList<ContentProviderOperation> operations, boolean sync, int type, int leagueId) throws IOException {
        Logger.isLoggable(TAG, "syncLeagueResults: sync=" + sync + ", leagueId=" + leagueId + ", type=" + type);
        Response<RestFinalResultList> response = api.service.getLeagueResults(
                api.trueToString(sync), String.valueOf(leagueId), api.filterName(type))
        .execute();
        boolean cachedOnly = ServiceClient.checkCached(api, response.raw());
        RestFinalResultList resultList = response.body();
        if (!cachedOnly) {
            Logger.isLoggable(TAG, "syncLeagueResults: Fresh response. Creating Content Provider Operations");
            FinalResultOperations operations1 = new FinalResultOperations(context);
            operations1.makeOperations(resultList, operations, 1, type, leagueId);
        } else if (resultList != null) {
            Logger.isLoggable(TAG, "syncLeagueResults: Adding cached Data");
            FinalResultOperations operations1 = new FinalResultOperations(context);
            operations1.makeOperations(resultList, operations, 1, type, leagueId);
        }
    }

    /**
     * For a positive leagueId, syncs countries, leagues of type 1 and that league's team forms,
     * then reads the forms with StandingsLoader using the league id and size. size only affects
     * the local read; it is not sent to the server.
     */
    @Override
    public Observable<List<LeagueForm>> getLeagueForms(final boolean sync, final int leagueId, final int size) {
        return Observable.create(emitter -> {
            if (DeviceUtil.isNetworkAvailable(context)) {
                try {
                    Logger.isLoggable(TAG, "getLeagueForms: sync=" + sync + ", leagueId=" + leagueId);
                    if (leagueId > 0) {
                        final ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                        syncCountries(operations, false /*sync*/);
                        syncLeagues(operations, false /*sync*/, 1);
                        syncTeamForms(operations, sync, leagueId);
                        applyOperations(operations);
                    }

                    StandingsLoader loader = new StandingsLoader(context, leagueId, size);
                    List<LeagueForm> leagueFormList = loader.load();

                    emitter.onNext(leagueFormList);
                    emitter.onCompleted();
                } catch (OperationApplicationException | RemoteException exc) {
                    String message = exc.getMessage();
                    Logger.logException(TAG, message, exc, false);
                    emitter.onError(new SyncException(exc));
                } catch (IOException exc) {
                    String message = exc.getMessage();
                    Logger.logException(TAG, message, exc, false);
                    emitter.onError(new UpdateException(exc));
                }
            } else {
                emitter.onError(new UpdateException());
            }
        });
    }

    /**
     * Syncs only the league's stats, without refreshing countries, leagues or teams, then reads
     * them as a Layout2 through MatchDetailsQuery. A non-positive leagueId skips the sync but
     * still needs a network connection to get past the first check.
     */
    @Override
    public Observable<Layout2> getLeagueStats(final boolean sync, final int leagueId) {
        return Observable.create(emitter -> {
            if (DeviceUtil.isNetworkAvailable(context)) {
                try {
                    Logger.isLoggable(TAG, "getLeagueStats: sync=" + sync + ", leagueId=" + leagueId);
                    if (leagueId > 0) {
                        final ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                        syncLeagueStats(operations, sync, leagueId);
                        applyOperations(operations);
                    }

                    MatchDetailsQuery q = new MatchDetailsQuery(context, leagueId);
                    final Layout2 matchDetails = q.load();

                    emitter.onNext(matchDetails);
                    emitter.onCompleted();
                } catch (OperationApplicationException | RemoteException exc) {
                    String message = exc.getMessage();
                    Logger.logException(TAG, message, exc, false);
                    emitter.onError(new SyncException(exc));
                } catch (IOException exc) {
                    emitter.onError(new UpdateException(exc));
                }
            } else {
                emitter.onError(new UpdateException());
            }
        });
    }

    /**
     * Local read only: one team's results through MatchTeamResultsLoader with the percent-sort
     * flag and size, with no sync and no connectivity check.
     */
    @Override
    public Observable<List<MatchSummary>> getLeagueStandings(final int teamId, final boolean sortByPercent, final int size) {
        return Observable.create(emitter -> {
            try {
                MatchTeamResultsLoader loader = new MatchTeamResultsLoader(context, teamId, sortByPercent, size);
                List<MatchSummary> matches = loader.load();
                emitter.onNext(matches);
                emitter.onCompleted();
            } catch (Exception exc) {
                String message = exc.getMessage();
                Logger.logException(TAG, message, exc, false);
                emitter.onError(new SyncException(exc));
            }
        });
    }

    /**
     * Syncs one team's details, then builds a Catalog from five local reads. A positive leagueId
     * becomes a one-element array for the match and stats loaders, otherwise the array stays null,
     * while MatchListQuery receives the raw leagueId either way.
     */
    @Override
    public Observable<Catalog> getTeamDetails(final boolean sync, final int teamId, final int leagueId, final int size) {
        return Observable.create(emitter -> {
            if (DeviceUtil.isNetworkAvailable(context)) {
                try {
                    ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                    syncTeamDetails(operations, sync, teamId);
                    applyOperations(operations);
                    // Example: leagueId 12 gives {12}; 0 or a negative value leaves leagueIds
                    // null.
                    int[] leagueIds = null;
                    if (leagueId > 0) {
                        leagueIds = new int[]{leagueId};
                    }
                    // TeamListQuery must return at least one row, since get(0) on an empty list
                    // throws IndexOutOfBoundsException.
                    emitter.onNext(new Catalog(new TeamListQuery(context, teamId).load().get(0),
                            new MatchListQuery(context, teamId, leagueId).load(),
                            new LeaguesLoader(context, teamId).load(),
                            new LeagueMatchesLoader(context, teamId, leagueIds, size).load(),
                            new TeamStatsLoader(context, teamId, leagueIds).load()));
                    emitter.onCompleted();
                } catch (RemoteException | OperationApplicationException exc) {
                    String message = exc.getMessage();
                    emitter.onError(new SyncException(exc));
                } catch (IOException exc) {
                    String message = exc.getMessage();
                    emitter.onError(new UpdateException(exc));
                }
            } else {
                emitter.onError(new UpdateException());
            }
        });
    }

    /**
     * Local read only: re-filters a team's results by the given league ids and size with
     * LeagueMatchesLoader, the same loader getTeamDetails uses, and without any sync.
     */
    @Override
    public Observable<List<MatchSummary>> getTeamResults(final boolean sync, final int teamId, final int size,
                                                  final int[] leagueIds) {
        return Observable.create(emitter -> {
            try {
                emitter.onNext(new LeagueMatchesLoader(context, teamId, leagueIds, size).load());
                emitter.onCompleted();
            } catch (Exception exc) {
                String message = exc.getMessage();
                emitter.onError(new SyncException(exc));
            }
        });
    }

    /**
     * Local read of a team's stats for the given league ids through TeamStatsLoader, the same
     * loader getTeamDetails uses; no network is involved.
     */
    @Override
    public Observable<List<TeamDetail>> getTeamStandings(final boolean sync, final int teamId, final int[] leagueIds) {
        return Observable.create(emitter -> {
            try {
                emitter.onNext(new TeamStatsLoader(context, teamId, leagueIds).load());
                emitter.onCompleted();
            } catch (Exception exc) {
                String message = exc.getMessage();
                emitter.onError(new SyncException(exc));
            }
        });
    }

    /**
     * Fetches the info menu and maps each item to a Metadata, parsing its id as an int. A null
     * body yields an empty list rather than an error, and a non-numeric id throws
     * NumberFormatException.
     */
    @Override
    public Observable<List<Metadata>> getInfoMenu(final boolean sync) {
        return Observable.create(emitter -> {
            if (DeviceUtil.isNetworkAvailable(context)) {
                try {
                    Response<RestInfoMenu> response = api.service.getInfoMenu(api.trueToString(sync)).execute();
                ServiceClient.checkCached(api, response.raw());
                    RestInfoMenu infoMenu = response.body();
                    List<Metadata> items = new ArrayList<>();
                    if (infoMenu != null) {
                        for (RestInfoMenu.RestInfoMenuItem item : infoMenu.items) {
                            items.add(new Metadata(Integer.parseInt(item.id), item.name, item.url, item.logo,
                                    item.infoType));
                        }
                    }
                    emitter.onNext(items);
                    emitter.onCompleted();
                } catch (IOException exc) {
                    Logger.logException(TAG, exc.getMessage(), exc, false);
                    emitter.onError(new UpdateException(exc));
                }
            } else {
                emitter.onError(new UpdateException());
            }
        });
    }

    /**
     * Registers a purchase action for a product and emits whether the first sales entry reports
     * ok. Because the Response is untyped, the body is cast to RestSalesResponse; the reply must
     * hold at least one sales entry, and an IOException reaches the subscriber unwrapped.
     */
    @Override
    public Observable<Boolean> postPurchaseInfo(final String action, final String product) {
        return Observable.create(emitter -> {
            try {
                Logger.isLoggable(TAG, "postPurchaseInfo: action=" + action + ", product=" + product);
                Response response = api.service.registerPurchase(api.trueToString(true), action, product).execute();
                ServiceClient.checkCached(api, response.raw());
                emitter.onNext(Boolean.valueOf(((RestSalesResponse) response.body()).sales.get(0).isOk()));
                emitter.onCompleted();
            } catch (IOException exc) {
                String message = exc.getMessage();
                emitter.onError(exc);
            }
        });
    }

    /**
     * Sends the order id, package name and purchase time, discards the body and emits a fixed
     * message; like the other reporting calls, it has no connectivity check and passes IOException
     * through unwrapped.
     */
    @Override
    public Observable<String> logPurchaseInfo(final String orderId, final String packageName, final String purchaseTime) {
        return Observable.create(emitter -> {
            try {
                Logger.isLoggable(TAG, "logPurchaseInfo: orderId=" + orderId + ", packageName=" + packageName
                        + ", purchaseTime=" + purchaseTime);
                Response<Object> response = api.service.logPurchaseData(api.trueToString(true), orderId, packageName,
                        purchaseTime).execute();
                ServiceClient.checkCached(api, response.raw());
                response.body();
                emitter.onNext("Log Purchase info completed");
                emitter.onCompleted();
            } catch (IOException exc) {
                String message = exc.getMessage();
                emitter.onError(exc);
            }
        });
    }

    /**
     * Reports one ad id, turned into a string, with the same request-and-discard pattern as
     * logSubs.
     */
    @Override
    public Observable<String> adDump(final int adId) {
        return Observable.create(emitter -> {
            try {
                Logger.isLoggable(TAG, "adDump");
                String id = String.valueOf(adId);
                Response<Object> response = api.service.adDump(api.trueToString(true), id).execute();
                ServiceClient.checkCached(api, response.raw());
                response.body();
                emitter.onNext("Ad dump completed");
                emitter.onCompleted();
            } catch (IOException exc) {
                String message = exc.getMessage();
                emitter.onError(exc);
            }
        });
    }

    /**
     * Same request-and-discard pattern with no argument beyond the sync flag, which is always
     * true.
     */
    @Override
    public Observable<String> logEmpty() {
        return Observable.create(emitter -> {
            try {
                Logger.isLoggable(TAG, "logEmpty");
                Response<Object> response = api.service.logEmpty(api.trueToString(true)).execute();
                ServiceClient.checkCached(api, response.raw());
                response.body();
                emitter.onNext("Log Empty completed");
                emitter.onCompleted();
            } catch (IOException exc) {
                String message = exc.getMessage();
                emitter.onError(exc);
            }
        });
    }

    /**
     * Reports which help page was opened, then emits a fixed message once the body has been read.
     */
    @Override
    public Observable<String> openHelp(final String page) {
        return Observable.create(emitter -> {
            try {
                Logger.isLoggable(TAG, "openHelp: page=" + page);
                Response<Object> response = api.service.openHelp(api.trueToString(true), page).execute();
                ServiceClient.checkCached(api, response.raw());
                response.body();
                emitter.onNext("Open help completed");
                emitter.onCompleted();
            } catch (IOException exc) {
                String message = exc.getMessage();
                emitter.onError(exc);
            }
        });
    }

    /**
     * Requests the tutorial entries for the given screen size and emits their URLs as a String
     * array, one slot per entry.
     */
    @Override
    public Observable<String[]> openTutorial(final ScreenSize screenSize) {
        return Observable.create(emitter -> {
            try {
                Logger.isLoggable(TAG, "openTutorial");
                Response<RestTutorial> response = api.service.openTutorial(api.trueToString(true), screenSize).execute();
                ServiceClient.checkCached(api, response.raw());
                RestTutorial tutorial = response.body();
                String[] urls;
                // An empty or missing tutorial list produces an empty array rather than null. The
                // array keeps the server's order.
                if (CollectionUtils.isNotEmpty(tutorial.tutorial)) {
                    // Example: three entries give an array of length 3 whose slot 0 holds the
                    // first entry's url.
                    urls = new String[tutorial.tutorial.size()];
                    int size = tutorial.tutorial.size();
                    for (int index = 0; index < size; index++) {
                        urls[index] = tutorial.tutorial.get(index).url;
                    }
                } else {
                    urls = new String[0];
                }
                emitter.onNext(urls);
                emitter.onCompleted();
            } catch (IOException exc) {
                String message = exc.getMessage();
                emitter.onError(exc);
            }
        });
    }

    @Override
    public Observable<PurchaseValidation> validatePurchase(final String productId, final String purchaseToken,
                                                    final String orderId, final String packageName) {
        return Observable.create(emitter -> {
            try {
                Logger.isLoggable(TAG, "validatePurchase");
                ValidatePurchaseRequest request = new ValidatePurchaseRequest(productId, purchaseToken, orderId, packageName);
                Response<ValidatePurchaseResponse> response = api.service.validatePurchase(api.trueToString(true), request)
                        .execute();
                ServiceClient.checkCached(api, response.raw());
                ValidatePurchaseResponse validation = response.body();
                // The three Y/N fields become booleans through DateUtils.parseYesNo and are passed
                // in the order valid first, then the two send flags.
                emitter.onNext(new PurchaseValidation(DateUtils.parseYesNo(validation.isValid),
                        DateUtils.parseYesNo(validation.sendPushwoosh), DateUtils.parseYesNo(validation.sendAppsflyer)));
                emitter.onCompleted();
            } catch (IOException exc) {
                String message = exc.getMessage();
                emitter.onError(exc);
            }
        });
    }

    /**
     * Fetches the country list and converts it with CountryOperations. Each getter in this class
     * that refreshes reference data calls it first, so country operations head the batch.
     */
    public final void syncCountries(ArrayList<ContentProviderOperation> operations, boolean sync) throws IOException {
        Logger.isLoggable(TAG, "syncCountries: sync=" + sync);
        Response<RestCountryList> response = api.service.getCountries(
                api.trueToString(sync))
        .execute();
        boolean cachedOnly = api.isCachedOnly(response.raw());
        RestCountryList countryList = response.body();
        if (!cachedOnly) {
            Logger.isLoggable(TAG, "syncCountries: Fresh response. Creating Content Provider Operations");
            CountryOperations countryOperations = new CountryOperations(context);
            countryOperations.makeOperations(countryList, operations);
        } else if (countryList != null) {
            Logger.isLoggable(TAG, "syncCountries: Adding cached Data");
            CountryOperations countryOperations = new CountryOperations(context);
            countryOperations.makeOperations(countryList, operations);
        }
    }

    /**
     * Fetches one league's matches filtered by type and converts them with LeagueMatchOperations
     * using 1, type and the league id, where syncMatches uses 2, type and 0.
     */
    public final void syncLeagueMatches(ArrayList<ContentProviderOperation> operations, boolean sync, int leagueId, int type) throws IOException {
        Logger.isLoggable(TAG, "syncLeagueMatches: sync=" + sync + ", leagueId=" + leagueId + ", type=" + type);
        Response<RestLeagueMatchList> response = api.service.getLeagueMatches(
                api.trueToString(sync), String.valueOf(leagueId), api.filterName(type))
        .execute();
        boolean cachedOnly = ServiceClient.checkCached(api, response.raw());
        RestLeagueMatchList leagueMatchList = response.body();
        if (!cachedOnly) {
            Logger.isLoggable(TAG, "syncLeagueMatches: Fresh response. Creating Content Provider Operations");
            LeagueMatchOperations operations1 = new LeagueMatchOperations(context);
            operations1.makeOperations(leagueMatchList, operations, 1, type, leagueId);
        } else if (leagueMatchList != null) {
            Logger.isLoggable(TAG, "syncLeagueMatches: Adding cached Data");
            LeagueMatchOperations operations1 = new LeagueMatchOperations(context);
            operations1.makeOperations(leagueMatchList, operations, 1, type, leagueId);
        }
    }

    /**
     * Fetches one league's stats and converts them with LeagueStatsOperations, which also gets the
     * league id.
     */
    public final void syncLeagueStats(ArrayList<ContentProviderOperation> operations, boolean sync, int leagueId) throws IOException {
        Logger.isLoggable(TAG, "syncLeagueStats: sync=" + sync + ", leagueId=" + leagueId);
        Response<RestLeagueStatsList> response = api.service.getLeagueStats(
                api.trueToString(sync), String.valueOf(leagueId))
        .execute();
        boolean cachedOnly = api.isCachedOnly(response.raw());
        RestLeagueStatsList leagueStatsList = response.body();
        if (!cachedOnly) {
            Logger.isLoggable(TAG, "syncLeagueStats: Fresh response. Creating Content Provider Operations");
            LeagueStatsOperations operations1 = new LeagueStatsOperations(context);
            operations1.makeOperations(leagueStatsList, operations, leagueId);
        } else if (leagueStatsList != null) {
            Logger.isLoggable(TAG, "syncLeagueStats: Adding cached Data");
            LeagueStatsOperations operations1 = new LeagueStatsOperations(context);
            operations1.makeOperations(leagueStatsList, operations, leagueId);
        }
    }

    /**
     * Writes the collected operations through ContentResolver.applyBatch on the app's provider
     * authority, in list order. It is the one step in this class that writes what the sync helpers
     * prepared, so they change nothing in the database until it runs; a failing operation surfaces
     * as OperationApplicationException or RemoteException.
     */
    public final void applyOperations(final ArrayList<ContentProviderOperation> operations) throws RemoteException, OperationApplicationException {
        context.getContentResolver().applyBatch("com.welritix.apps.android.football.provider", operations);
    }

    /**
     * Encodes an installed-app check as "Y" or "N" for the config request; getConfig2 sends null
     * instead where a flag does not apply.
     */
    public final String toFlag(final boolean packageInstalled) {
        return packageInstalled ? "Y" : "N";
    }
}

/*
 * Declares the app's asynchronous data calls. Each returns an rx Observable of a model type, a
 * list of model types, a String, a String array or a Boolean. Many calls take a leading boolean
 * sync flag, followed by ids, sizes or sort settings. ConfigLoader, TileRequest,
 * FetchStringRequest and SignInRequest reach these calls through FootballRepositoryImpl, and each
 * of them chooses its own io and main-thread schedulers.
 */
package app.data.api;

import app.data.model.Bundle2;
import app.data.model.CacheSettings;
import app.data.model.Campaign;
import app.data.model.Catalog;
import app.data.model.Config;
import app.data.model.Group;
import app.data.model.ItemGroup;
import app.data.model.Layout2;
import app.data.model.League;
import app.data.model.LeagueForm;
import app.data.model.LeagueResult;
import app.data.model.MatchSummary;
import app.data.model.Metadata;
import app.data.model.PageLayout;
import app.data.model.PurchaseValidation;
import app.data.model.ScreenSize;
import app.data.model.TeamDetail;

import java.util.List;

import rx.Observable;

/**
 * The API handed to every request; callers cast it to the concrete repository.
 */
public interface ApiProvider {

    Observable<CacheSettings> getConfig2(ScreenSize screenSize, String androidId, String versionName, String appStartCounter);

    Observable<List<Campaign>> getLeagues(boolean sync, int type);

    Observable<List<League>> getLeagueTable(boolean sync, int leagueId, int type);

    Observable<Bundle2> getLeagueDetails(boolean sync, int matchId, int type);

    Observable<List<LeagueResult>> getLeagueResults(boolean sync, int leagueId, int type);

    Observable<PageLayout> getResultDetails(boolean sync, int resultId);

    Observable<Config> getMatchDetails(boolean sync, int matchId);

    Observable<List<LeagueResult>> getResults(boolean sync, int type, int sortOrder, boolean ascending);

    /**
     * TileRequest.fetchTile passes its tileId and siteId here as leagueId and type.
     */
    Observable<Campaign> getLeague(int leagueId, int type);

    Observable<TeamDetail> getTeam(int teamId, int size);

    Observable<String> logSubs();

    Observable<Group> getLeagueMatches(boolean sync, int leagueId, int type, boolean sortByPercent);

    Observable<ItemGroup> getSettings();

    /**
     * ConfigLoader passes its five arguments here unchanged and in the same order.
     */
    Observable<Group> getMatches(boolean sync, int type, int sortOrder, boolean sortOrderAscending, boolean sortByPercent);

    Observable<List<LeagueForm>> getLeagueForms(boolean sync, int leagueId, int size);

    Observable<Layout2> getLeagueStats(boolean sync, int leagueId);

    Observable<List<MatchSummary>> getLeagueStandings(int teamId, boolean sortByPercent, int size);

    Observable<Catalog> getTeamDetails(boolean sync, int teamId, int leagueId, int size);

    Observable<List<MatchSummary>> getTeamResults(boolean sync, int teamId, int size, int[] leagueIds);

    Observable<List<TeamDetail>> getTeamStandings(boolean sync, int teamId, int[] leagueIds);

    Observable<List<Metadata>> getInfoMenu(boolean sync);

    Observable<Boolean> postPurchaseInfo(String action, String product);

    Observable<String> logPurchaseInfo(String orderId, String packageName, String purchaseTime);

    /**
     * FetchStringRequest.fetch passes its limit argument here as adId.
     */
    Observable<String> adDump(int adId);

    Observable<String> logEmpty();

    Observable<String> openHelp(String page);

    Observable<String[]> openTutorial(ScreenSize screenSize);

    /**
     * SignInRequest.signIn maps sk, data, signature and source by position onto productId,
     * purchaseToken, orderId and packageName.
     */
    Observable<PurchaseValidation> validatePurchase(String productId, String purchaseToken, String orderId, String packageName);
}

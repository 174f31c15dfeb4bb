/*
 * Retrofit interface for the backend API. Each method maps to a path relative to the Retrofit base
 * URL and returns a Call that does nothing until it is executed or enqueued. Almost every request
 * carries a "sync" query value; getConfig is the only one without it and identifies the install
 * through its own parameters. Lists of excluded leagues are sent as request bodies on the POST
 * endpoints.
 */
package com.welritix.apps.android.betdata.data.rest;

import com.welritix.apps.android.betdata.data.rest.model.RestAppConfigList;
import com.welritix.apps.android.betdata.data.rest.model.RestCountryList;
import com.welritix.apps.android.betdata.data.rest.model.RestFinalResultList;
import com.welritix.apps.android.betdata.data.rest.model.RestFinalResultWithEvents;
import com.welritix.apps.android.betdata.data.rest.model.RestInfoMenu;
import com.welritix.apps.android.betdata.data.rest.model.RestLeagueList;
import com.welritix.apps.android.betdata.data.rest.model.RestLeagueMatchList;
import com.welritix.apps.android.betdata.data.rest.model.RestLeagueStatsList;
import com.welritix.apps.android.betdata.data.rest.model.RestLeagueTableList;
import com.welritix.apps.android.betdata.data.rest.model.RestMatchDetailsFullHistory;
import com.welritix.apps.android.betdata.data.rest.model.RestSalesResponse;
import com.welritix.apps.android.betdata.data.rest.model.RestSelectedMatch;
import com.welritix.apps.android.betdata.data.rest.model.RestSettings;
import com.welritix.apps.android.betdata.data.rest.model.RestTeamDetails;
import com.welritix.apps.android.betdata.data.rest.model.RestTeamFormList;
import com.welritix.apps.android.betdata.data.rest.model.RestTeamList;
import com.welritix.apps.android.betdata.data.rest.model.RestTutorial;
import com.welritix.apps.android.betdata.data.rest.model.ValidatePurchaseResponse;
import com.welritix.apps.android.betdata.data.rest.request.RestExcludedLeagues;
import com.welritix.apps.android.betdata.data.rest.request.ValidatePurchaseRequest;

import app.data.model.ScreenSize;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ServiceApi {

    @GET("config/settings.php")
    Call<RestSettings> settings(@Query("sync") String id);

    @GET("info/info_links.php")
    Call<RestInfoMenu> getInfoMenu(@Query("sync") String id);

    @GET("leagues/leagues.php")
    Call<RestLeagueList> getLeagues(@Query("sync") String id,@Query("tab") String mode);

    @GET("leagues/countries.php")
    Call<RestCountryList> getCountries(@Query("sync") String id);

    @GET("leagues/league_stats.php")
    Call<RestLeagueStatsList> getLeagueStats(@Query("sync") String id, @Query("id") String idString);

    /**
     * The RestExcludedLeagues body is turned into the request body by whichever converter the
     * Retrofit instance is built with.
     */
    @POST("matches/matches.php")
    Call<RestLeagueMatchList> getMatches(@Query("sync") String id, @Query("tab") String mode, @Body RestExcludedLeagues body);

    @POST("results/results.php")
    Call<RestFinalResultList> getResults(@Query("sync") String id, @Query("tab") String mode, @Body RestExcludedLeagues body);

    @GET("results/match_events.php")
    Call<RestFinalResultWithEvents> getResultWithEvents(@Query("sync") String id, @Query("id") String idString);

    /**
     * ScreenSize is not a String, so Retrofit turns it into text with its converter, by default
     * through toString(). The three has_* flags are sent as strings, not booleans.
     */
    @POST("config/config.php")
    Call<RestAppConfigList> getConfig(@Query("scr") ScreenSize scr, @Query("product") String product,@Query("pDate") String pDate,
                                      @Query("oid") String orderIdentifier,@Query("has_betdata") String has_betdata,
                                      @Query("has_footballdata") String has_footballdata,@Query("has_basketdata") String has_basketdata,
                                      @Body RestExcludedLeagues body);

    @GET("teams/teams.php")
    Call<RestTeamList> getTeams(@Query("sync") String id);

    /**
     * Records a purchase action with a GET request; the server's reply is read into
     * RestSalesResponse.
     */
    @GET("info/sales.php")
    Call<RestSalesResponse> registerPurchase(@Query("sync") String id, @Query("action") String action,@Query("product") String
                                             product);

    /**
     * With Call<Object> the response body is parsed into a generic Object, so these logging calls
     * need no fixed reply shape.
     */
    @GET("info/sdata.php")
    Call<Object> logPurchaseData(@Query("sync") String id,@Query("oid") String orderIdentifier,@Query("product") String product,
                                 @Query("ptm") String purchaseTime);

    /**
     * Same path as getTeamForms below but with no "which" parameter, so the two calls are told
     * apart only by that value.
     */
    @GET("leagues/tables.php")
    Call<RestLeagueTableList> getLeagueTables(@Query("sync") String id,@Query("id") String idString,@Query("tab") String mode);

    @GET("leagues/league_results.php")
    Call<RestFinalResultList> getLeagueResults(@Query("sync") String id,@Query("id") String idString,@Query("tab") String mode);

    @GET("leagues/league_matches.php")
    Call<RestLeagueMatchList> getLeagueMatches(@Query("sync") String id,@Query("id") String idString,@Query("tab") String mode);

    @GET("leagues/league_teams.php")
    Call<RestTeamList> getLeagueTeams(@Query("sync") String id,@Query("id") String idString);

    @GET("leagues/tables.php?which=form")
    Call<RestTeamFormList> getTeamForms(@Query("sync") String id,@Query("id") String idString, @Query("tab") String mode);

    @GET("info/open_help.php")
    Call<Object> openHelp(@Query("sync") String id,@Query("apage") String appOpenPage);

    @GET("info/tutorial.php")
    Call<RestTutorial> openTutorial(@Query("sync") String id,@Query("scr") ScreenSize scr);

    /**
     * Sends only the sync value to the empty endpoint and expects no particular reply.
     */
    @GET("info/empty.php")
    Call<Object> logEmpty(@Query("sync") String id); // empty log

    @GET("info/subs.php")
    Call<Object> logSubs(@Query("sync") String id);

    /**
     * The id parameter is the match whose details are fetched, paired with matches/history.php
     * below for the full history.
     */
    @GET("matches/selected_match.php")
    Call<RestSelectedMatch> getMatchDetails(@Query("sync") String id, @Query("id") String idString);

    @GET("matches/history.php")
    Call<RestMatchDetailsFullHistory> getMatchDetailsFullHistory(@Query("sync") String id, @Query("id") String idString);

    @GET("teams/selected_team.php")
    Call<RestTeamDetails> getTeamDetails(@Query("sync") String id, @Query("id") String idString);

    @GET("info/ad_dump.php")
    Call<Object> adDump(@Query("sync") String id, @Query("ad_type") String adType);

    /**
     * Posts the purchase data in the body so the server can check it and answer with a
     * ValidatePurchaseResponse.
     */
    @POST("config/gvalidation.php")
    Call<ValidatePurchaseResponse> validatePurchase(@Query("sync") String id, @Body ValidatePurchaseRequest body);

}

/*
 * Binds one match event from JSON; only the team index is numeric, and the rest stay strings.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

public class RestFinalEvent {
    @SerializedName("event_team_index")
    public int teamIndex;

    @SerializedName("event_type")
    public String eventType;

    @SerializedName("event_time")
    public String eventTime;

    @SerializedName("event_time_plus")
    public String eventTimePlus;

    @SerializedName("event_player")
    public String eventPlayer;

    @SerializedName("event_score")
    public String eventScore;

    @SerializedName("event_half")
    public String eventHalf;

    /**
     * Kept as a string, so ordering by it compares text and puts "10" before "9" unless it is
     * parsed first.
     */
    @SerializedName("sort_index")
    public String sortIndex;
}

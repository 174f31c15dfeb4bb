/*
 * Gson fills the lists from the JSON file, and load then runs check, which fills the four id maps
 * in order: countries, leagues, teams, then matches. Each loop looks up maps filled by the earlier
 * loops, so duplicate or non-numeric ids and references to unknown countries, leagues or teams are
 * rejected with IllegalArgumentException. Every odd and tip is parsed, and so are the full-time
 * and half-time scores of finished matches, so bad values fail at load time. A live match without
 * a live block gets a default Live. CHRONO orders matches by day offset, then HH:mm time, then
 * numeric id.
 */
package scoreserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The score server's data file, read with Gson, checked and indexed by id. The format is
 * described in the top comment of {@link ScoreServer}.
 */
final class ScoreData {
    JsonObject config;
    List<Country> countries = new ArrayList<>();
    List<League> leagues = new ArrayList<>();
    List<Team> teams = new ArrayList<>();
    List<Match> matches = new ArrayList<>();
    Settings settings = new Settings();
    List<JsonObject> info = new ArrayList<>();
    List<String> tutorial = new ArrayList<>();
    @SerializedName("show_ads")
    List<JsonObject> showAds = new ArrayList<>();

    final transient Map<String, Country> countryById = new HashMap<>();
    final transient Map<String, League> leagueById = new HashMap<>();
    final transient Map<String, Team> teamById = new HashMap<>();
    final transient Map<String, Match> matchById = new HashMap<>();

    static final class Country {
        String id, name, logo = "";
    }

    static final class League {
        String id, name, country, logo = "";
        boolean cup;
        @SerializedName("default")
        boolean isDefault;
        boolean locked;
        /** Optional: group name to team ids. Without it the whole league is one group named after the league. */
        Map<String, List<String>> groups;
    }

    static final class Team {
        String id, name, logo = "", league;
    }

    static final class Match {
        String id, league, home, away;
        int day;
        String time = "00:00";
        /** "finished", "live" or "upcoming". */
        String state;
        String ft = "", ht = "", et = "", pen = "";
        String[] odds = {"0", "0", "0"};
        String[] tips = {"0", "0", "0"};
        boolean vip, locked;
        @SerializedName("vip_message")
        String vipMessage = "";
        Live live;
        List<Event> events = new ArrayList<>();
        List<News> news = new ArrayList<>();

        boolean finished() { return "finished".equals(state); }

        boolean isLive() { return "live".equals(state); }

        boolean upcoming() { return "upcoming".equals(state); }

        LocalDate date(LocalDate today) { return today.plusDays(day); }

        /** Final score as {home, away}; only for finished matches. */
        int[] score() {
            return parseScore(ft);
        }

        boolean involves(String teamId) {
            return home.equals(teamId) || away.equals(teamId);
        }
    }

    static final class Live {
        String score = "0-0", minute = "-1", status = "1";
        @SerializedName("home_red")
        String homeRed = "0";
        @SerializedName("away_red")
        String awayRed = "0";
        @SerializedName("goal_flag")
        String goalFlag = "N";
        boolean highlight;
    }

    static final class Event {
        int side;
        String type, min = "0", plus = "0", half = "1", player = "", score = "";
    }

    static final class News {
        String category = "", type = "1", team = "1", text = "";
    }

    static final class Settings {
        List<JsonObject> languages = new ArrayList<>();
        @SerializedName("names_languages")
        List<JsonObject> namesLanguages = new ArrayList<>();
        List<JsonObject> countries = new ArrayList<>();
    }

    /** Chronological order: day, then time, then id. */
    static final Comparator<Match> CHRONO = Comparator.<Match>comparingInt(m -> m.day)
            .thenComparing(m -> m.time).thenComparing(m -> Integer.parseInt(m.id));

    static int[] parseScore(String s) {
        String[] p = s == null ? new String[0] : s.split("-");
        if (p.length != 2) {
            throw new IllegalArgumentException("score must look like 2-1, got '" + s + "'");
        }
        return new int[]{Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim())};
    }

    static ScoreData load(File file) throws IOException {
        String text = Files.readString(file.toPath(), StandardCharsets.UTF_8);
        ScoreData d;
        try {
            d = new Gson().fromJson(text, ScoreData.class);
        } catch (JsonParseException e) {
            throw new IllegalArgumentException(file + ": " + e.getMessage(), e);
        }
        if (d == null) {
            throw new IllegalArgumentException(file + " is empty");
        }
        d.check();
        return d;
    }

    private void check() {
        require(config != null, "config is missing");
        String section = config.has("first_section") ? config.get("first_section").getAsString() : "";
        require(section.matches("[1-4]"), "config.first_section must be \"1\"..\"4\"");
        for (Country c : countries) {
            require(countryById.put(id(c.id, "country"), c) == null, "duplicate country id " + c.id);
        }
        for (League l : leagues) {
            require(leagueById.put(id(l.id, "league"), l) == null, "duplicate league id " + l.id);
            require(countryById.containsKey(l.country), "league " + l.id + ": unknown country " + l.country);
        }
        for (Team t : teams) {
            require(teamById.put(id(t.id, "team"), t) == null, "duplicate team id " + t.id);
            require(leagueById.containsKey(t.league), "team " + t.id + ": unknown league " + t.league);
        }
        for (League l : leagues) {
            if (l.groups != null) {
                l.groups.values().forEach(ids -> ids.forEach(
                        t -> require(teamById.containsKey(t), "league " + l.id + " groups: unknown team " + t)));
            }
        }
        for (Match m : matches) {
            String what = "match " + m.id;
            require(matchById.put(id(m.id, "match"), m) == null, "duplicate match id " + m.id);
            require(leagueById.containsKey(m.league), what + ": unknown league " + m.league);
            require(teamById.containsKey(m.home) && teamById.containsKey(m.away), what + ": unknown team");
            require(m.finished() || m.isLive() || m.upcoming(), what + ": state must be finished, live or upcoming");
            require(m.time.matches("\\d\\d:\\d\\d"), what + ": time must be HH:mm");
            require(m.odds.length == 3 && m.tips.length == 3, what + ": odds and tips need 3 values (1, X, 2)");
            for (String v : m.odds) Double.parseDouble(v);
            for (String v : m.tips) Double.parseDouble(v);
            if (m.finished()) {
                parseScore(m.ft);
                parseScore(m.ht);
            }
            if (m.isLive() && m.live == null) {
                m.live = new Live();
            }
        }
    }

    private static String id(String id, String what) {
        require(id != null && id.matches("\\d+"), what + " id must be a numeric string, got " + id);
        return id;
    }

    private static void require(boolean ok, String message) {
        if (!ok) {
            throw new IllegalArgumentException("data file: " + message);
        }
    }
}

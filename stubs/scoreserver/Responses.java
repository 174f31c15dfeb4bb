/*
 * Turns the loaded ScoreData into the JSON-ready maps and lists of each endpoint, all built with
 * obj so that keys keep their insertion order. A tab name becomes a Match predicate, select
 * filters and sorts the matches with it, and a row builder such as head, leagueMatchRow or
 * resultRow shapes each match. League tables, forms and standings are recomputed from finished
 * matches on every call: three points for a win and one for a draw. Rows are ordered by points,
 * goal difference and goals scored, highest first, then by team name. A missing id gives HttpError
 * 400 and an unknown one 404. Match dates are today plus the match's day offset.
 */
package scoreserver;

import scoreserver.ScoreData.Event;
import scoreserver.ScoreData.League;
import scoreserver.ScoreData.Match;
import scoreserver.ScoreData.News;
import scoreserver.ScoreData.Team;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Builds every answer of the score server from the data and the request. One instance serves one
 * request; "today" is the UTC date the request came in. Answers are maps and lists that Gson
 * writes as JSON, with the keys of the app's Rest* models.
 */
final class Responses {
    private final ScoreData d;
    private final LocalDate today;

    Responses(ScoreData d, LocalDate today) {
        this.d = d;
        this.today = today;
    }

    /** Thrown for answers other than 200; the server turns it into a JSON error. */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    // ---------------------------------------------------------------- scopes of the tabs

    private boolean isToday(Match m) {
        return m.day == 0;
    }

    /** Not-finished match lists (matches.php, league_matches.php). */
    private Predicate<Match> openScope(String tab) {
        Predicate<Match> open = m -> !m.finished();
        switch (tab == null ? "all" : tab) {
            case "today": return open.and(this::isToday);
            case "livenow": return Match::isLive;
            case "nextdays": return m -> m.upcoming() && m.day > 0;
            case "vip": return open.and(m -> m.vip);
            case "onlyX": return open.and(Responses::drawTipped);
            default: return open; // all, active
        }
    }

    /** Which matches a league counts in leagues.php for the tab. */
    private Predicate<Match> leagueScope(String tab) {
        switch (tab == null ? "all" : tab) {
            case "all": return m -> true;
            case "today": return this::isToday;
            default: return openScope(tab); // active = live or upcoming, livenow, nextdays, vip, onlyX
        }
    }

    /** Finished match lists (results.php, league_results.php). */
    private Predicate<Match> resultScope(String tab) {
        switch (tab == null ? "all" : tab) {
            case "today": return m -> m.finished() && isToday(m);
            case "vip": return m -> m.finished() && m.vip;
            default: return Match::finished;
        }
    }

    /** onlyX: the tipsters' draw percent is the highest of the three. */
    private static boolean drawTipped(Match m) {
        double x = Double.parseDouble(m.tips[1]);
        return x >= Double.parseDouble(m.tips[0]) && x >= Double.parseDouble(m.tips[2]);
    }

    // ---------------------------------------------------------------- lookups

    private static <T> T find(Map<String, T> byId, String id, String what) {
        if (id == null || id.isEmpty()) throw new HttpError(400, "missing query parameter id");
        T found = byId.get(id);
        if (found == null) throw new HttpError(404, "unknown " + what + " id " + id);
        return found;
    }

    private List<Match> select(Predicate<Match> p, Comparator<Match> order) {
        return d.matches.stream().filter(p).sorted(order).collect(Collectors.toList());
    }

    private static final Comparator<Match> NEWEST_FIRST = ScoreData.CHRONO.reversed();

    /** The team's finished matches before {@code before} (or all, when null), newest first. */
    private List<Match> teamFinished(String teamId, Match before) {
        return select(m -> m.finished() && m.involves(teamId)
                && (before == null || ScoreData.CHRONO.compare(m, before) < 0), NEWEST_FIRST);
    }

    /** Finished meetings of the match's two teams (either side at home) before it, newest first. */
    private List<Match> headToHead(Match x) {
        return select(m -> m.finished() && m.involves(x.home) && m.involves(x.away)
                && ScoreData.CHRONO.compare(m, x) < 0, NEWEST_FIRST);
    }

    // ---------------------------------------------------------------- reference data

    Object config() {
        return obj("config", List.of(d.config));
    }

    Object countries() {
        return obj("countries", d.countries.stream()
                .map(c -> obj("id", c.id, "name", c.name, "logo", c.logo)).collect(Collectors.toList()));
    }

    Object teams(String leagueId) {
        List<Team> list = leagueId == null ? d.teams : teamsOf(find(d.leagueById, leagueId, "league"));
        return obj("teams", list.stream().map(this::teamRow).collect(Collectors.toList()));
    }

    private List<Team> teamsOf(League l) {
        return d.teams.stream().filter(t -> t.league.equals(l.id)).collect(Collectors.toList());
    }

    private Map<String, Object> teamRow(Team t) {
        return obj("id", t.id, "name", t.name, "logo", t.logo, "league_id", t.league);
    }

    Object leagues(String tab) {
        Predicate<Match> scope = leagueScope(tab);
        boolean all = tab == null || "all".equals(tab);
        List<Object> rows = new ArrayList<>();
        for (League l : d.leagues) {
            long count = d.matches.stream().filter(m -> m.league.equals(l.id)).filter(scope).count();
            long live = d.matches.stream().filter(m -> m.league.equals(l.id) && m.isLive()).count();
            if (all || count > 0) {
                rows.add(obj("id", l.id, "name", l.name, "country", l.country,
                        "has_groups", yn(l.groups != null && !l.groups.isEmpty()), "is_cup", yn(l.cup),
                        "default", yn(l.isDefault), "logo", l.logo, "teams_count", str(teamsOf(l).size()),
                        "matches", (int) count, "inprogress", (int) live, "locked", String.valueOf(l.locked)));
            }
        }
        return obj("leagues", rows);
    }

    Object settings() {
        return obj("languages", d.settings.languages, "names_languages", d.settings.namesLanguages,
                "countries", d.settings.countries);
    }

    Object infoLinks() {
        return obj("info", d.info);
    }

    Object tutorial() {
        return obj("tutorial", d.tutorial.stream().map(u -> obj("url", u)).collect(Collectors.toList()));
    }

    // ---------------------------------------------------------------- match and result lists

    Object matches(String tab, Set<String> excluded) {
        return matchList(select(openScope(tab).and(m -> !excluded.contains(m.league)), ScoreData.CHRONO));
    }

    Object leagueMatches(String leagueId, String tab) {
        League l = find(d.leagueById, leagueId, "league");
        return matchList(select(openScope(tab).and(m -> m.league.equals(l.id)), ScoreData.CHRONO));
    }

    private Object matchList(List<Match> list) {
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            rows.add(leagueMatchRow(list.get(i), i + 1));
        }
        return obj("league_match", rows, "show_ads", d.showAds);
    }

    Object results(String tab, Set<String> excluded) {
        return obj("final_result", resultRows(select(resultScope(tab).and(m -> !excluded.contains(m.league)),
                NEWEST_FIRST)));
    }

    Object leagueResults(String leagueId, String tab) {
        League l = find(d.leagueById, leagueId, "league");
        return obj("final_result", resultRows(select(resultScope(tab).and(m -> m.league.equals(l.id)),
                NEWEST_FIRST)));
    }

    Object matchEvents(String matchId) {
        Match m = find(d.matchById, matchId, "match");
        return obj("final_result", List.of(resultRow(m)), "events", eventRows(m));
    }

    private List<Object> resultRows(List<Match> list) {
        return list.stream().map(this::resultRow).collect(Collectors.toList());
    }

    /** Common head of the match models: id, league, date, teams, odds, tipster percents. */
    private Map<String, Object> head(Match m) {
        return obj("id", m.id, "league_id", m.league, "match_date", m.date(today).toString(),
                "match_time", m.time, "home_id", m.home, "away_id", m.away,
                "odd_1", m.odds[0], "odd_X", m.odds[1], "odd_2", m.odds[2],
                "percent_1", m.tips[0], "percent_X", m.tips[1], "percent_2", m.tips[2],
                "vip_message", m.vipMessage);
    }

    /** RestLeagueMatch. */
    private Map<String, Object> leagueMatchRow(Match m, int viewIndex) {
        Map<String, Object> r = head(m);
        boolean live = m.isLive();
        r.put("locked", yn(m.locked));
        r.put("live_home_red_cards", live ? m.live.homeRed : "0");
        r.put("live_away_red_cards", live ? m.live.awayRed : "0");
        r.put("live_score", live ? m.live.score : m.finished() ? m.ft : "");
        r.put("live_match_time", live ? m.live.minute : "-1");
        r.put("live_match_status", liveStatus(m));
        r.put("live_highlight_flag", yn(live && m.live.highlight));
        r.put("live_goal_flag", live ? m.live.goalFlag : "N");
        r.put("live_view_index", str(viewIndex));
        return r;
    }

    /** DeviceUtil.getLiveStatusText codes: 1 running, 2 half time, 3 full time, 4 stopped, 5 extra time, 6 penalties; 0 not started. */
    private static String liveStatus(Match m) {
        return m.isLive() ? m.live.status : m.finished() ? "3" : "0";
    }

    /** RestFinalResult; final_result, final_odd and win_percent follow from the final score. */
    private Map<String, Object> resultRow(Match m) {
        Map<String, Object> r = head(m);
        String result = m.finished() ? outcome(m.score()) : "";
        int k = "1".equals(result) ? 0 : "X".equals(result) ? 1 : "2".equals(result) ? 2 : -1;
        r.put("locked_flag", yn(m.locked));
        r.put("final_odd", k < 0 ? "0" : m.odds[k]);
        r.put("final_result", result);
        r.put("win_percent", k < 0 ? "0" : m.tips[k]);
        r.put("final_score", m.ft);
        r.put("halftime_score", m.ht);
        r.put("extratime_score", m.et);
        r.put("penalty_score", m.pen);
        return r;
    }

    private List<Object> eventRows(Match m) {
        if (m.upcoming()) return List.of();
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < m.events.size(); i++) {
            Event e = m.events.get(i);
            rows.add(obj("event_team_index", e.side, "event_type", e.type, "event_time", e.min,
                    "event_time_plus", e.plus, "event_player", e.player, "event_score", e.score,
                    "event_half", e.half, "sort_index", str(i + 1)));
        }
        return rows;
    }

    static String outcome(int[] s) {
        return s[0] > s[1] ? "1" : s[0] == s[1] ? "X" : "2";
    }

    // ---------------------------------------------------------------- tables and forms

    /** One computed table row. */
    private static final class Row {
        final Team team;
        final String group;
        int played, wins, draws, losses, goalsFor, goalsAgainst, place, groupSize;
        final StringBuilder form = new StringBuilder();

        Row(Team team, String group) {
            this.team = team;
            this.group = group;
        }

        void add(int scored, int conceded) {
            played++;
            goalsFor += scored;
            goalsAgainst += conceded;
            int k = Integer.signum(scored - conceded); // 1 win, 0 draw, -1 loss
            if (k > 0) wins++; else if (k == 0) draws++; else losses++;
            form.append(k > 0 ? 'W' : k == 0 ? 'D' : 'L');
        }

        int points() { return 3 * wins + draws; }

        int diff() { return goalsFor - goalsAgainst; }
    }

    /** The league's table from its finished matches, grouped, each group sorted and numbered. */
    private List<Row> table(League l) {
        Map<String, List<String>> groups = l.groups != null && !l.groups.isEmpty() ? l.groups
                : Map.of(l.name, teamsOf(l).stream().map(t -> t.id).collect(Collectors.toList()));
        Map<String, Row> byTeam = new LinkedHashMap<>();
        groups.forEach((g, ids) -> ids.forEach(id -> byTeam.put(id, new Row(d.teamById.get(id), g))));
        for (Match m : select(m -> m.finished() && m.league.equals(l.id), ScoreData.CHRONO)) {
            int[] s = m.score();
            if (byTeam.containsKey(m.home)) byTeam.get(m.home).add(s[0], s[1]);
            if (byTeam.containsKey(m.away)) byTeam.get(m.away).add(s[1], s[0]);
        }
        List<Row> out = new ArrayList<>();
        for (String g : groups.keySet()) {
            List<Row> rows = byTeam.values().stream().filter(r -> r.group.equals(g))
                    .sorted(Comparator.comparingInt(Row::points).thenComparingInt(Row::diff)
                            .thenComparingInt(r -> r.goalsFor).reversed()
                            .thenComparing(r -> r.team.name))
                    .collect(Collectors.toList());
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).place = i + 1;
                rows.get(i).groupSize = rows.size();
            }
            out.addAll(rows);
        }
        return out;
    }

    private Map<String, Object> rowCounts(Row r, String leagueId) {
        return obj("id", r.team.id, "league_id", leagueId, "place", str(r.place), "group", r.group,
                "matches", str(r.played), "nikes", str(r.wins), "isopalies", str(r.draws),
                "httes", str(r.losses), "gols_yper", str(r.goalsFor), "gols_kata", str(r.goalsAgainst),
                "gols_diff", str(r.diff()), "points", str(r.points()));
    }

    Object tables(String leagueId) {
        League l = find(d.leagueById, leagueId, "league");
        List<Object> rows = new ArrayList<>();
        for (Row r : table(l)) {
            Map<String, Object> row = rowCounts(r, l.id);
            row.put("symbol", "");
            row.put("color", "0");
            rows.add(row);
        }
        return obj("league_table", rows);
    }

    Object forms(String leagueId) {
        League l = find(d.leagueById, leagueId, "league");
        List<Object> rows = new ArrayList<>();
        for (Row r : table(l)) {
            Map<String, Object> row = rowCounts(r, l.id);
            String f = r.form.toString();
            row.put("wdl_symbols", f.substring(Math.max(0, f.length() - 5)));
            rows.add(row);
        }
        return obj("league_table", rows);
    }

    /** RestSelectedMatch.Standing: the team's row of the league table, or no row. */
    private List<Object> standing(String leagueId, String teamId) {
        List<Object> out = new ArrayList<>();
        for (Row r : table(find(d.leagueById, leagueId, "league"))) {
            if (r.team.id.equals(teamId)) {
                Map<String, Object> row = rowCounts(r, leagueId);
                row.remove("group");
                row.put("teams_count", str(r.groupSize));
                row.put("color", "0");
                out.add(row);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- statistics

    /**
     * RestStat of one team over the given finished matches: plain keys from its home matches,
     * keys ending in "a" from its away matches. Goal bands count total match goals 0-1, 2-3, 4+.
     */
    private static Map<String, Object> stat(Collection<Match> matches, String teamId) {
        int[][] c = new int[2][8]; // wins, draws, losses, over, under, 0-1, 2-3, 4+
        for (Match m : matches) {
            int side = m.home.equals(teamId) ? 0 : 1;
            int[] s = m.score();
            int own = s[side], other = s[1 - side], total = s[0] + s[1];
            c[side][own > other ? 0 : own == other ? 1 : 2]++;
            c[side][total > 2 ? 3 : 4]++;
            c[side][total <= 1 ? 5 : total <= 3 ? 6 : 7]++;
        }
        Map<String, Object> r = new LinkedHashMap<>();
        String[] keys = {"nikes", "isopalies", "httes", "over", "under", "sgol01", "sgol23", "sgol46"};
        for (int side = 0; side < 2; side++) {
            for (int k = 0; k < keys.length; k++) {
                r.put(keys[k] + (side == 0 ? "" : "a"), str(c[side][k]));
            }
        }
        return r;
    }

    Object leagueStats(String leagueId) {
        League l = find(d.leagueById, leagueId, "league");
        List<Match> all = select(m -> m.league.equals(l.id), ScoreData.CHRONO);
        List<Match> done = all.stream().filter(Match::finished).collect(Collectors.toList());
        int[] c = new int[5]; // home wins, draws, away wins, over 2.5, under 2.5
        int[] bands = new int[3]; // total goals 0-1, 2-3, 4+
        Map<String, Map<String, Integer>> scores = new LinkedHashMap<>();
        for (String k : List.of("1", "X", "2")) scores.put(k, new LinkedHashMap<>());
        Map<String, Integer> halfFinal = new LinkedHashMap<>();
        for (Match m : done) {
            int[] s = m.score();
            String res = outcome(s);
            int total = s[0] + s[1];
            c["1".equals(res) ? 0 : "X".equals(res) ? 1 : 2]++;
            c[total > 2 ? 3 : 4]++;
            bands[total <= 1 ? 0 : total <= 3 ? 1 : 2]++;
            scores.get(res).merge(s[0] + "-" + s[1], 1, Integer::sum);
            halfFinal.merge(outcome(ScoreData.parseScore(m.ht)) + "/" + res, 1, Integer::sum);
        }
        Map<String, Object> stats = obj("id", l.id, "totals_1", str(bands[0]), "totals_2", str(bands[1]),
                "totals_3", str(bands[2]), "matches_done", str(done.size()), "matches_all", str(all.size()),
                "stats_home", str(c[0]), "stats_draw", str(c[1]), "stats_away", str(c[2]),
                "stats_over", str(c[3]), "stats_under", str(c[4]));
        return obj("league_stats", List.of(stats),
                "result_1_stats", details(scores.get("1"), done.size(), 5),
                "result_X_stats", details(scores.get("X"), done.size(), 5),
                "result_2_stats", details(scores.get("2"), done.size(), 5),
                "half_final_stats", details(halfFinal, done.size(), Integer.MAX_VALUE));
    }

    /** LeagueStatsDetails rows, most frequent first; percent is of all finished league matches. */
    private static List<Object> details(Map<String, Integer> counts, int total, int limit) {
        return counts.entrySet().stream()
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed()
                        .thenComparing(Map.Entry::getKey))
                .limit(limit)
                .map(e -> obj("value", e.getKey(), "percent",
                        String.format(Locale.ROOT, "%.1f", 100.0 * e.getValue() / total), "fores", str(e.getValue())))
                .collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- match and team details

    /** RestMatchDetailsHeader. */
    private Map<String, Object> header(Match m) {
        Map<String, Object> r = head(m);
        r.put("locked_flag", yn(m.locked));
        return r;
    }

    Object selectedMatch(String matchId) {
        Match m = find(d.matchById, matchId, "match");
        List<Object> history = new ArrayList<>();
        for (Match h : headToHead(m)) {
            LocalDate date = h.date(today);
            history.add(obj("date_month_index", str(date.getMonthValue()),
                    "date_month", date.getMonth().getDisplayName(TextStyle.SHORT, Locale.ENGLISH),
                    "date_year", str(date.getYear()), "id", h.id, "score", h.ft, "result_1X2", outcome(h.score())));
        }
        List<Object> news = new ArrayList<>();
        for (News n : m.news) {
            news.add(obj("category", n.category, "type", n.type, "team", n.team, "text", n.text));
        }
        Map<String, Object> scoreInfo = obj("final_score", m.ft, "halftime_score", m.ht,
                "extratime_score", m.et, "penalty_score", m.pen,
                "live_score", m.isLive() ? m.live.score : m.ft);
        Map<String, Object> liveInfo = obj("live_match_time", m.isLive() ? m.live.minute : "-1",
                "live_match_status", liveStatus(m));
        return obj("match_details", List.of(header(m)),
                "home_matches", lastMatches(m.home, m),
                "away_matches", lastMatches(m.away, m),
                "history", history,
                "home_stats", List.of(stat(teamFinished(m.home, m), m.home)),
                "away_stats", List.of(stat(teamFinished(m.away, m), m.away)),
                "home_standing", standing(m.league, m.home),
                "away_standing", standing(m.league, m.away),
                "news", news,
                "events", eventRows(m),
                "score_info", List.of(scoreInfo),
                "live_info", List.of(liveInfo),
                "show_ads", d.showAds);
    }

    /** RestSelectedMatch.Match rows: the team's last 5 finished matches before this one. */
    private List<Object> lastMatches(String teamId, Match before) {
        return teamFinished(teamId, before).stream().limit(5).map(x -> {
            int[] s = x.score();
            boolean home = x.home.equals(teamId);
            return obj("id", x.id, "other_id", home ? x.away : x.home, "final_home", str(s[0]),
                    "final_away", str(s[1]), "inout", home ? "1" : "2");
        }).collect(Collectors.toList());
    }

    Object history(String matchId) {
        Match m = find(d.matchById, matchId, "match");
        List<Match> h2h = headToHead(m);
        return obj("match_details", List.of(header(m)),
                "home_stats", List.of(stat(teamFinished(m.home, m), m.home)),
                "away_stats", List.of(stat(teamFinished(m.away, m), m.away)),
                "total_stats", List.of(stat(h2h, m.home)),
                "final_result", resultRows(h2h));
    }

    Object selectedTeam(String teamId) {
        Team t = find(d.teamById, teamId, "team");
        List<Match> done = teamFinished(t.id, null);
        Set<String> leagueIds = new LinkedHashSet<>();
        leagueIds.add(t.league);
        done.forEach(m -> leagueIds.add(m.league));
        List<Object> leagues = new ArrayList<>();
        for (String lid : leagueIds) {
            List<Match> inLeague = done.stream().filter(m -> m.league.equals(lid)).collect(Collectors.toList());
            List<Object> rows = new ArrayList<>();
            for (Match m : inLeague) {
                int[] s = m.score();
                int[] h = ScoreData.parseScore(m.ht);
                boolean home = m.home.equals(t.id);
                rows.add(obj("id", m.id, "league_id", m.league, "other_id", home ? m.away : m.home,
                        "inout", home ? "1" : "2", "match_date", m.date(today).toString(),
                        "final_home", str(s[0]), "final_away", str(s[1]), "half_home", str(h[0]),
                        "half_away", str(h[1]), "odd_1", m.odds[0], "odd_X", m.odds[1], "odd_2", m.odds[2]));
            }
            leagues.add(obj("league", lid, "stats", stat(inLeague, t.id), "team_matches", rows));
        }
        List<Object> next = new ArrayList<>();
        for (Match m : select(m -> m.upcoming() && m.involves(t.id), ScoreData.CHRONO)) {
            Map<String, Object> r = head(m);
            r.put("locked", yn(m.locked));
            next.add(r);
        }
        return obj("team", List.of(teamRow(t)), "leagues", leagues, "next_matches", next);
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static String yn(boolean b) {
        return b ? "Y" : "N";
    }

    private static String str(long n) {
        return String.valueOf(n);
    }
}

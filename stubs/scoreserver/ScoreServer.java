/*
 * Stand-in for the app's score server, which can't be had here. It answers every path of the
 * app's Retrofit interface ServiceApi (base URL ending in /app/v2/; paths are matched on their
 * tail, so any prefix works) with JSON in the shape of the app's Gson models (rest/model). Every
 * answer is computed from a JSON data file and the request: tab filters, excluded leagues (POST
 * body {"ids":[...]}), tables, forms, league and team statistics and head-to-head lists are all
 * derived from the matches. Purchases are never valid. The data file is read again when it changes.
 *
 * Start: java -cp <classes>:<gson.jar> scoreserver.ScoreServer <port> <data-file>
 * In tests: new ScoreServer(0, file); start(); getPort(); stop(). Binds 127.0.0.1 only.
 *
 * Data file (see sample-data.json), one JSON object:
 *   config      the RestAppConfig object, sent as is (first_section must be "1".."4")
 *   countries   [{id, name, logo}]
 *   leagues     [{id, name, country, logo, cup, default, locked (booleans), groups?}] where the
 *               optional groups is {"Group A": [team ids], ...}; without it one group named after the league
 *   teams       [{id, name, logo, league}]
 *   matches     [{id, league, home, away, day, time, state, ...}]: day is an offset from today
 *               (UTC; -3 = three days ago), time "HH:mm", state "finished" | "live" | "upcoming";
 *               odds [1, X, 2] and tips [1, X, 2] (tipster percents) as strings; vip, locked
 *               (booleans), vip_message; finished: ft and ht like "2-1" (et, pen optional);
 *               live: live {score, minute, status, home_red, away_red, goal_flag, highlight};
 *               events [{side 1|2, type GOAL|YELLOW|RED, min, plus, half 1|2|3, player, score}];
 *               news [{category A (alert) | N (news), type, team 1|2, text}]
 *   settings    {languages, names_languages, countries} (RestSettings lists, sent as is)
 *   info        [RestInfoMenu items], tutorial [guide page urls], show_ads [RestShowAd objects]
 * Ids are numeric strings. Live status codes are the app's: 1 running (minute shown), 2 half time,
 * 3 full time, 4 stopped, 5 extra time, 6 penalties; the server sends 0 for matches not started.
 */
package scoreserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ScoreServer {
    /** ServiceApi paths; a request path matches when it ends in "/" + one of these. */
    private static final List<String> PATHS = List.of(
            "config/config.php", "config/settings.php", "config/gvalidation.php",
            "leagues/countries.php", "leagues/leagues.php", "leagues/league_teams.php",
            "leagues/league_matches.php", "leagues/league_results.php", "leagues/tables.php",
            "leagues/league_stats.php", "teams/teams.php", "teams/selected_team.php",
            "matches/matches.php", "matches/selected_match.php", "matches/history.php",
            "results/results.php", "results/match_events.php",
            "info/info_links.php", "info/tutorial.php", "info/sales.php", "info/ad_dump.php",
            "info/open_help.php", "info/empty.php", "info/subs.php", "info/sdata.php");

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final File dataFile;
    private ExecutorService pool;
    private ScoreData data;
    private long dataStamp;

    public ScoreServer(int port, File dataFile) {
        this.dataFile = dataFile;
        try {
            currentData(); // fail fast on a missing or broken data file
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
    }

    public void start() {
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "scoreserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.start();
    }

    public void stop() {
        server.stop(0);
        if (pool != null) {
            pool.shutdownNow();
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The data, read again when the file's modification time changed. */
    private synchronized ScoreData currentData() throws IOException {
        long stamp = dataFile.lastModified();
        if (data == null || stamp != dataStamp) {
            data = ScoreData.load(dataFile);
            dataStamp = stamp;
        }
        return data;
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            Responses r = new Responses(currentData(), LocalDate.now(ZoneOffset.UTC));
            answer = route(ex.getRequestURI().getPath(), query, new String(body, StandardCharsets.UTF_8), r);
        } catch (Responses.HttpError e) {
            status = e.status;
            answer = Responses.obj("error", e.getMessage());
        } catch (RuntimeException | IOException e) {
            status = 500;
            answer = Responses.obj("error", String.valueOf(e));
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
    }

    private static Object route(String path, Map<String, String> q, String body, Responses r) {
        String endpoint = PATHS.stream().filter(p -> path.equals(p) || path.endsWith("/" + p)).findFirst()
                .orElseThrow(() -> new Responses.HttpError(404, "unknown path " + path));
        String id = q.get("id");
        String tab = q.get("tab");
        switch (endpoint) {
            case "config/config.php": return r.config();
            case "config/settings.php": return r.settings();
            case "config/gvalidation.php":
                return Responses.obj("is_valid", "N", "send_appsflyer", "N", "send_pushwoosh", "N");
            case "leagues/countries.php": return r.countries();
            case "leagues/leagues.php": return r.leagues(tab);
            case "leagues/league_teams.php": return r.teams(id == null ? "" : id);
            case "leagues/league_matches.php": return r.leagueMatches(id, tab);
            case "leagues/league_results.php": return r.leagueResults(id, tab);
            case "leagues/tables.php": return "form".equals(q.get("which")) ? r.forms(id) : r.tables(id);
            case "leagues/league_stats.php": return r.leagueStats(id);
            case "teams/teams.php": return r.teams(null);
            case "teams/selected_team.php": return r.selectedTeam(id);
            case "matches/matches.php": return r.matches(tab, excludedIds(body));
            case "matches/selected_match.php": return r.selectedMatch(id);
            case "matches/history.php": return r.history(id);
            case "results/results.php": return r.results(tab, excludedIds(body));
            case "results/match_events.php": return r.matchEvents(id);
            case "info/info_links.php": return r.infoLinks();
            case "info/tutorial.php": return r.tutorial();
            case "info/sales.php": return Responses.obj("sales", List.of(Responses.obj("return", "ok")));
            default: return Responses.obj("status", "ok"); // ad_dump, open_help, empty, subs, sdata
        }
    }

    /** League ids from a RestExcludedLeagues body {"ids":["1",...]}; an empty body excludes none. */
    private static Set<String> excludedIds(String body) {
        Set<String> ids = new HashSet<>();
        if (body.isBlank()) {
            return ids;
        }
        JsonElement json;
        try {
            json = JsonParser.parseString(body);
        } catch (JsonParseException e) {
            json = null;
        }
        if (json == null || !json.isJsonObject()) {
            throw new Responses.HttpError(400, "body must be {\"ids\":[\"<leagueId>\",...]}");
        }
        JsonElement list = json.getAsJsonObject().get("ids");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (e.isJsonPrimitive()) {
                    ids.add(e.getAsString());
                }
            }
        }
        return ids;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                q.putIfAbsent(key, value);
            }
        }
        return q;
    }

    public static void main(String[] args) {
        if (args.length != 2) {
            System.err.println("usage: java -cp <classes>:<gson.jar> scoreserver.ScoreServer <port> <data-file>");
            System.exit(2);
        }
        ScoreServer s = new ScoreServer(Integer.parseInt(args[0]), new File(args[1]));
        s.start();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("ScoreServer: http://127.0.0.1:" + s.getPort() + "/app/v2/ serving " + args[1]);
    }
}

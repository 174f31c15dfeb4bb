/*
 * Reads and writes app settings in the default SharedPreferences under fixed keys: subscription
 * data, first-run flags, ad timestamps, sort states and per-filter default leagues. SettingsState
 * objects and the Version subscription list are stored as JSON text through one shared Gson. Most
 * writes commit synchronously, but saveSubscriptions and clearSortStates use apply, which returns
 * before the disk write finishes. Each getter supplies its own default when its key is absent.
 */
package app.data.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.core.AppConfig;
import app.data.model.Version;
import app.state.SettingsState;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * This class contains static methods to access and manage settings and configuration data.
 */
public class PreferenceStore {

  public static Gson GSON = new Gson();

  /**
   * Overwrites any earlier value at this key; getObject reads the same JSON back.
   */
  public static void saveObject(Context context, String key, SettingsState settings) {
    PreferenceStore.getEditor(context).putString(key, GSON.toJson(settings)).commit();
  }

  public static void saveDeviceId(Context context, String deviceId) {
    PreferenceStore.getEditor(context).putString("device_id", deviceId).commit();
  }

  public static String getLocale(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context)
        .getString("application_locale", null);
  }

  public static String getDeviceId(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context)
        .getString("device_id", null);
  }

  public static SharedPreferences.Editor getEditor(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context).edit();
  }

  public static String getSubscriptionOrderId(Context context) {
    // Unlike the package getter, this defaults to an empty string rather than null.
    return PreferenceManager.getDefaultSharedPreferences(context)
        .getString("subscription_order_id", "");
  }

  public static String getSubscriptionPackage(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context)
        .getString("subscription_pkg", null);
  }

  public static long getSubscriptionDate(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context)
        .getLong("subscription_date", 0);
  }

  public static List<Version> getSubscriptions(Context context) {
    List<Version> items = new ArrayList<>();
    String jsonArray =
        PreferenceManager.getDefaultSharedPreferences(context).getString("subscriptions", null);
    if (jsonArray == null) {
      return items;
    }

    // The stored text must be a JSON array of Version objects, as saveSubscriptions writes it; any
    // other JSON type makes this cast throw.
    JsonArray array = (JsonArray) new JsonParser().parse(jsonArray);
    for (int i = 0; i < array.size(); i++) {
      items.add(GSON.fromJson(array.get(i), Version.class));
    }
    return items;
  }

  public static boolean isMatchDetailsFirstRun(Context context) {
    // Defaults to true, so a fresh install counts as a first run until saveMatchDetailsFirstRun
    // stores false.
    return PreferenceManager.getDefaultSharedPreferences(context)
        .getBoolean("match_details_one_time", true);
  }

  public static boolean isTutorialFirstRun(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context)
        .getBoolean("tutorial_one_time", true);
  }

  public static boolean isUserSubscribed(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context)
        .getBoolean("is_user_subscribed", false);
  }


  public static void setAdMobTimestamp(Context context) {
    long now = System.currentTimeMillis();
    // Gives the in-memory AppConfig field and the stored value the same millisecond time.
    AppConfig.getInstance().lastSyncTime = now;
    PreferenceStore.getEditor(context).putLong("ad_mob_timestamp", now).commit();
  }

  public static void setOwnAdTimestamp(Context context) {
    long now = System.currentTimeMillis();
    AppConfig.getInstance().lastRetryTime = now;
    PreferenceStore.getEditor(context).putLong("own_ad_timestamp", now).commit();
  }

  public static String getDefaultLeagueKey(int type) {
    // Only filter types 1, 2, 3 and 7 have a key. Any other type, such as 4 or 5, throws, so
    // getDefaultLeague throws for it too.
    if (type == 1) {
      return "default_league_all";
    } else if (type == 2) {
      return "default_league_active";
    } else if (type == 3) {
      return "default_league_today";
    } else if (type == 7) {
      return "default_league_excluded";
    } else {
      throw new IllegalArgumentException("Wrong type");
    }
  }

  public static long getAdMobTimestamp(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context)
        .getLong("ad_mob_timestamp", 0);
  }

  public static void clearSortStates(Context context) {
    // Removes the four screens' sort states in a single edit, applied asynchronously.
    PreferenceManager.getDefaultSharedPreferences(context)
        .edit()
        .remove("results_sort_state")
        .remove("live_matches_sort_state")
        .remove("next_matches_sort_state")
        .remove("today_matches_sort_state")
        .apply();
  }

  public static int getDefaultLeague(Context context, int type, int def) {
    return PreferenceManager.getDefaultSharedPreferences(context)
        .getInt(getDefaultLeagueKey(type), def);
  }

  public static SettingsState getObject(Context context, String key) {
    String json = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    // An absent key returns null rather than a default SettingsState, so callers must handle null.
    if (json == null) {
      return null;
    }
    return GSON.fromJson(json, SettingsState.class);
  }

  public static void saveSubscriptions(Context context, List<Version> subscriptions) {
    // A null list leaves the stored value as it was, while an empty list overwrites it with an
    // empty JSON array.
    if (subscriptions == null) {
      return;
    }
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    JsonArray jsonArray = new JsonArray();
    JsonParser parser = new JsonParser();
    for (int i = 0; i < subscriptions.size(); i++) {
      // Each Version is serialized to text and parsed back into a JsonElement so that it can be
      // added to the array.
      jsonArray.add(parser.parse(GSON.toJson(subscriptions.get(i))));
    }
    editor.putString("subscriptions", jsonArray.toString()).apply();
  }

  public static void saveMatchDetailsFirstRun(Context context, boolean firstRun) {
    PreferenceStore.getEditor(context).putBoolean("match_details_one_time", firstRun).commit();
  }
}

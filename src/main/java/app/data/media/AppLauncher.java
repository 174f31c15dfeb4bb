/*
 * Starts other apps and URLs through Android intents. launchPackage opens an installed package, or
 * hands off to DeviceUtil.openPlayStore when it isn't installed. Every installation check goes
 * through isPackageInstalled, and the three app-specific checks read their package names from
 * string resources.
 */
package app.data.media;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.welritix.apps.android.football.R;

public class AppLauncher {

  public static final String TAG = Logger.getTag(AppLauncher.class);

  public static void launchPackage(Context context, String packageName) {
    if (isPackageInstalled(packageName, context.getPackageManager())) {
      try {
        Intent intent =
            context.getPackageManager().getLaunchIntentForPackage(packageName);
        context.startActivity(intent);
      } catch (ActivityNotFoundException e) {
        // A missing activity is caught here, so the call does nothing visible instead of crashing.
        e.getMessage();
      }
    } else {
      DeviceUtil.openPlayStore(context, packageName);
    }
  }

  public static void openUrl(Context context, String url) {
    try {
      // Uri.parse output goes straight to ACTION_VIEW; if no app can handle it, the exception is
      // caught below.
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    } catch (ActivityNotFoundException e) {
      e.getMessage();
    }
  }

  public static boolean isFootballDataInstalled(Context context) {
    return isPackageInstalled(context.getString(R.string.football_data_package),
        context.getPackageManager());
  }

  public static boolean isBetDataInstalled(Context context) {
    return isPackageInstalled(context.getString(R.string.bet_data_package),
        context.getPackageManager());
  }

  public static boolean isBasketDataInstalled(Context context) {
    return isPackageInstalled(context.getString(R.string.basket_data_package),
        context.getPackageManager());
  }

  //
  // Util methods
  //

  public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
    try {
      // Flag 0 requests no extra package details; all that matters is whether the lookup throws
      // NameNotFoundException.
      packageManager.getPackageInfo(packagename, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}

/*
 * Gathers static helpers for the app's screens: date and number formatting for match data, device,
 * screen and network queries, intents to external apps, the store and email, and dialog and view
 * tweaks. No instance state is kept; the only shared state is the four SimpleDateFormat fields,
 * built once with the default locale when the class loads. Each dialog helper builds its dialog,
 * hands it to styleDialogButtons, then shows it, because the styling runs from a show listener.
 * The intent helpers try an installed app or market link first, then fall back to a web link or
 * log the failure.
 */
package app.data.media;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.welritix.apps.android.football.R;

import app.core.AppConfig;
import app.data.model.ScreenSize;

import app.ui.match.navigation.MatchNavigator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DeviceUtil {

    public static final String logTag = Logger.getTag(DeviceUtil.class);

    /**
     * Uses a 24-hour clock pattern, so 14:05 stays "14:05"; the locale is fixed when the class
     * loads, so a later locale change is not picked up.
     */
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public static SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());

    public static SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());

    /**
     * SimpleDateFormat keeps mutable state while formatting, so this one is final and every use
     * goes through formatIsoDate, which locks on it.
     */
    public static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public static String formatDate(Context context, long timestamp) {
        // The flags give weekday and date without the year, worded by the platform for the device
        // locale.
        return DateUtils.formatDateTime(context, timestamp,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_WEEKDAY);
    }

    public static String formatDateTime(Context context, long timestamp) {
        // These flags carry no time flag, so the result is the date alone with an abbreviated
        // month and no year.
        return DateUtils.formatDateTime(context, timestamp,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH);
    }

    public static String formatTime(long timestamp) {
        Date date = new Date(timestamp);
        return timeFormat.format(date);
    }

    public static String formatYear(long timestamp) {
        Date date = new Date(timestamp);
        return yearFormat.format(date);
    }

    public static String formatMonth(long timestamp) {
        Date date = new Date(timestamp);
        return monthFormat.format(date);
    }

    public static String formatIsoDate(long timestamp) {
        // Locking on the shared formatter keeps concurrent callers from mixing their output, e.g.
        // 0L in UTC gives "1970-01-01".
        synchronized (isoDateFormat) {
            Date date = new Date(timestamp);
            return isoDateFormat.format(date);
        }
    }


    public static boolean isNetworkAvailable(Context context) {
        // Any connected or connecting network counts; no connectivity service means no network.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager == null ? null : manager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public static boolean isTablet(Context context) {
        // 600dp smallest width is the threshold; it does not change on rotation, so a phone stays
        // a phone in landscape.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the platform dimension is missing, and in that case the
        // method returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int getScreenHeight(Context context) {
        int result = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            // The width and height helpers each return 0 when the window service is unavailable,
            // so callers must handle a zero size.
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            result = size.y;
        }
        return result;
    }

    public static int getScreenWidth(Context context) {
        int result = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            result = size.x;
        }
        return result;
    }


    public static String getCurrentLocale(Context context) {
        String locale;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // From Android N the configuration holds a locale list and the first entry is the
            // primary one, e.g. "en_US"; older versions expose a single locale field.
            locale = context.getResources().getConfiguration().getLocales().get(0).toString();
        } else {
            locale = context.getResources().getConfiguration().locale.toString();
        }
        return locale;
    }

    public static ScreenSize getScreenSize(Context context) {
        // Stays null when no window service is available, so callers must check for null before
        // reading the size.
        ScreenSize screenSize = null;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = null;
        if (windowManager != null) {
            metrics = new DisplayMetrics();
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(metrics);
        }
        if (metrics != null) {
            screenSize = new ScreenSize(metrics.widthPixels, metrics.heightPixels,
                    metrics.densityDpi);
        }
        return screenSize;
    }

    public static void openFacebook(Context context) {
        Intent intent;
        try {
            // getPackageInfo throws NameNotFoundException when the app is not installed, which
            // moves the flow to the web page link.
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(context.getString(R.string.facebook_device_link)));

        } catch (PackageManager.NameNotFoundException exc) {
            Logger.logException(logTag, exc.getMessage(), exc, false);
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(context.getString(R.string.facebook_page)));
        }
        try {
            // Either link can still lack a handler; that case is only logged, so the call never
            // throws ActivityNotFoundException to the caller.
            context.startActivity(intent);
        } catch (ActivityNotFoundException exc) {
            Logger.logException(logTag, exc.getMessage(), exc, false);
        }
    }

    public static void openTwitter(Context context) {
        Intent intent;
        try {
            // Any exception from the lookup, not only a missing package, leads to the web page
            // link.
            context.getPackageManager()
                    .getPackageInfo("com.twitter.android", 0);
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(context.getString(R.string.twitter_device_link)));
            // FLAG_ACTIVITY_NEW_TASK is set only on the installed-app path; the web fallback
            // intent is started without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception exc) {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(context.getString(R.string.twitter_page)));
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException exc) {
            Logger.logException(logTag, exc.getMessage(), exc, false);
        }
    }

    public static void sendFeedbackEmail(Context context) {
        String mobileModel = Build.MANUFACTURER + " " + Build.MODEL;
        String mobileVersion = android.os.Build.VERSION.RELEASE;
        String[] to = {"feedback@app.example"};
        String apiLevel = AppConfig.getInstance().basePath;
        // Reports "1" for a subscriber and "0" otherwise, on the last line of the body.
        String userType = SubscriptionStore.isSubscribed(context) ? "1" : "0";
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
        emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                context.getString(R.string.email_subject));
        // The body is one newline-separated block: an intro line with the version text, device
        // model, OS release, locale line, screen pixel size and user flag.
        String text = "\n" + context.getString(R.string.email_body_text_1) + "1.0.29(29)\n" +
                mobileModel + "\n" + "Android OS Version: " + mobileVersion + "\n" +
                "Locale: " + apiLevel + "\n" + "Screen Width: " + metrics.widthPixels +
                " height: " + metrics.heightPixels + "\n" + "User: " + userType;
        emailIntent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            // The chooser lets the user pick among mail apps; with none available the failure is
            // only logged.
            context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException exc) {
            Logger.logException(logTag, exc.getMessage(), exc, false);
        }
    }

    public static void openPlayStore(Context context) {
        String appPackageName = context.getPackageName();
        // Defaults to this app's own package, so the store opens on the app's listing.
        openPlayStore(context, appPackageName);
    }

    public static void openPlayStore(Context context, String appPackageName) {
        try {
            // The market scheme needs a store app; without one the same listing opens as a web URL
            // through AppLauncher.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            AppLauncher.openUrl(context, "https://play.google.com/store/apps/details?id=" + appPackageName);
        }
    }

    public static String formatOdd(double number) {
        // The cast truncates toward zero, so any value from -1.99 to 0.99 becomes -1 or 0 and
        // shows "-"; 1.5 keeps its fraction and becomes "1.50".
        int num = (int) number;
        if (num == -1 || num == 0) {
            return "-";
        }
        DecimalFormat df = new DecimalFormat("0.00");
        // Setting the separator to '.' keeps "1.50" in locales that would write "1,50".
        DecimalFormatSymbols sym = new DecimalFormatSymbols();
        sym.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(sym);
        return df.format(number);
    }

    public static String formatPercent(double number) {
        // Truncation applies here too: 45.9 shows "45%", and -1.5 becomes -1 and shows "-".
        int num = (int) number;
        if (num == -1) {
            return "-";
        }
        return String.format(Locale.getDefault(), "%d%%", num);
    }

    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        // Each row is inflated and measured with an unspecified spec, so the sum is the rows'
        // natural heights regardless of the list's width.
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence count minus one: three rows of 50px with a 2px
        // divider give 154px.
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    public static void setupButton(View bigView) {
        // The view's parent must be a View; it receives the touch delegate, and setTouchDelegate
        // replaces any delegate it already had.
        final View parent = (View) bigView.getParent();
        final int islandSize = bigView.getContext().getResources().getDimensionPixelSize(R.dimen.padding_large);
        // Posting defers the work until after layout, when getHitRect returns the view's real
        // position instead of an empty rect.
        parent.post(() -> {
            final Rect bounds = new Rect();
            bigView.getHitRect(bounds);
            // vertical growth is two thirds of the horizontal one
            double verticalOffset = islandSize / 1.5;
            // With islandSize 30px the offset is 20px, so a hit rect of (100,100,200,150) grows to
            // (70,80,230,170).
            bounds.top = (int) (bounds.top - verticalOffset);
            bounds.left -= islandSize;
            bounds.bottom = (int) (bounds.bottom + verticalOffset);
            bounds.right += islandSize;
            parent.setTouchDelegate(new TouchDelegate(bounds, bigView));
        });
    }

    public static void showTutorialDialog(Context context, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setMessage(R.string.tutorial_dialog_message);
        // The dialog cannot be dismissed by back or an outside tap, so the user must pick one of
        // the two buttons.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton(R.string.dialog_yes, listener);
        // The no button only closes the dialog; the given listener is called for the yes button
        // alone.
        dialogBuilder.setNegativeButton(R.string.dialog_no, (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = dialogBuilder.create();
        DeviceUtil.styleDialogButtons(dialog);
        dialog.show();
    }

    public static void showExcludeDialog(Context context, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setMessage(context.getString(R.string.exclude_dialog_message));
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton(R.string.dialog_yes, listener);
        dialogBuilder.setNegativeButton(R.string.dialog_no, (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = dialogBuilder.create();
        DeviceUtil.styleDialogButtons(dialog);
        dialog.show();
    }

    public static void showMatchDetailsDialog(Context context, int matchId, int[] parentChain) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setMessage(R.string.open_match_details);
        // Unlike the other two dialogs this one stays cancelable, and yes opens match details for
        // the given match and parent chain.
        dialogBuilder.setPositiveButton(R.string.dialog_yes,
                (dialog, which) -> {
                    MatchNavigator.openMatchDetails(context, matchId, parentChain);
                }
        );
        dialogBuilder.setNegativeButton(R.string.dialog_no, (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = dialogBuilder.create();
        DeviceUtil.styleDialogButtons(dialog);
        dialog.show();
    }

    public static void styleDialogButtons(AlertDialog dialog) {
        // Buttons exist only once the dialog is shown, so the styling waits for the show event;
        // this must be set before show() to take effect.
        dialog.setOnShowListener(dialogInterface -> {
            styleButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            styleButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        });
    }

    public static void styleButton(Button button) {
        // The buttons keep the text's own case and take the accent color.
        button.setAllCaps(false);
        button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.accent));
    }


    public static String getFirstPart(String homeTeamWithScore) {
        if (TextUtils.isEmpty(homeTeamWithScore)) {
            return null;
        }
        // Returns the text before the first dash, e.g. "3-0" gives "3"; text without a dash comes
        // back whole.
        return homeTeamWithScore.split("-")[0];
    }

    public static String getSecondPart(String awayTeamWithScore) {
        if (TextUtils.isEmpty(awayTeamWithScore)) {
            return null;
        }
        // Returns the text between the first and second dash, e.g. "3-0" gives "0"; the input
        // needs at least one dash followed by text.
        return awayTeamWithScore.split("-")[1];
    }

    public static String getPeriodName(Context context, MatchPeriod period) {
        String matchPeriod;
        switch (period) {
            case Halftime:
                matchPeriod = context.getString(R.string.half_time);
                break;
            case Fulltime:
                matchPeriod = context.getString(R.string.full_time);
                break;
            case Extratime:
                matchPeriod = context.getString(R.string.extra_time);
                break;
            case Penalties:
                matchPeriod = context.getString(R.string.penalties);
                break;
            case Live:
                matchPeriod = context.getString(R.string.live_info);
                break;
            default:
                // Periods not listed above have no label and give null, which callers must handle.
                matchPeriod = null;
        }
        return matchPeriod;
    }

    public static int resolveColor(Context context, int colorId, Resources.Theme theme) {
        int color;
        // From API 23 the lookup can resolve theme attributes in the color; older versions use the
        // theme-free overload.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            color = context.getResources().getColor(colorId, theme);
        } else {
            color = context.getResources().getColor(colorId);
        }
        return color;
    }

    public static void applyViewBackground(Context context, View view, int backgroundId) {
        // Id 0 is never a valid resource, so it clears the background instead of loading a
        // drawable.
        Drawable background = backgroundId == 0 ? null : loadDrawable(context, backgroundId);
        ViewCompat.setBackground(view, background);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static Drawable loadDrawable(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }

    public static void applyBackground(View view, int backgroundId) {
        // Uses the view's own context, so callers need not pass one.
        applyViewBackground(view.getContext(), view, backgroundId);
    }

    public static String getLiveStatusText(Context context,
                                           int statusId,
                                           int matchTime) {
        String statusDescription;
        // status ids 2 to 6 are the non-running match states
        switch (statusId) {
            case 2:
                statusDescription = context.getString(R.string.live_half_time);
                break;
            case 3:
                statusDescription = context.getString(R.string.live_full_time);
                break;
            case 4:
                statusDescription = context.getString(R.string.live_stopped);
                break;
            case 5:
                statusDescription = context.getString(R.string.live_extra_time);
                break;
            case 6:
                statusDescription = context.getString(R.string.live_penalties);
                break;
            default:
                // A running match shows its minute through the match_time format, e.g. 67; -1
                // means no minute is known and gives a single space rather than empty text.
                statusDescription = matchTime != -1
                        ? context.getString(R.string.match_time, matchTime)
                        : " ";
        }
        return statusDescription;
    }

    public static int getOddShapeDrawable(boolean betOne, boolean betX) {
        int resId;
        // betOne is checked first, so when both flags are true the "1" shape wins, and with
        // neither set the "2" shape is used.
        if (betOne) {
            resId = R.drawable.shape_odd_1;
        } else if (betX) {
            resId = R.drawable.shape_odd_x;
        } else {
            resId = R.drawable.shape_odd_2;
        }
        return resId;
    }

    public static int getEmptyVisibility(int count1, int count2, int count3) {
        // INVISIBLE keeps the view's space in the layout; it applies only when all three counts
        // are zero, otherwise the view is shown.
        return count1 == 0 && count2 == 0 && count3 == 0 ? View.INVISIBLE : View.VISIBLE;
    }
}

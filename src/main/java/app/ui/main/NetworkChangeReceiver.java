/*
 * Receives broadcasts that carry extras and, when a listener is assigned, asks the leagues
 * navigation fragment behind that listener to reload its data.
 */
package app.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.ui.leaguesnav.LeaguesNavCallback;

public class NetworkChangeReceiver extends BroadcastReceiver
{
    public interface NetworkListener {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getExtras() != null) {
            ConnectivityManager conn_man = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network_info = conn_man.getActiveNetworkInfo();
            if (listener != null) {
                // The listener must be a LeaguesNavCallback, and the reload runs only when its
                // fragment's selectedTabIndex is not -1; a null listener means nothing happens.
                LeaguesNavCallback cb = (LeaguesNavCallback)listener;
                if (cb.fragment.selectedTabIndex != -1) {
                    cb.fragment.loadData(false, true);
                }
            }
        }
    }
    public NetworkListener listener;
}

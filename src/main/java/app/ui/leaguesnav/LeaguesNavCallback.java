/*
 * Network listener bound to a leagues navigation fragment; it only stores that fragment and
 * declares no methods of its own.
 */
package app.ui.leaguesnav;

import com.welritix.apps.android.betdata.ui.leaguesnav.LeaguesNavFragment;

import app.ui.main.NetworkChangeReceiver;

public class LeaguesNavCallback implements NetworkChangeReceiver.NetworkListener {

    public final LeaguesNavFragment fragment;

    public LeaguesNavCallback(LeaguesNavFragment fragment) {
        this.fragment = fragment;
    }
}

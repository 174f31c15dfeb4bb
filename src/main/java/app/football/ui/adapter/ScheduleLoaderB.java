/*
 * Keeps the parent's loadData, so the first match rows still come from MatchAdapter, but every
 * reloadMode call registers a LiveMatchAdapter with the same arguments instead.
 */
package app.football.ui.adapter;

import android.content.Context;

import app.football.match.list.LiveMatchAdapter;

public class ScheduleLoaderB extends ScheduleLoaderA {

    public ScheduleLoaderB(Context context) {
        super(context);
    }

    @Override
    public void reloadMode2() {
        manager.addDelegate(new LiveMatchAdapter(context, 3, 2, listener, highlightOnly), true);
    }

    @Override
    public void reloadMode3() {
        manager.addDelegate(new LiveMatchAdapter(context, 3, 3, listener, highlightOnly), true);
    }

    @Override
    public void reloadMode1() {
        manager.addDelegate(new LiveMatchAdapter(context, 3, 1, listener, highlightOnly), true);
    }
}

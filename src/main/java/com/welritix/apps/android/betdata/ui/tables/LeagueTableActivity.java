/*
 * Hosts the league tables screen: it inflates the layout, finds the embedded LeagueTablesFragment
 * and hands it a Bundle built from the launch intent, which the fragment reads for its league and
 * team ids before loading.
 */
package com.welritix.apps.android.betdata.ui.tables;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.core.App;
import app.di.AppComponent;
import app.ui.main.ToolbarActivity;

import com.welritix.apps.android.football.R;

public class LeagueTableActivity
extends ToolbarActivity
{

    @Override
    public void onCreate(Bundle bundle)
    {
        AppComponent appcomponent = App.instance.getComponent();
        // The component check runs before super.onCreate, so a missing component throws before any
        // layout work is done.
        if (appcomponent == null)
        {
            throw new NullPointerException();
        } else
        {
            super.onCreate(bundle);
            setContentView(R.layout.activity_league_table);
            LeagueTablesFragment leaguetablesfragment = (LeagueTablesFragment)getSupportFragmentManager().findFragmentById(R.id.fragment_league_table);
            // With no fragment under that id in the layout, nothing is passed on and no table is
            // loaded.
            if (leaguetablesfragment != null)
            {
                // Hand the launch intent's data and extras over to the fragment
                Object obj = getIntent();
                // The parameter is reused for a fresh Bundle; super.onCreate has already received
                // the saved state, so that is not lost.
                bundle = new Bundle();
                if (obj != null)
                {
                    Uri uri = ((Intent) (obj)).getData();
                    if (uri != null)
                    {
                        bundle.putParcelable("_uri", uri);
                    }
                    obj = ((Intent) (obj)).getExtras();
                    if (obj != null)
                    {
                        bundle.putAll(((Bundle) (obj)));
                    }
                }
                leaguetablesfragment.loadArguments(bundle);
            }
            return;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}

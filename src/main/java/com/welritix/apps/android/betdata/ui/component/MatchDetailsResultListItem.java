package com.welritix.apps.android.betdata.ui.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.i.f.a_2;
import b.i.m.q;

import com.welritix.apps.android.football.R;

import java.util.Locale;

/**
 * One row of a match result: two team names and a score, with the backgrounds showing win, draw or
 * loss from the chosen side's point of view.
 */
public class MatchDetailsResultListItem extends ConstraintLayout {
    public TextView homeTeamNameView;
    public TextView awayTeamNameView;
    public TextView scoreView;

    public Drawable winLeftBackground;
    public Drawable winRightBackground;
    public Drawable drawLeftBackground;
    public Drawable drawRightBackground;
    public Drawable lossLeftBackground;
    public Drawable lossRightBackground;

    public int highlightTextColor;
    public int textColor;

    public MatchDetailsResultListItem(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * The score always reads left then right; isLeftSide only picks which name is highlighted and
     * which pair of views gets the outcome backgrounds.
     */
    public void setResult(String leftTeam, int leftResult, String rightTeam, int rightResult, boolean isLeftSide) {
        scoreView.setText(String.format(Locale.getDefault(), "%d - %d", leftResult, rightResult));
        if (isLeftSide) {
            homeTeamNameView.setText(leftTeam);
            homeTeamNameView.setTextColor(highlightTextColor);

            awayTeamNameView.setText(rightTeam);
            awayTeamNameView.setTextColor(textColor);

            // Equal results take the draw shapes, so 0 - 0 and 2 - 2 look the same.
            if (leftResult == rightResult) {
                q.a(homeTeamNameView, drawLeftBackground);
                q.a(scoreView, drawRightBackground);
            } else if (leftResult > rightResult) {
                q.a(homeTeamNameView, winLeftBackground);
                q.a(scoreView, winRightBackground);
            } else {
                q.a(homeTeamNameView, lossLeftBackground);
                q.a(scoreView, lossRightBackground);
            }
            // The view not on the highlighted side is cleared, because a recycled row may still
            // hold a background from an earlier call.
            q.a(awayTeamNameView, (Drawable) null);
        } else {
            homeTeamNameView.setText(rightTeam);
            homeTeamNameView.setTextColor(textColor);

            awayTeamNameView.setText(leftTeam);
            awayTeamNameView.setTextColor(highlightTextColor);

            // In this branch the outcome is read for the right team, so leftResult > rightResult
            // is a loss and picks the loss shapes.
            if (leftResult == rightResult) {
                q.a(awayTeamNameView, drawRightBackground);
                q.a(scoreView, drawLeftBackground);
            } else if (leftResult > rightResult) {
                q.a(awayTeamNameView, lossRightBackground);
                q.a(scoreView, lossLeftBackground);
            } else {
                q.a(awayTeamNameView, winRightBackground);
                q.a(scoreView, winLeftBackground);
            }
            // Cleared for the same reason as the away view in the other branch.
            q.a(homeTeamNameView, (Drawable) null);
        }
    }

    public MatchDetailsResultListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MatchDetailsResultListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * All three constructors call this, so the child views and drawables exist before setResult
     * can run.
     */
    public final void initViews(Context context) {
        inflate(context, R.layout.list_item_md_result, this);

        homeTeamNameView = findViewById(R.id.home_team_name);
        awayTeamNameView = findViewById(R.id.away_team_name);
        scoreView = findViewById(R.id.score);

        highlightTextColor = a_2.a(context, R.color.white);
        textColor = a_2.a(context, R.color.text);

        winLeftBackground = a_2.c(context, R.drawable.shape_wins_rect_left);
        winRightBackground = a_2.c(context, R.drawable.shape_wins_rect_right);
        drawLeftBackground = a_2.c(context, R.drawable.shape_draws_rect_left);
        drawRightBackground = a_2.c(context, R.drawable.shape_draws_rect_right);
        lossLeftBackground = a_2.c(context, R.drawable.shape_losses_rect_left);
        lossRightBackground = a_2.c(context, R.drawable.shape_losses_rect_right);
    }
}

/*
 * Shows one past match as a row of two team names and a score, coloured by the outcome. Every
 * constructor calls initViews, which inflates the row layout, finds the three text views and loads
 * two text colours and six background drawables into fields. setResult only reads those fields, so
 * it depends on initViews having run first. Each setResult call writes the score, puts the names
 * in the two name views with leftTeam in the highlight colour, and picks a win, draw or loss
 * background pair for the highlighted name and the score.
 */
package com.welritix.apps.android.betdata.ui.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.welritix.apps.android.football.R;

import java.util.Locale;

public class MatchDetailsResultListItem extends ConstraintLayout {
    public TextView homeTeamNameView;
    public TextView awayTeamNameView;
    public TextView scoreView;

    /**
     * Each outcome has a left and a right variant. They are loaded once per view in initViews and
     * then shared by every setResult call on that view.
     */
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
     * The score always reads leftResult - rightResult, whichever side is highlighted. With
     * isLeftSide true and a 2 - 1 score, leftTeam goes to the home view in highlightTextColor with
     * winLeftBackground, and the score gets winRightBackground. With isLeftSide false and the same
     * score, leftTeam goes to the away view in highlightTextColor, and the greater-than branch
     * hands out the loss pair.
     */
    public void setResult(String leftTeam, int leftResult, String rightTeam, int rightResult, boolean isLeftSide) {
        // %d is formatted in the default locale, so the digits follow the device's number
        // conventions.
        scoreView.setText(String.format(Locale.getDefault(), "%d - %d", leftResult, rightResult));
        if (isLeftSide) {
            homeTeamNameView.setText(leftTeam);
            homeTeamNameView.setTextColor(highlightTextColor);

            awayTeamNameView.setText(rightTeam);
            awayTeamNameView.setTextColor(textColor);

            if (leftResult == rightResult) {
                ViewCompat.setBackground(homeTeamNameView, drawLeftBackground);
                ViewCompat.setBackground(scoreView, drawRightBackground);
            } else if (leftResult > rightResult) {
                ViewCompat.setBackground(homeTeamNameView, winLeftBackground);
                ViewCompat.setBackground(scoreView, winRightBackground);
            } else {
                ViewCompat.setBackground(homeTeamNameView, lossLeftBackground);
                ViewCompat.setBackground(scoreView, lossRightBackground);
            }
            // The name that is not highlighted is given no background, so a background left by an
            // earlier setResult call on this same view is cleared.
            ViewCompat.setBackground(awayTeamNameView, (Drawable) null);
        } else {
            homeTeamNameView.setText(rightTeam);
            homeTeamNameView.setTextColor(textColor);

            awayTeamNameView.setText(leftTeam);
            awayTeamNameView.setTextColor(highlightTextColor);

            if (leftResult == rightResult) {
                ViewCompat.setBackground(awayTeamNameView, drawRightBackground);
                ViewCompat.setBackground(scoreView, drawLeftBackground);
            } else if (leftResult > rightResult) {
                ViewCompat.setBackground(awayTeamNameView, lossRightBackground);
                ViewCompat.setBackground(scoreView, lossLeftBackground);
            } else {
                ViewCompat.setBackground(awayTeamNameView, winRightBackground);
                ViewCompat.setBackground(scoreView, winLeftBackground);
            }
            // Same clearing as in the other branch, for the home name this time.
            ViewCompat.setBackground(homeTeamNameView, (Drawable) null);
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
     * The method is final, so a subclass cannot override it while the constructor is still
     * running. It must run before setResult, which dereferences every field it sets.
     */
    public final void initViews(Context context) {
        inflate(context, R.layout.list_item_md_result, this);

        homeTeamNameView = findViewById(R.id.home_team_name);
        awayTeamNameView = findViewById(R.id.away_team_name);
        scoreView = findViewById(R.id.score);

        highlightTextColor = ContextCompat.getColor(context, R.color.white);
        textColor = ContextCompat.getColor(context, R.color.text);

        winLeftBackground = ContextCompat.getDrawable(context, R.drawable.shape_wins_rect_left);
        winRightBackground = ContextCompat.getDrawable(context, R.drawable.shape_wins_rect_right);
        drawLeftBackground = ContextCompat.getDrawable(context, R.drawable.shape_draws_rect_left);
        drawRightBackground = ContextCompat.getDrawable(context, R.drawable.shape_draws_rect_right);
        lossLeftBackground = ContextCompat.getDrawable(context, R.drawable.shape_losses_rect_left);
        lossRightBackground = ContextCompat.getDrawable(context, R.drawable.shape_losses_rect_right);
    }
}

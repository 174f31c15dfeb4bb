/*
 * Builds the tutorial for the result-details screen as an ordered list of (view, config) pairs and
 * passes that list to show. Each step is added only when its target view passes isVisible, so the
 * list holds zero to three steps. The middle step, on match_header, also needs DEFAULT_MODE to be
 * 2. The steps run headerWrapper, then match_header, then recycler_view, and the last one carries
 * the finish button.
 */
package app.matchdetails.tutorial;

import android.app.Activity;
import android.view.View;

import com.welritix.apps.android.football.R;

import app.common.tutorial.steps.OperationHelper;
import app.core.Constants;
import app.ui.main.tutorial.TutorialCallbacks;
import app.data.media.Logger;
import app.core.model.TutorialConfig;

import androidx.core.util.Pair;

import java.util.ArrayList;

public class ResultDetailsTutorial extends TutorialStep {

    public ResultDetailsTutorial(boolean enabled, boolean isFullyResponsive) {
        super(enabled, isFullyResponsive);
    }

    @Override
    public void showTutorial(Integer step, String source, TutorialCallbacks.TutorialListener listener) {
        // The base call runs first, with the same step, source and listener, before any view is
        // looked up.
        super.showTutorial(step, source, listener);

        ArrayList<Pair<View, TutorialConfig>> data = new ArrayList<>();
        // When the reference holds no activity, nothing is built or shown; only the else branch
        // runs.
        Activity activity = fragmentRef.get();
        if (activity != null) {
            View matchHeader = activity.findViewById(R.id.headerWrapper);
            View VIPHeader = activity.findViewById(R.id.match_header);
            View pronosticsList = activity.findViewById(R.id.recycler_view);
            if (isVisible(matchHeader)) {
                TutorialConfig config = new TutorialConfig();
                config.messageRes = R.string.result_details_tutorial_1;
                OperationHelper.addStep(matchHeader, config, data);
            }
            if (Constants.DEFAULT_MODE.intValue() == 2 && isVisible(VIPHeader)) {
                TutorialConfig config = new TutorialConfig();
                config.title = R.string.result_details_tutorial_title;
                config.messageRes = R.string.result_details_tutorial_2;
                OperationHelper.addStep(VIPHeader, config, data);
            }

            if (isVisible(pronosticsList)) {
                TutorialConfig config = new TutorialConfig();
                config.messageRes = R.string.result_details_tutorial_3;
                config.buttonTitle = 0;
                config.buttonTextRes = R.string.finish;
                // The last step is labelled with the finish text and marked not cancelable, which
                // sets it apart as the end of the sequence.
                config.cancelable = false;
                OperationHelper.addStep(pronosticsList, config, data);
            }
            show(activity, data, null);
        } else {
            Logger.isLoggable(TAG, "Activity reference is null");
        }
    }
}

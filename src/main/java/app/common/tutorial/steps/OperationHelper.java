/*
 * Stateless static helpers: one appends a target view with its step settings to the caller's list,
 * the other passes joined text to the logger.
 */
package app.common.tutorial.steps;

import android.view.View;

import androidx.core.util.Pair;

import java.util.List;

import app.core.model.TutorialConfig;
import app.data.media.Logger;

/**
 * Small helpers shared by the tutorial steps.
 */
public class OperationHelper {

    public static void addStep(View view, TutorialConfig config, List<Pair<View, TutorialConfig>> steps) {
        // Appends to the end, so steps stay in the order of the calls.
        steps.add(new Pair<>(view, config));
    }

    public static void log(String prefix, String value, String tag) {
        // Prefix and value are joined with no separator between them.
        Logger.isLoggable(tag, prefix + value);
    }
}

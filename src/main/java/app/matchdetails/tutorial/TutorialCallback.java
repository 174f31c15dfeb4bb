/*
 * Contract for starting a tutorial from a step, source and listener.
 */
package app.matchdetails.tutorial;

import app.ui.main.tutorial.TutorialCallbacks;

public interface TutorialCallback {
    void showTutorial(Integer step, String s, TutorialCallbacks.TutorialListener listener);
}

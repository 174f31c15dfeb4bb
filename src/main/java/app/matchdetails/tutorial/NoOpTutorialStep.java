/*
 * Tutorial step that displays nothing; its override skips the base class, so neither listener nor
 * help request is handled.
 */
package app.matchdetails.tutorial;

import app.ui.main.tutorial.TutorialCallbacks;

public class NoOpTutorialStep extends TutorialStep {

    public NoOpTutorialStep(boolean enabled, boolean cancelable) {
        super(enabled, cancelable);
    }

    @Override
    public void showTutorial(Integer help, String path, TutorialCallbacks.TutorialListener listener) {
    }

}

/*
 * Runs the AppLauncher JUnit class from a plain main method, with Robolectric logging sent to
 * stdout. It prints each failure's trace and a summary line, then exits with 0 on success and 1
 * otherwise.
 */
package app.jobs;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * Starts the app: `mvn -q test-compile exec:exec@run-app`.
 */
public class RunApp {

    public static void main(String[] args) {
        System.setProperty("robolectric.logging", "stdout");
        Result result = JUnitCore.runClasses(AppLauncher.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.out.println("RunApp: " + (result.wasSuccessful() ? "OK" : "FAILED") + " (" + result.getRunTime() + " ms)");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}

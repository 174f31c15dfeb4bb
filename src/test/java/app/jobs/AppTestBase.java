package app.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.welritix.apps.android.betdata.SplashActivity;
import com.welritix.apps.android.betdata.ui.MainActivity;

import scoreserver.ScoreServer;

/**
 * Runs the app from its start against the stand-in score server with the sample data.
 */
public abstract class AppTestBase {

    /**
     * One shared server for all tests of a class; started before them and stopped after them.
     */
    private static ScoreServer server;

    /** The data file of the server that withServer runs. */
    private static File ownData;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back with getPort.
        server = new ScoreServer(0, new File("stubs/scoreserver/sample-data.json"));
        server.start();
        // The app is pointed at the shared server through this property.
        System.setProperty("scorefeed.url", "http://127.0.0.1:" + server.getPort() + "/app/v2/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Runs the body with the app pointed at a score server of its own, serving the given data file
     * text (JSON, format as in sample-data.json); the body may stop the server to take it down.
     */
    protected static void withServer(String data, Consumer<ScoreServer> body) throws IOException {
        File file = File.createTempFile("score-data", ".json");
        file.deleteOnExit();
        // Set before changeServerData, which writes to this file. Called before any withServer,
        // changeServerData fails on a null file. After withServer, ownData still names the last
        // file.
        ownData = file;
        // Written before the server starts, so its first read already sees the data.
        changeServerData(data);
        ScoreServer own = new ScoreServer(0, file);
        own.start();
        // The shared URL is restored in finally, so later tests reach the shared server even when
        // the body fails.
        String shared = System.getProperty("scorefeed.url");
        System.setProperty("scorefeed.url", "http://127.0.0.1:" + own.getPort() + "/app/v2/");
        try {
            body.accept(own);
        } finally {
            own.stop();
            System.setProperty("scorefeed.url", shared);
        }
    }

    /** Gives the server of withServer new data; it reads its file again when that changed. */
    protected static void changeServerData(String data) {
        try {
            // Replaces the whole file content.
            Files.write(ownData.toPath(), data.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper until the condition holds (background work answers meanwhile). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // 20 s of wall-clock time, then the wait fails with the given description.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Runs the tasks queued on the main looper. The 20 ms sleep gives background threads
            // time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more pass after the condition holds, so tasks posted at that moment run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a view out on a tall screen, so that its lists bind every row. */
    static void layOut(View view) {
        // 1080 × 20000 px, exactly. The height is large enough that a ListView creates a child for
        // every row, which row lookups by child index need.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /** Starts the app from its launcher activity and follows the splash to the main tabs. */
    protected static ActivityController<MainActivity> startApp() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // peek leaves the intent in place for follow to take.
        waitFor("the splash to finish", () -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        return follow(splash.get(), MainActivity.class);
    }

    /** Starts the activity that the given activity asked for. */
    protected static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // A null intent fails with "got null". An intent without a component would throw on
        // getComponent.
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + next);
        }
        // Built with the started intent, so its extras reach the new activity.
        return Robolectric.buildActivity(type, next).setup();
    }
}

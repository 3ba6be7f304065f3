/*
 * Robolectric tests that launch MainActivity while a local ReleasesServer, or a silent socket,
 * listens at the releases_url resource. They check the text tree that the activity's composer
 * renders and the intents its buttons start. Each server is started before start() and stopped in
 * finally, so the port is free for the next test.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// Starts the app against the stand-in releases server; each screen's text tree is printed
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final String url = RuntimeEnvironment.getApplication().getString(R.string.releases_url);

    @Before
    public void printLog() {
        // Runs before every test, so android.util.Log output from the app appears on standard
        // output.
        ShadowLog.stream = System.out;
    }

    // Builds the activity and waits (at most 20 s) until the background load has been shown
    private static MainActivity start() throws InterruptedException {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each pass sleeps 20 ms and then idles the main looper, so results posted there get to
        // run. If the deadline passes while the app is still loading, the activity is returned
        // anyway and the assertions see whatever is shown.
        for (long end = System.currentTimeMillis() + 20000; a.state instanceof ReleasesLoading && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        return a;
    }

    @Test
    public void showsReleasesAndNotes() throws Exception {
        ReleasesServer server = new ReleasesServer(url).start();
        try {
            MainActivity a = start();
            String list = a.composer.render();
            JSONArray json = new JSONArray(Files.readString(Path.of("stubs/releases.json")));
            for (int i = 0; i < json.length(); i++) {
                // Tags carry a one-character prefix: a tag_name of v2.6.0 is looked for as text
                // "2.6.0".
                String version = json.getJSONObject(i).getString("tag_name").substring(1);
                assertTrue(version, list.contains("text \"" + version + "\""));
            }
            a.composer.click("2.6.0");
            String notes = a.composer.render();
            assertTrue(notes, notes.contains("What's new in 2.6.0"));
            int at = 0;
            for (String text : new String[]{"FEATURES", "Add dark mode", "Export notes as text", "BUG FIXES", "Keep the scroll position on rotation"}) {
                // Each search starts at the previous match, so these headings and items must
                // appear in this order.
                at = notes.indexOf("text \"" + text + "\"", at);
                assertTrue(text, at > 0);
            }
            a.composer.click("View on GitHub");
            // Robolectric records started activities instead of launching them, and
            // getNextStartedActivity takes the oldest recorded one.
            Intent intent = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https://github.com/o/r/releases/tag/v2.6.0", intent.getDataString());
            a.composer.click("Help");
            assertTrue(a.composer.render().contains("text \"2.5.0\""));
            a.composer.click("Open latest");
            assertEquals("https://github.com/o/r/releases/tag/v2.6.0", shadowOf(a).getNextStartedActivity().getDataString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void showsNotFound() throws Exception {
        // The server is given a path below the one the app requests, and the app must then show
        // its not-found message.
        ReleasesServer server = new ReleasesServer(url + "/moved").start();
        try {
            String list = start().composer.render();
            assertTrue(list, list.contains("Release notes not found"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void showsNotFoundWhenServerStalls() throws Exception {
        // Accepts the connection and never answers
        try (ServerSocket stalled = new ServerSocket(URI.create(url).getPort(), 1, InetAddress.getByName("127.0.0.1"))) {
            // The socket is bound on the URL's port on loopback, so the app's connection is
            // accepted but never answered. The app's own timeout has to end the load within
            // start()'s 20 seconds for the message to appear.
            String list = start().composer.render();
            assertTrue(list, list.contains("Release notes not found"));
        }
    }
}

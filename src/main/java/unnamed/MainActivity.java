/*
 * Drives two release screens from one activity. onCreate draws the loading state at once. A worker
 * thread then fetches the releases URL and hands the resulting ReleasesState back to the UI
 * thread, which redraws. Every show builds a fresh UiComposer for whichever screen notes selects,
 * and the screens' actions call go to switch screens or open to launch a browser.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

// The start: loads the releases off the main thread, then shows the release list or the 2.6.0 notes
public class MainActivity extends Activity {
    /**
     * Starts as loading; only the runOnUiThread callback replaces it, so every write happens on
     * the UI thread.
     */
    ReleasesState state = ReleasesLoading.INSTANCE;
    /**
     * false selects the release list and true the notes screen; only go changes it.
     */
    boolean notes;
    // The current screen's composition: the host clicks through it
    UiComposer composer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show();
        String url = getString(R.string.releases_url);
        new Thread(() -> {
            // Stays not found unless a 200 response is read and parsed. Any exception, including a
            // failed parse or a timeout, also leaves it not found.
            ReleasesState loaded = ReleasesNotFound.INSTANCE;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                // A server that stops answering ends the load as not found, not a spinner left up
                c.setConnectTimeout(10000);
                c.setReadTimeout(10000);
                if (c.getResponseCode() == 200) {
                    try (InputStream in = c.getInputStream()) {
                        loaded = new ReleasesLoaded(ReleaseUtilsKt.parseReleases(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
                    }
                }
                c.disconnect();
            } catch (Exception e) {
                Log.w("MainActivity", "Releases not loaded", e);
            }
            // A final copy, because the lambda below cannot capture the reassigned local loaded.
            ReleasesState result = loaded;
            runOnUiThread(() -> {
                state = result;
                show();
            });
        }).start();
    }

    // One composition pass of the current screen; its text tree goes to the log
    void show() {
        // A new composer on every pass, so nothing from the previous screen's composition is
        // reused.
        UiComposer c = new UiComposer(this);
        if (notes) {
            // Notes-screen actions: open the release whose version equals 2.6.0, or go back to the
            // list.
            ReleaseNotesKt.ReleaseNotesScreen(state, () -> open("2.6.0"), () -> go(false), c, 0);
        } else {
            // List actions: switch to the notes screen, or open the first listed release through
            // open(null).
            ReleaseNotesKt.ReleaseList(state, () -> go(true), () -> open(null), c, 0);
        }
        composer = c;
        Log.i("MainActivity", (notes ? "Release notes" : "Release list") + ":\n" + c.render());
    }

    private Object go(boolean toNotes) {
        notes = toNotes;
        show();
        return null;
    }

    // Opens the release with this version (null: the newest) in the browser
    private Object open(String version) {
        // While loading, or after a failed load, nothing is opened.
        if (state instanceof ReleasesLoaded) {
            for (Object o : ((ReleasesLoaded) state).releases) {
                Release r = (Release) o;
                // With null the first release in list order matches, so the newest release must
                // come first. break launches at most one browser intent.
                if (version == null || r.version.equals(version)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(r.htmlUrl)));
                    break;
                }
            }
        }
        return null;
    }
}

/*
 * Robolectric tests that call the release-notes composables directly with a UiComposer, then check
 * its rendered text tree and click by label. Button callbacks are Actions that append a name to
 * log, so a test sees which buttons ran and in what order. RELEASES holds a 2.6.0 with four
 * changes and an empty 2.5.0. Dates are expected through formatDate, so only the last test depends
 * on locale and zone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReleaseNotesScreenTest {
    static final String DATE = "2024-05-01T10:00:00Z";
    final List<String> log = new ArrayList<>();

    static Release release(String version, ReleaseChange... changes) {
        return new Release(version, 0, DATE, "https://example.org/" + version, new ArrayList<>(List.of(changes)), null);
    }

    static ReleasesLoaded loaded(Release... releases) {
        return new ReleasesLoaded(List.of(releases));
    }

    /**
     * The changes are given out of display order and in lower case; the tests expect them under
     * the kind headings with a capital first letter.
     */
    static final ReleasesLoaded RELEASES = loaded(release("2.6.0",
            new ReleaseChange(ChangeKind.OTHER, "Performance Improvements", null, "faster start", null),
            new ReleaseChange(ChangeKind.FIXED, "Bug Fixes", "fix", "no crash on rotate", null),
            new ReleaseChange(ChangeKind.NEW, "Features", "feat", "add dark mode", null),
            new ReleaseChange(ChangeKind.FIXED, "Bug Fixes", null, "no leak", null)), release("2.5.0"));

    Action record(String name) {
        return () -> log.add(name);
    }

    /**
     * Runs the content once on a new UiComposer and returns it, so a test can render it, click in
     * it or read its scopes.
     */
    static UiComposer compose(Consumer<UiComposer> content) {
        UiComposer composer = new UiComposer(RuntimeEnvironment.getApplication());
        content.accept(composer);
        return composer;
    }

    String notes(ReleasesState state) {
        return compose(c -> ReleaseNotesKt.ReleaseNotesScreen(state, record("github"), record("help"), c, 0)).render();
    }

    /**
     * Each search starts where the previous match ended, so the lines must appear in this order
     * without overlapping; a failure message shows the whole render.
     */
    static void assertInOrder(String shown, String... lines) {
        int at = 0;
        for (String line : lines) {
            int next = shown.indexOf(line, at);
            assertTrue(line + " after index " + at + " in\n" + shown, next >= 0);
            at = next + line.length();
        }
    }

    @Test
    public void notesScreenShowsTheGroupedChangesOf260AndRunsTheButtons() {
        UiComposer c = compose(x -> ReleaseNotesKt.ReleaseNotesScreen(RELEASES, record("github"), record("help"), x, 0));
        assertInOrder(c.render(), "text \"What's new in 2.6.0\"", "text \"Released " + ReleaseNotesKt.formatDate(DATE) + "\"",
                "text \"FEATURES\"", "icon Outlined.AutoAwesome \"New\"", "text \"Add dark mode\"",
                "text \"BUG FIXES\"", "icon Outlined.Build \"Fixed\"", "text \"No crash on rotate\"",
                "text \"OTHER CHANGES\"", "text \"No leak\"", "\"Performance Improvements\"", "text \"Faster start\"",
                "text \"Help\"", "text \"View on GitHub\"");
        c.click("Help");
        c.click("View on GitHub");
        // Each button ran its own callback once, in click order.
        assertEquals(List.of("help", "github"), log);
    }

    @Test
    public void restartScopesRerunTheirComposables() {
        UiComposer c = compose(x -> ReleaseNotesKt.ReleaseList(RELEASES, record("release"), record("latest"), x, 0));
        // The notes screen's scopes are appended, so the scopes of both composables are rerun.
        c.scopes.addAll(compose(x -> ReleaseNotesKt.ReleaseNotesScreen(RELEASES, record("github"), record("help"), x, 0)).scopes);
        for (RestartScope scope : c.scopes) {
            // Rerunning a scope's block on a fresh composer must register a scope with the same
            // key as its last one.
            UiComposer again = compose(x -> scope.block.invoke(x, 0));
            assertEquals(scope.key, again.scopes.get(again.scopes.size() - 1).key);
        }
    }

    @Test
    public void notesScreenShowsProgressOrAMessageWithout260() {
        assertTrue(notes(ReleasesLoading.INSTANCE).contains("progress\n"));
        assertTrue(notes(ReleasesNotFound.INSTANCE).contains("text \"Release notes not found\""));
        // A list without 2.6.0 gives the could-not-be-loaded message and no release date line.
        String unavailable = notes(loaded(release("2.5.0")));
        assertTrue(unavailable.contains("text \"Release notes could not be loaded\""));
        assertFalse(unavailable.contains("Released"));
    }

    @Test
    public void releaseListShowsEveryReleaseAndRunsItsActions() {
        UiComposer c = compose(x -> ReleaseNotesKt.ReleaseList(RELEASES, record("release"), record("latest"), x, 0));
        String shown = c.render();
        assertInOrder(shown, "text \"Releases\"", "text \"Open latest\"",
                "text \"2.6.0\"", "text \"" + ReleaseNotesKt.formatDate(DATE) + "\"", "text \"Latest\"",
                "text \"FEATURES\"", "text \"Add dark mode\"", "text \"BUG FIXES\"", "text \"OTHER CHANGES\"",
                "text \"2.5.0\"");
        // The badge appears exactly once, on 2.6.0.
        assertEquals(shown.indexOf("text \"Latest\""), shown.lastIndexOf("text \"Latest\""));
        // Clicking a version row runs the release callback.
        c.click("2.5.0");
        c.click("Open latest");
        assertEquals(List.of("release", "latest"), log);
    }

    @Test
    public void changeWithAnAuthorCopiesItOnClick() {
        UiComposer c = compose(x -> ReleaseNotesKt.ChangeItem(new ReleaseChange(ChangeKind.NEW, "Features", "feat", "add dark mode", "alice"), x, 0));
        c.click("Copy author");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("alice", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        UiComposer anonymous = compose(x -> ReleaseNotesKt.ChangeItem(new ReleaseChange(ChangeKind.NEW, "Features", "feat", "add dark mode", null), x, 0));
        // Without an author nothing is clickable, so clicking the change's text throws
        // IllegalStateException.
        assertFalse(anonymous.render().contains("[click"));
        assertThrows(IllegalStateException.class, () -> anonymous.click("Add dark mode"));
    }

    @Test
    public void formatDateGivesTheLocalMediumDateOrNull() {
        // The default zone and locale are JVM-wide, so they are saved and restored in finally.
        TimeZone zone = TimeZone.getDefault();
        Locale locale = Locale.getDefault();
        try {
            // UTC is pinned because the day depends on the zone: 10:00Z plus 14 hours is already
            // midnight on May 2.
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            Locale.setDefault(Locale.US);
            assertEquals("May 1, 2024", ReleaseNotesKt.formatDate(DATE));
        } finally {
            TimeZone.setDefault(zone);
            Locale.setDefault(locale);
        }
        // A missing or unparsable date gives null rather than throwing.
        assertNull(ReleaseNotesKt.formatDate(null));
        assertNull(ReleaseNotesKt.formatDate("not a date"));
    }
}

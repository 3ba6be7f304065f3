/*
 * Tests parseReleases and parseVersionCode on a JSON array shaped like GitHub's releases API, then
 * passes the parsed result through ReleaseNotesScreen. The fixture mixes a draft and a prerelease
 * that must be dropped, a release with a full notes body and assets, and one with an empty date
 * and body.
 */
package unnamed

import android.content.ClipboardManager
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReleaseParsingTest {
    private val body = "## Features\n* feat(ui): add dark mode by @alice in https://github.com/o/r/pull/12\n-   \n*\n### Added\n* widgets\n## Bug Fixes\n" +
        "- fix: crash on start\n## Fixed\n- typo\n## Misc\n* chore: bump\n# Top\n* dropped\n## New Contributors\n* @alice made their first contribution"
    private val releases = """[{"draft": true, "tag_name": "v9.9.9"},
        {"tag_name": "v2.6.0", "published_at": "2024-05-01T10:00:00Z", "html_url": "https://github.com/o/r/releases/tag/v2.6.0",
         "body": ${JSONObject.quote(body)}, "assets": [{"name": "app.apk.sha256", "size": 64},
         {"name": "app-release.apk", "size": 123, "digest": "sha256:ab12", "browser_download_url": "https://github.com/o/r/app-release.apk"}]},
        {"prerelease": true, "tag_name": "v2.7.0-beta"},
        {"tag_name": "v2.5.0", "published_at": "", "html_url": "https://github.com/o/r/releases/tag/v2.5.0", "body": ""}]"""

    @Test
    fun parseReleasesKeepsPublishedReleasesWithTheirNotesAndAsset() {
        val parsed = parseReleases(releases)
        assertEquals(listOf("2.6.0", "2.5.0"), parsed.map { it.version })
        val latest = parsed[0]
        // 2.6.0 gives 2×10000 + 6×100 + 0 = 20600.
        assertEquals(20600, latest.versionCode)
        assertEquals("2024-05-01T10:00:00Z", latest.date)
        assertEquals("https://github.com/o/r/releases/tag/v2.6.0", latest.htmlUrl)
        assertEquals(
            listOf(
                ReleaseChange(ChangeKind.NEW, "Features", "feat", "add dark mode", "alice"),
                ReleaseChange(ChangeKind.NEW, "Added", null, "widgets", null),
                ReleaseChange(ChangeKind.FIXED, "Bug Fixes", "fix", "crash on start", null),
                ReleaseChange(ChangeKind.FIXED, "Fixed", null, "typo", null),
                ReleaseChange(ChangeKind.OTHER, "Misc", "chore", "bump", null)
            ),
            latest.changes
        )
        val asset = latest.asset
        // The .sha256 file is passed over for the APK, and the digest loses its sha256: prefix.
        assertEquals(listOf("app-release.apk", 123L, "ab12", "https://github.com/o/r/app-release.apk"),
            listOf(asset.name, asset.size, asset.sha256, asset.downloadUrl))
        // An empty published_at gives a null date, and a release with no assets gets a null asset.
        assertNull(parsed[1].date)
        assertNull(parsed[1].asset)
        // A release without tag_name makes parsing throw.
        assertThrows(JSONException::class.java) { parseReleases("""[{"html_url": "https://github.com/o/r"}]""") }
    }

    @Test
    fun parseVersionCodeReadsMajorMinorPatch() {
        assertEquals(11203, parseVersionCode("v1.12.3"))
        // Text after the numbers is ignored, and with no number at all, as in abc, the code is 0.
        assertEquals(10000, parseVersionCode("1.0.0-rc1"))
        assertEquals(0, parseVersionCode("abc"))
        // Missing parts count as 0, so 3-beta gives 30000, and parts are not capped: 1.100.0 gives
        // 10000 + 100×100 = 20000.
        assertEquals(listOf(30000, 20000), listOf(parseVersionCode("3-beta"), parseVersionCode("1.100.0")))
    }

    @Test
    fun parsedReleasesRenderInTheNotesScreen() {
        val app = RuntimeEnvironment.getApplication()
        val composer = UiComposer(app)
        ReleaseNotesKt.ReleaseNotesScreen(ReleasesLoaded(parseReleases(releases)), { null }, { null }, composer, 0)
        val shown = composer.render()
        for (line in listOf("What's new in 2.6.0", "FEATURES", "Add dark mode", "BUG FIXES", "Crash on start")) {
            assertTrue(shown, shown.contains("\"$line\""))
        }
        // The author parsed from "by @alice" makes Copy author available.
        composer.click("Copy author")
        assertEquals("alice", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
    }
}

/*
 * Holds one release's version, numeric code, date, page URL, parsed changes and APK asset in final
 * fields. It also holds the shared regular expressions that split release-note markdown into
 * headings, bullets, commit types and authors, and the ordered replacements that reduce a bullet
 * to its description.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.text.Regex;

// A published release and the rules parseRelease reads
public final class Release {
    // "## Features" or "### Bug Fixes": group 1 = the title
    public static final Regex sectionHeaderPattern = new Regex("^#{2,3}\\s+(.+?)\\s*$");
    /**
     * Matches any markdown heading of one to six hashes followed by whitespace, such as "# Title",
     * but not "#Title".
     */
    public static final Regex headingPattern = new Regex("^#{1,6}\\s");
    // "* text" or "- text": group 1 = the text
    public static final Regex bulletItemPattern = new Regex("^\\s*[*-](?:\\s+(.*\\S))?\\s*$");
    // "feat(ui): ..." or "fix: ...": group 1 = the conventional-commit type
    public static final Regex itemDetailPattern = new Regex("^(\\w+)(?:\\([^)]*\\))?!?:\\s");
    // "... by @alice in <url>": group 1 = the author
    public static final Regex itemExtraPattern = new Regex("\\bby @([\\w\\[\\]-]+)(?:\\s+in\\s+\\S+)?\\s*$");
    /**
     * Matches names ending in .apk; the dot is escaped, so a name ending in "xapk" with no dot
     * before it does not match.
     */
    public static final Regex assetNamePattern = new Regex("\\.apk$");
    // Drop the type prefix and the "by @x in <url>" tail, keep link text
    public static final List<Pair<Regex, String>> cleanupRules = List.of(
            new Pair<>(new Regex("^\\w+(?:\\([^)]*\\))?!?:\\s+"), ""),
            new Pair<>(new Regex("\\s+by @\\S+(?:\\s+in\\s+\\S+)?\\s*$"), ""),
            new Pair<>(new Regex("\\[([^\\]]+)\\]\\([^)]+\\)"), "$1"));

    public final String version;
    public final int versionCode;
    public final String date;
    public final String htmlUrl;
    /**
     * A raw list stored as given; the constructor keeps the caller's list object itself.
     */
    public final ArrayList changes;
    public final ReleaseAsset asset;

    public Release(String version, int versionCode, String date, String htmlUrl, ArrayList changes, ReleaseAsset asset) {
        this.version = version;
        this.versionCode = versionCode;
        this.date = date;
        this.htmlUrl = htmlUrl;
        this.changes = changes;
        this.asset = asset;
    }
}

/*
 * Sorts changelog entries into three buckets, each holding a title string resource, an icon and
 * the conventional-commit type keys that select it. The FEATURES and FIXES icons are built once,
 * while the enum initialises, by vector. vector turns compact path strings into IconBuilder paths,
 * each with one black solid fill. entries wraps values(), so it keeps declaration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

// Changelog bucket a change falls into by its conventional-commit type
public enum ChangeCategory {
    // The icons ChangeTypeIcon builds for its badges, from the same paths
    FEATURES(R.string.category_features, vector("Outlined.AutoAwesome",
            "M19,9 l1.25,-2.75,2.75,-1.25,-2.75,-1.25,-1.25,-2.75,-1.25,2.75,-2.75,1.25,2.75,1.25 z",
            "M19,15 l-1.25,2.75,-2.75,1.25,2.75,1.25,1.25,2.75,1.25,-2.75,2.75,-1.25,-2.75,-1.25 z",
            "M11.5,9.5 L9,4,6.5,9.5,1,12 l5.5,2.5 L9,20 l2.5,-5.5 L17,12,11.5,9.5 z M9.99,12.99 L9,15.17 l-0.99,-2.18 L5.83,12 l2.18,-0.99 L9,8.83 l0.99,2.18 L12.17,12,9.99,12.99 z"), "feat"),
    FIXES(R.string.category_fixes, vector("Outlined.Build",
            "M22.61,18.99 l-9.08,-9.08 c0.93,-2.34,0.45,-5.1,-1.44,-7 C9.79,0.61,6.21,0.4,3.66,2.26 L7.5,6.11,6.08,7.52,2.25,3.69 C0.39,6.23,0.6,9.82,2.9,12.11"
                    + " c1.86,1.86,4.57,2.35,6.89,1.48 l9.11,9.11 c0.39,0.39,1.02,0.39,1.41,0 l2.3,-2.3 c0.4,-0.38,0.4,-1.01,0,-1.41 z M19.61,20.59 l-9.46,-9.46"
                    + " c-0.61,0.45,-1.29,0.72,-2,0.82,-1.36,0.2,-2.79,-0.21,-3.83,-1.25 C3.37,9.76,2.93,8.5,3,7.26 l3.09,3.09,4.24,-4.24,-3.09,-3.09"
                    + " c1.24,-0.07,2.49,0.37,3.44,1.31,1.08,1.08,1.49,2.57,1.24,3.96,-0.12,0.71,-0.42,1.37,-0.88,1.96 l9.45,9.45,-0.88,0.89 z"), "fix"),
    /**
     * OTHER passes no type keys, so its typeKeys list is empty, and it reuses an icon from
     * ComposeSupport instead of a path built here.
     */
    OTHER(R.string.category_other, ComposeSupport.labelIcon());

    public static final EntryList entries = new EntryList(values());
    public final VectorIcon icon;
    public final int titleRes;
    /**
     * A fixed-size list backed by the constructor's varargs array, from Arrays.asList.
     */
    public final Collection typeKeys;

    ChangeCategory(int titleRes, VectorIcon icon, String... typeKeys) {
        this.titleRes = titleRes;
        this.icon = icon;
        this.typeKeys = Arrays.asList(typeKeys);
    }

    // Built from "M x,y l dx,dy,dx,dy C ... z" paths
    private static VectorIcon vector(String name, String... paths) {
        IconBuilder builder = new IconBuilder(name, 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        for (String path : paths) {
            // A fresh node list for every path string, so each string becomes its own filled path.
            PathCommands p = new PathCommands((byte) 17);
            // Tokens are split on single spaces and must each be one letter glued to its
            // comma-separated numbers; an empty token from a double space makes charAt(0) throw.
            for (String command : path.split(" ")) {
                char k = command.charAt(0);
                // z carries no numbers, so the path is closed and the number parsing below is
                // skipped.
                if (k == 'z') {
                    p.close();
                    continue;
                }
                // Example: the token l1,2,3,4 yields the letter l and the values 1, 2, 3 and 4.
                String[] n = command.substring(1).split(",");
                float[] v = new float[n.length];
                for (int i = 0; i < n.length; i++) {
                    v[i] = Float.parseFloat(n[i]);
                }
                // The letter repeats over its numbers, two per step for lines and moves and six
                // for curves, so l1,2,3,4 calls lineToRelative(1,2) and then lineToRelative(3,4).
                // A count that is not a multiple of the step overruns v and throws.
                for (int i = 0; i < n.length; i += k == 'C' || k == 'c' ? 6 : 2) {
                    switch (k) {
                        case 'M' -> p.moveTo(v[i], v[i + 1]);
                        case 'L' -> p.lineTo(v[i], v[i + 1]);
                        case 'l' -> p.lineToRelative(v[i], v[i + 1]);
                        case 'C' -> p.curveTo(v[i], v[i + 1], v[i + 2], v[i + 3], v[i + 4], v[i + 5]);
                        // Every letter not matched above, such as c, is read as a relative cubic
                        // curve; extra pairs after M become further moveTo calls, not lines.
                        default -> p.curveToRelative(v[i], v[i + 1], v[i + 2], v[i + 3], v[i + 4], v[i + 5]);
                    }
                }
            }
            // One addPath per path string after all its commands, so FEATURES gets three paths and
            // FIXES one, its pieces being concatenated into a single string.
            IconBuilder.addPath(builder, (ArrayList) p.nodes, new SolidFill(ColorValue.black), 1.0f, 2, 1.0f);
        }
        return builder.build();
    }
}

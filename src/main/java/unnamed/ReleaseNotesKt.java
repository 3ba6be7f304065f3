/*
 * Builds the release-notes screens from a release model. ReleaseNotesScreen finds the release
 * whose version is "2.6.0" and shows a header, its grouped changes or a loading or error state,
 * and a row of two action buttons. ReleaseList hands a remembered list state, a scope and a
 * derived state to a scaffold body built elsewhere. ReleaseEntry draws one release card.
 * GroupedChanges buckets a release's changes by ChangeCategory and emits a CategoryHeader plus
 * sorted ChangeItem rows for each bucket. Every composable follows one pattern: open a restart
 * group, skip when inputs are unchanged, and register a restart callback that re-runs it with the
 * same arguments.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Holds only static members: one lookup map and the composable functions, which call one another
 * through the shared UiComposer passed as an argument.
 */
public abstract class ReleaseNotesKt {
    // Changelog section labels mapped to their string resources
    public static final Map categoryTitles;

    static {
        // Four label-to-resource pairs. For example, the label "Reverts" resolves to
        // R.string.category_reverts.
        categoryTitles = PairMaps.mapOf(new ValuePair[]{new ValuePair("Performance Improvements", Integer.valueOf(R.string.category_performance)), new ValuePair("Dependencies", Integer.valueOf(R.string.category_dependencies)), new ValuePair("Reverts", Integer.valueOf(R.string.category_reverts)), new ValuePair("Miscellaneous", Integer.valueOf(R.string.category_miscellaneous))});
    }

    /**
     * Draws one category title as a row: a 16-unit icon taken from the category, then its
     * localized title in upper case, both in the theme's muted content color. `changed` carries
     * the caller's knowledge of whether `category` changed; GroupedChanges always passes 0, so the
     * header compares the category itself.
     */
    public static final void CategoryHeader(final ChangeCategory category, UiComposer composer, final int changed) {
        composer.startRestartGroup(-1011598137);
        // Adds 4 when the category's ordinal differs from the last pass and 2 when it is the same.
        // With changed == 0 and the same category, dirty is 2.
        int dirty = changed | (composer.changedInt(category.ordinal()) ? 4 : 2);
        // The second argument is false only when the low two bits equal 2, meaning "category
        // unchanged". In that case shouldExecute may skip the body, and the else branch jumps to
        // the end of the group.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            BaseModifier base = BaseModifier.instance;
            // Padding of 4 start, 12 top, 4 end and 2 bottom, read in parameter order.
            UiModifier modifier = PaddingModifiers.paddingEach(base, 4.0f, 12.0f, 4.0f, 2.0f);
            // The semantics block is created only while the slot still holds the empty marker.
            // Later passes reuse the stored instance, so no new object is allocated on each pass.
            Object obj = composer.rememberedValue();
            if (obj == ComposerSlots.empty) {
                obj = new SemanticsSetup((byte) 5);
                composer.updateRememberedValue(obj);
            }
            UiModifier withSemantics = SemanticsModifiers.semantics(modifier, false, (PropertyBlock) obj);
            VerticalAlignment centerVertically = LayoutConstants.centerVertically;
            // The row spaces its children 6 units apart and centers them vertically.
            RowPolicy rowPolicy = RowLayouts.rowPolicy(new SpacedBy(6.0f, new ArrangementSupport((byte) 0)), centerVertically, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            UiModifier headerModifier = ComposeSupport.materialize(composer, withSemantics);
            composer.startReusableNode();
            // The first pass creates a new layout node. Later passes reuse the existing node and
            // only push the setters below.
            if (composer.inserting) {
                composer.createNode(LayoutNodes.constructor);
            } else {
                composer.useNode();
            }
            // Policy, locals, key hash and modifier are written to the node opened above. The
            // modifier is set after updateNode, matching every other node block in this class.
            NodeUpdater.set(LayoutConstants.setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(LayoutConstants.setLocals, composer, locals);
            NodeUpdater.set(LayoutConstants.setKeyHash, composer, Integer.valueOf(hashCode));
            NodeUpdater.updateNode(composer);
            NodeUpdater.set(LayoutConstants.setModifier, composer, headerModifier);
            VectorIcon icon = category.icon;
            CompositionKey themeKey = ThemeLocals.current;
            long color = ((ThemeValues) composer.consume(themeKey)).colors.mutedContent;
            IconViews.icon(icon, null, SizeModifiers.size(base, 16.0f), color, composer, 432, 0);
            // Locale.ROOT keeps the upper-casing the same on every device, so language-specific
            // case rules in the default locale do not change the title.
            String text = StringResources.string(category.titleRes, composer).toUpperCase(Locale.ROOT);
            TextAppearance style = ((ThemeValues) composer.consume(themeKey)).typography.labelSmall;
            // Theme values are read through consume each time rather than cached. Each read
            // registers this group as a reader of the theme local.
            TextViews.text(text, null, ((ThemeValues) composer.consume(themeKey)).colors.mutedContent, null, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
            // Closes the node opened by startReusableNode. It must pair with that call, or the
            // group stack would be left unbalanced.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The scope is null when nothing in the body can trigger a recomposition of this group on
        // its own.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The callback stores the same category and the original `changed`, so this header can
            // be re-run alone with the arguments it last received.
            scope.block = new RestartCallback(category, changed, (byte) 9);
        }
    }

    /**
     * Lays out a list of releases inside a scaffold. It reads the releases only from a
     * ReleasesLoaded state and passes a remembered list state, a scope and a derived state into
     * the body lambda.
     */
    public static final void ReleaseList(final ReleasesState items, final Action onReleaseClick, final Action onReleaseLongClick, UiComposer composer, final int changed) {
        composer.startRestartGroup(756828475);
        // Bit 8 of `changed` selects between two comparisons of `items`: changed when it is clear,
        // changedInstance when it is set. The result sets 4 when `items` differs from the last
        // pass and 2 when it is the same.
        int dirty = (((changed & 8) == 0 ? composer.changed(items) : composer.changedInstance(items)) ? 4 : 2) | changed;
        // Bits 0x30 describe onReleaseClick. They are checked here only when the caller left them
        // at zero; 32 means it differs and 16 means it is the same.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onReleaseClick) ? 32 : 16;
        }
        // Bits 0x180 do the same for onReleaseLongClick, with 256 meaning it differs and 128
        // meaning it is the same.
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onReleaseLongClick) ? 256 : 128;
        }
        // 0x93 keeps bit 1 plus the "unchanged" bit of each of the three parameters. The result
        // equals 146 (2+16+128) only when every argument is reported unchanged and bit 1 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ReleasesLoaded loaded = (items instanceof ReleasesLoaded) ? (ReleasesLoaded) items : null;
            List list = null;
            if (loaded != null) {
                list = loaded.releases;
            }
            // A state that is not ReleasesLoaded yields EmptyLists.list, so the body always
            // receives a non-null list.
            List releases = list == null ? EmptyLists.list : list;
            ListState state = ListStates.remember(composer);
            Object obj = composer.rememberedValue();
            SharedMarker empty = ComposerSlots.empty;
            if (obj == empty) {
                // The scope is remembered once, so later passes keep the same instance instead of
                // getting a new one.
                obj = ComposeUtils.rememberScope(composer);
                composer.updateRememberedValue(obj);
            }
            TaskScope scope = (TaskScope) obj;
            Object value = composer.rememberedValue();
            if (value == empty) {
                // The derived state wraps a ScrollCheck over the list state and is created only on
                // the first pass. The list state is itself remembered, so the check keeps reading
                // the same state object.
                value = DerivedStates.derive(new ScrollCheck(state, (byte) 0));
                composer.updateRememberedValue(value);
            }
            StateValue isMediumAction = (StateValue) value;
            WeakHashMap insetsCache = InsetsHolders.cache;
            InsetSides statusBars = WindowInsetsAccess.current(composer).statusBars;
            DisplayDensity density = (DisplayDensity) composer.consume(UiLocals.density);
            // The top status-bar inset is read through the current density and converted with toDp
            // before it reaches the body.
            float topInset = density.toDp(statusBars.top(density));
            // Two remembered lambdas are passed: one built from items, releases and the long-click
            // action, and the body built from the remaining values. NoInsets is passed as the
            // scaffold's insets argument.
            NodeUpdater.scaffold(null, ComposableLambdas.remember(1235025663, new ReleaseCallback(items, releases, onReleaseLongClick), composer), null, null, null, 0, 0L, 0L, new NoInsets(),
                    ComposableLambdas.remember(341251210, new ReleaseListBody(items, topInset, state, releases, onReleaseClick, scope, isMediumAction), composer), composer, 805306416, 253);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart callback captures all three arguments and the original `changed`.
            restartScope.block = new ReleaseListRestart(items, onReleaseClick, onReleaseLongClick, changed);
        }
    }

    /**
     * Draws a badge with rounded corners of 8, a primary-colored surface and fixed content.
     * `changed` is its only input.
     */
    public static final void LatestBadge(int changed, UiComposer composer) {
        composer.startRestartGroup(-548234762);
        // With no parameters to compare, the body is allowed to skip only when `changed` is zero.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            Panels.panel(null, RoundedShapes.rounded(8.0f), ((ThemeValues) composer.consume(ThemeLocals.current)).colors.primary, 0L, 0.0f, 0.0f, ClickSupport.badgeContent, composer, 12582912, 121);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BadgeRestart(changed);
        }
    }

    /**
     * Chooses a description, icon and container/content color pair from the change's kind ordinal.
     * It then draws them inside a rounded panel of radius 8.
     */
    public static final void ChangeTypeIcon(final ReleaseChange change, UiComposer composer, final int changed) {
        composer.startRestartGroup(-1369499411);
        // Sets 4 when `change` is not equal to the last pass and 2 when it is. ChangeItem forwards
        // its own bits for this parameter, so the check can be answered from the caller's result.
        int dirty = (composer.changed(change) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ColorPalette palette = ((ThemeValues) composer.consume(ThemeLocals.current)).colors;
            ChangeKind kind = change.kind;
            String category = change.label;
            int ordinal = kind.ordinal();
            ValueTriple appearance;
            // Each ordinal branch runs inside its own replace group with a distinct key. Only the
            // group of the branch actually taken is recorded for that pass.
            if (ordinal == 0) {
                composer.startReplaceGroup(-862429959);
                String desc = StringResources.string(R.string.change_new, composer);
                VectorIcon autoAwesome = ReleaseUi.autoAwesome;
                // Icon is built once and cached
                if (autoAwesome == null) {
                    IconBuilder builder = new IconBuilder("Outlined.AutoAwesome", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    long black = ColorValue.black;
                    SolidFill fill = new SolidFill(black);
                    PathCommands pathBuilder = new PathCommands((byte) 17);
                    pathBuilder.moveTo(19.0f, 9.0f);
                    pathBuilder.lineToRelative(1.25f, -2.75f);
                    pathBuilder.lineToRelative(2.75f, -1.25f);
                    pathBuilder.lineToRelative(-2.75f, -1.25f);
                    pathBuilder.lineToRelative(-1.25f, -2.75f);
                    pathBuilder.lineToRelative(-1.25f, 2.75f);
                    pathBuilder.lineToRelative(-2.75f, 1.25f);
                    pathBuilder.lineToRelative(2.75f, 1.25f);
                    pathBuilder.close();
                    // Each path is added with its own fill, alpha 1.0 and a fill-type code of 2,
                    // the same arguments for all three shapes.
                    IconBuilder.addPath(builder, (ArrayList) pathBuilder.nodes, fill, 1.0f, 2, 1.0f);
                    SolidFill fill2 = new SolidFill(black);
                    PathCommands pathBuilder2 = new PathCommands((byte) 17);
                    pathBuilder2.moveTo(19.0f, 15.0f);
                    pathBuilder2.lineToRelative(-1.25f, 2.75f);
                    pathBuilder2.lineToRelative(-2.75f, 1.25f);
                    pathBuilder2.lineToRelative(2.75f, 1.25f);
                    pathBuilder2.lineToRelative(1.25f, 2.75f);
                    pathBuilder2.lineToRelative(1.25f, -2.75f);
                    pathBuilder2.lineToRelative(2.75f, -1.25f);
                    pathBuilder2.lineToRelative(-2.75f, -1.25f);
                    pathBuilder2.close();
                    IconBuilder.addPath(builder, (ArrayList) pathBuilder2.nodes, fill2, 1.0f, 2, 1.0f);
                    SolidFill fill3 = new SolidFill(black);
                    PathCommands pathBuilder3 = new PathCommands((byte) 17);
                    pathBuilder3.moveTo(11.5f, 9.5f);
                    pathBuilder3.lineTo(9.0f, 4.0f);
                    pathBuilder3.lineTo(6.5f, 9.5f);
                    pathBuilder3.lineTo(1.0f, 12.0f);
                    pathBuilder3.lineToRelative(5.5f, 2.5f);
                    pathBuilder3.lineTo(9.0f, 20.0f);
                    pathBuilder3.lineToRelative(2.5f, -5.5f);
                    pathBuilder3.lineTo(17.0f, 12.0f);
                    pathBuilder3.lineTo(11.5f, 9.5f);
                    pathBuilder3.close();
                    pathBuilder3.moveTo(9.99f, 12.99f);
                    pathBuilder3.lineTo(9.0f, 15.17f);
                    pathBuilder3.lineToRelative(-0.99f, -2.18f);
                    pathBuilder3.lineTo(5.83f, 12.0f);
                    pathBuilder3.lineToRelative(2.18f, -0.99f);
                    pathBuilder3.lineTo(9.0f, 8.83f);
                    pathBuilder3.lineToRelative(0.99f, 2.18f);
                    pathBuilder3.lineTo(12.17f, 12.0f);
                    pathBuilder3.lineTo(9.99f, 12.99f);
                    pathBuilder3.close();
                    IconBuilder.addPath(builder, (ArrayList) pathBuilder3.nodes, fill3, 1.0f, 2, 1.0f);
                    autoAwesome = builder.build();
                    // The result is stored in a static field, so later passes and other
                    // ChangeTypeIcon instances skip the path building.
                    ReleaseUi.autoAwesome = autoAwesome;
                }
                // Packs description, icon and the primary-container color pair together. The
                // shared code after the if-chain then unpacks all three branches the same way.
                appearance = new ValueTriple(desc, autoAwesome, new ValuePair(new ColorValue(palette.primaryContainer), new ColorValue(palette.onPrimaryContainer)));
                composer.end(false);
            } else if (ordinal == 1) {
                composer.startReplaceGroup(-862234690);
                String desc = StringResources.string(R.string.change_fixed, composer);
                // The same caching scheme as the first branch, held in BuildIcon.cached. It uses a
                // single path with an outer wrench outline and an inner cut-out.
                VectorIcon buildIcon = BuildIcon.cached;
                // Icon is built once and cached
                if (buildIcon == null) {
                    IconBuilder builder = new IconBuilder("Outlined.Build", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    long black = ColorValue.black;
                    SolidFill fill = new SolidFill(black);
                    PathCommands pathBuilder = new PathCommands((byte) 17);
                    pathBuilder.moveTo(22.61f, 18.99f);
                    pathBuilder.lineToRelative(-9.08f, -9.08f);
                    pathBuilder.curveToRelative(0.93f, -2.34f, 0.45f, -5.1f, -1.44f, -7.0f);
                    pathBuilder.curveTo(9.79f, 0.61f, 6.21f, 0.4f, 3.66f, 2.26f);
                    pathBuilder.lineTo(7.5f, 6.11f);
                    pathBuilder.lineTo(6.08f, 7.52f);
                    pathBuilder.lineTo(2.25f, 3.69f);
                    pathBuilder.curveTo(0.39f, 6.23f, 0.6f, 9.82f, 2.9f, 12.11f);
                    pathBuilder.curveToRelative(1.86f, 1.86f, 4.57f, 2.35f, 6.89f, 1.48f);
                    pathBuilder.lineToRelative(9.11f, 9.11f);
                    pathBuilder.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                    pathBuilder.lineToRelative(2.3f, -2.3f);
                    pathBuilder.curveToRelative(0.4f, -0.38f, 0.4f, -1.01f, 0.0f, -1.41f);
                    pathBuilder.close();
                    pathBuilder.moveTo(19.61f, 20.59f);
                    pathBuilder.lineToRelative(-9.46f, -9.46f);
                    pathBuilder.curveToRelative(-0.61f, 0.45f, -1.29f, 0.72f, -2.0f, 0.82f);
                    pathBuilder.curveToRelative(-1.36f, 0.2f, -2.79f, -0.21f, -3.83f, -1.25f);
                    pathBuilder.curveTo(3.37f, 9.76f, 2.93f, 8.5f, 3.0f, 7.26f);
                    pathBuilder.lineToRelative(3.09f, 3.09f);
                    pathBuilder.lineToRelative(4.24f, -4.24f);
                    pathBuilder.lineToRelative(-3.09f, -3.09f);
                    pathBuilder.curveToRelative(1.24f, -0.07f, 2.49f, 0.37f, 3.44f, 1.31f);
                    pathBuilder.curveToRelative(1.08f, 1.08f, 1.49f, 2.57f, 1.24f, 3.96f);
                    pathBuilder.curveToRelative(-0.12f, 0.71f, -0.42f, 1.37f, -0.88f, 1.96f);
                    pathBuilder.lineToRelative(9.45f, 9.45f);
                    pathBuilder.lineToRelative(-0.88f, 0.89f);
                    pathBuilder.close();
                    IconBuilder.addPath(builder, (ArrayList) pathBuilder.nodes, fill, 1.0f, 2, 1.0f);
                    buildIcon = builder.build();
                    BuildIcon.cached = buildIcon;
                }
                // Fixed changes use the tertiary-container color pair.
                appearance = new ValueTriple(desc, buildIcon, new ValuePair(new ColorValue(palette.tertiaryContainer), new ColorValue(palette.onTertiaryContainer)));
                composer.end(false);
            } else if (ordinal != 2) {
                composer.startReplaceGroup(-1828936862);
                composer.end(false);
                ArrangementSupport.unreachable();
                return;
            } else {
                // For ordinal 2, the label is looked up in categoryTitles. Nested groups with
                // separate keys cover the found and not-found cases.
                composer.startReplaceGroup(-862040537);
                Number titleRes = (Integer) categoryTitles.get(category);
                String title;
                if (titleRes == null) {
                    composer.startReplaceGroup(-861973702);
                    composer.end(false);
                    title = null;
                } else {
                    composer.startReplaceGroup(-861973701);
                    title = StringResources.string(titleRes.intValue(), composer);
                    composer.end(false);
                }
                // Falls back to the raw label when no resource matches. For example, the label
                // "Reverts" displays the localized category_reverts string, while an unlisted
                // label such as "chore" is shown as "chore".
                String desc = title != null ? title : category;
                VectorIcon labelIcon = ComposeSupport.labelIcon();
                // Unmatched and matched labels alike get the neutral container color and muted
                // content color.
                appearance = new ValueTriple(desc, labelIcon, new ValuePair(new ColorValue(palette.neutralContainer), new ColorValue(palette.mutedContent)));
                composer.end(false);
            }
            String description = (String) appearance.first;
            VectorIcon icon = (VectorIcon) appearance.second;
            ValuePair colors = (ValuePair) appearance.third;
            // The panel's content lambda is remembered with the chosen icon and description, so it
            // is rebuilt only when those inputs change.
            Panels.panel(null, RoundedShapes.rounded(8.0f), ((ColorValue) colors.first).value, ((ColorValue) colors.second).value, 0.0f, 0.0f, ComposableLambdas.remember(44631880, new ComposeCallback(icon, description, (byte) 8), composer), composer, 12582912, 113);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The byte tag 1 selects ChangeTypeIcon as the restart target; ChangeItem uses the
            // same callback class with tag 0.
            scope.block = new ChangeRestart(change, changed, (byte) 1);
        }
    }

    /**
     * Draws one change row with at least 40 units of height: a kind icon, then the description
     * with its first letter capitalized. Tapping the row copies the author to the clipboard, but
     * only when an author is present.
     */
    public static final void ChangeItem(final ReleaseChange change, UiComposer composer, final int changed) {
        composer.startRestartGroup(-2017913402);
        int dirty = changed | (composer.changed(change) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ClipboardAccess clipboardManager = (ClipboardAccess) composer.consume(UiLocals.clipboard);
            // The clip is applied before the click modifier is chained on, so the click area
            // follows the rounded shape. The height maximum is passed as NaN, leaving only a
            // 40-unit minimum set here.
            UiModifier clip = ClipModifiers.clip(SizeModifiers.heightIn(SizeModifiers.fillWidth, 40.0f, Float.NaN), RoundedShapes.rounded(8.0f));
            String author = change.author;
            UiModifier base = BaseModifier.instance;
            UiModifier copyModifier;
            // A null author leaves the row without a click handler. Separate group keys keep the
            // two cases apart.
            if (author == null) {
                composer.startReplaceGroup(999364611);
                composer.end(false);
                copyModifier = null;
            } else {
                composer.startReplaceGroup(999364612);
                String desc = StringResources.string(R.string.copy_author, composer);
                AccessRole role = new AccessRole(0);
                // A non-short-circuit OR is used so both comparisons run and record their values
                // on every pass. The copy action is rebuilt whenever the clipboard instance or the
                // author text changes.
                boolean invalid = composer.changedInstance(clipboardManager) | composer.changed(author);
                Object obj = composer.rememberedValue();
                if (invalid || obj == ComposerSlots.empty) {
                    obj = new CopyToClipboard(clipboardManager, author, (byte) 14);
                    composer.updateRememberedValue(obj);
                }
                // The click carries the localized copy_author text as its label and a role object
                // created with code 0.
                copyModifier = ClickSupport.clickable(base, false, desc, role, (Action) obj, 9);
                composer.end(false);
            }
            // When there is no click modifier, the clip is chained with the empty base modifier,
            // leaving it unchanged. Symmetric padding of 4 and 9 is then applied.
            UiModifier modifier = PaddingModifiers.paddingSymmetric(clip.then(copyModifier != null ? copyModifier : base), 4.0f, 9.0f);
            VerticalAlignment centerVertically = LayoutConstants.centerVertically;
            RowPolicy rowPolicy = RowLayouts.rowPolicy(new SpacedBy(8.0f, new ArrangementSupport((byte) 0)), centerVertically, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            UiModifier rowModifier = ComposeSupport.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutConstants.setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(LayoutConstants.setLocals, composer, locals);
            NodeUpdater.set(LayoutConstants.setKeyHash, composer, Integer.valueOf(hashCode));
            NodeUpdater.updateNode(composer);
            NodeUpdater.set(LayoutConstants.setModifier, composer, rowModifier);
            // Passing dirty & 0xe forwards this row's result for `change`, so ChangeTypeIcon can
            // decide to skip without comparing again.
            ChangeTypeIcon(change, composer, dirty & 0xe);
            String description = change.description;
            // Capitalizes the first letter only
            String text = description.length() > 0 ? String.valueOf(description.charAt(0)).toUpperCase(Locale.ROOT) + description.substring(1) : description;
            TextAppearance style = ((ThemeValues) composer.consume(ThemeLocals.current)).typography.bodyMedium;
            // A weight of 1.0 with fill lets the text take all remaining width after the icon.
            TextViews.text(text, new WeightModifier(1.0f, true), 0L, null, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131068);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ChangeRestart(change, changed, (byte) 0);
        }
    }

    /**
     * Groups a release's changes by category and renders them in a column. Categories appear in
     * their declaration order, and each group is sorted before rendering.
     */
    public static final void GroupedChanges(final Release release, UiComposer composer, final int changed) {
        composer.startRestartGroup(-322766689);
        int dirty = (composer.changedInstance(release) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ArrayList changes = release.changes;
            // Insertion order here follows the first appearance of each category, but rendering
            // later walks ChangeCategory.entries. Output order is therefore set by the category
            // list, not by the order of the changes.
            LinkedHashMap byCategory = new LinkedHashMap<>();
            int size = changes.size();
            int index = 0;
            // The index loop reads each change once in list order. Every change ends up in exactly
            // one bucket.
            while (index < size) {
                Object item = changes.get(index);
                index++;
                ReleaseChange change = (ReleaseChange) item;
                String type = change.type;
                // First category whose type keys contain the change's type
                Iterator iterator = ChangeCategory.entries.iterator();
                Object match;
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                } while (!((ChangeCategory) match).typeKeys.contains(type));
                ChangeCategory category = (ChangeCategory) match;
                // A type that no category lists, such as an unknown keyword, lands in OTHER, so no
                // change is dropped.
                if (category == null) {
                    category = ChangeCategory.OTHER;
                }
                Object group = byCategory.get(category);
                // Creates the bucket on first use, so only categories that actually have changes
                // get an entry.
                if (group == null) {
                    group = new ArrayList<>();
                    byCategory.put(category, group);
                }
                ((List) group).add(item);
            }
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(ComposeUtils.topArrangement, LayoutConstants.alignStart, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            UiModifier columnModifier = ComposeSupport.materialize(composer, BaseModifier.instance);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutConstants.setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(LayoutConstants.setLocals, composer, locals);
            NodeUpdater.set(LayoutConstants.setKeyHash, composer, Integer.valueOf(hashCode));
            NodeUpdater.updateNode(composer);
            NodeUpdater.set(LayoutConstants.setModifier, composer, columnModifier);
            // The replace group wraps the whole category loop, whose number of emitted children
            // varies with the data.
            composer.startReplaceGroup(262668012);
            EntryList entries = ChangeCategory.entries;
            EntryIterator categories = new EntryIterator(entries, (byte) 0);
            while (categories.hasNext()) {
                ChangeCategory category = (ChangeCategory) categories.next();
                List group = (List) byCategory.get(category);
                // Categories without changes are skipped, so no empty header is shown.
                if (group != null) {
                    // Sorted with the ChangeOrder comparator. The bucket list itself is only read
                    // here.
                    Iterable sorted = CollectionOps.sortedWith(group, new ChangeOrder((byte) 7));
                    CategoryHeader(category, composer, 0);
                    // An inner group wraps each category's rows, so a different number of rows per
                    // category stays within its own group.
                    composer.startReplaceGroup(262672652);
                    for (ReleaseChange change : (Iterable<ReleaseChange>) sorted) {
                        ChangeItem(change, composer, 0);
                    }
                    composer.end(false);
                }
            }
            composer.end(false);
            // The first end closes the loop's replace group; this one closes the column node
            // opened above.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartCallback(release, changed, (byte) 7);
        }
    }

    /**
     * Draws one release card. A header row shows the version, the date and an optional badge,
     * followed by the grouped changes. The card background is applied through the supplied padding
     * values.
     */
    public static final void ReleaseEntry(final Release release, final ContentPadding paddingValues, UiComposer composer, final int changed) {
        composer.startRestartGroup(-1576123450);
        // The release contributes 4 or 2 and the padding 32 or 16. The skip test in the next line
        // masks 0x13 against 18 (16+2), which matches only when both are unchanged and bit 1 is
        // clear.
        int dirty = changed | (composer.changedInstance(release) ? 4 : 2) | (composer.changed(paddingValues) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            FillModifier fill = SizeModifiers.fillWidth;
            CompositionKey themeKey = ThemeLocals.current;
            // Fills the width, applies the card background with paddingValues, then adds 12 units
            // of inner padding.
            UiModifier modifier = PaddingModifiers.paddingAll(ReleaseUi.backgroundPadded(fill, ((ThemeValues) composer.consume(themeKey)).colors.cardBackground, paddingValues), 12.0f);
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(new SpacedBy(4.0f, new ArrangementSupport((byte) 0)), LayoutConstants.alignStart, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            UiModifier columnModifier = ComposeSupport.materialize(composer, modifier);
            composer.startReusableNode();
            // The constructor and setters are held in locals because the inner row node below
            // reuses them.
            boolean inserting = composer.inserting;
            NodeConstructor constructor = LayoutNodes.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = LayoutConstants.setMeasurePolicy;
            NodeUpdater.set(setPolicy, composer, columnPolicy);
            NodeSetter setLocals = LayoutConstants.setLocals;
            NodeUpdater.set(setLocals, composer, locals);
            NodeSetter setKeyHash = LayoutConstants.setKeyHash;
            NodeUpdater.set(setKeyHash, composer, Integer.valueOf(hashCode));
            NodeUpdater.updateNode(composer);
            NodeSetter setModifier = LayoutConstants.setModifier;
            NodeUpdater.set(setModifier, composer, columnModifier);
            UiModifier headerPadding = PaddingModifiers.paddingSymmetricDefaults(BaseModifier.instance, 4.0f, 0.0f, 2);
            Object obj = composer.rememberedValue();
            if (obj == ComposerSlots.empty) {
                obj = new SemanticsSetup((byte) 6);
                composer.updateRememberedValue(obj);
            }
            UiModifier withSemantics = SemanticsModifiers.semantics(headerPadding, false, (PropertyBlock) obj);
            VerticalAlignment centerVertically = LayoutConstants.centerVertically;
            RowPolicy rowPolicy = RowLayouts.rowPolicy(new SpacedBy(8.0f, new ArrangementSupport((byte) 0)), centerVertically, composer, 54);
            int rowHashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues rowLocals = composer.currentLocals();
            UiModifier rowModifier = ComposeSupport.materialize(composer, withSemantics);
            // The header row is a second node nested inside the column node. It is closed by the
            // first end(true) after the badge.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, rowPolicy);
            NodeUpdater.set(setLocals, composer, rowLocals);
            NodeHelpers.applyKeyHash(rowHashCode, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, rowModifier);
            TextViews.text(release.version, null, 0L, null, 0L, 0L, null, 0L, 0, false, 0, 0, ((ThemeValues) composer.consume(themeKey)).typography.titleMedium, composer, 0, 0, 131070);
            String date = formatDate(release.date);
            // A missing or unparsable date becomes empty text, so the weighted text slot still
            // pushes the badge to the end of the row.
            String dateText = date == null ? "" : date;
            TextAppearance dateStyle = ((ThemeValues) composer.consume(themeKey)).typography.bodySmall;
            long dateColor = ((ThemeValues) composer.consume(themeKey)).colors.mutedContent;
            TextViews.text(dateText, new WeightModifier(1.0f, true), dateColor, null, 0L, 0L, null, 0L, 0, false, 0, 0, dateStyle, composer, 0, 0, 131064);
            // The badge appears only for the release whose version is exactly "2.6.0", the same
            // constant that ReleaseNotesScreen searches for.
            if (release.version.equals("2.6.0")) {
                composer.startReplaceGroup(-157743697);
                LatestBadge(0, composer);
            } else {
                composer.startReplaceGroup(-595072894);
            }
            // Closes whichever of the two replace groups was opened. The next end closes the
            // header row and the last end closes the card column.
            composer.end(false);
            composer.end(true);
            // Passes the release's bits from this card's check with 8 added. GroupedChanges still
            // runs its own changedInstance comparison on the release.
            GroupedChanges(release, composer, dirty & 0xe | 8);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposeCallback((byte) 9, changed, release, paddingValues);
        }
    }

    /**
     * Lays out caller-supplied content in a full-width row with 16 units of top padding. Children
     * are aligned to the end and spaced 8 apart.
     */
    public static final void IconRow(final SlotContent content, UiComposer composer, final int changed) {
        composer.startRestartGroup(1636197462);
        // The content lambda is not compared here, so skipping depends only on the bits the caller
        // passes in `changed`.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            UiModifier modifier = PaddingModifiers.paddingEachDefaults(SizeModifiers.fillWidth, 0.0f, 16.0f, 0.0f, 0.0f, 13);
            HorizontalAlignment alignEnd = LayoutConstants.alignEnd;
            RowPolicy rowPolicy = RowLayouts.rowPolicy(new SpacedBy(8.0f, new AlignedSpacing(alignEnd)), LayoutConstants.alignTop, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            UiModifier rowModifier = ComposeSupport.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutConstants.setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(LayoutConstants.setLocals, composer, locals);
            NodeUpdater.set(LayoutConstants.setKeyHash, composer, Integer.valueOf(hashCode));
            NodeUpdater.updateNode(composer);
            NodeUpdater.set(LayoutConstants.setModifier, composer, rowModifier);
            // The content runs in the row scope, so it can use row-specific modifiers. The fixed
            // argument 54 is passed as its own changed flags.
            content.invoke(RowScopeInstance.instance, composer, Integer.valueOf(54));
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentRestart(content, changed, (byte) 4);
        }
    }

    /**
     * The whats-new screen. It finds the "2.6.0" release in a loaded state, shows a header and
     * then one of three bodies, and ends with a row of two action buttons.
     */
    public static final void ReleaseNotesScreen(final ReleasesState uiModel, final Action onViewOnGitHub, final Action onHelpClick, UiComposer composer, final int changed) {
        composer.startRestartGroup(1626682505);
        // Uses the same three-parameter bit layout as ReleaseList: 4/2, 32/16 and 256/128.
        int dirty = changed | (composer.changed(uiModel) ? 4 : 2) | (composer.changedInstance(onViewOnGitHub) ? 32 : 16) | (composer.changedInstance(onHelpClick) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            String releasedOn = null;
            // Takes the first release whose version equals "2.6.0". A state that is not loaded, or
            // a loaded list without that version, leaves latestRelease null.
            ReleasesLoaded loaded = (uiModel instanceof ReleasesLoaded) ? (ReleasesLoaded) uiModel : null;
            Release latestRelease = null;
            if (loaded != null) {
                Iterator it = loaded.releases.iterator();
                while (it.hasNext()) {
                    Release candidate = (Release) it.next();
                    if (candidate.version.equals("2.6.0")) {
                        latestRelease = candidate;
                        break;
                    }
                }
            }
            // Padding (16 start, 16 end, 20 bottom, read in parameter order) is applied before the
            // vertical scroll, whose scroll state is remembered across passes.
            UiModifier modifier = PaddingModifiers.verticalScroll(PaddingModifiers.paddingEachDefaults(BaseModifier.instance, 16.0f, 0.0f, 16.0f, 20.0f, 2), PaddingModifiers.rememberScroll(composer));
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(new SpacedBy(16.0f, new ArrangementSupport((byte) 0)), LayoutConstants.alignStart, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            UiModifier columnModifier = ComposeSupport.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutConstants.setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(LayoutConstants.setLocals, composer, locals);
            NodeUpdater.set(LayoutConstants.setKeyHash, composer, Integer.valueOf(hashCode));
            NodeUpdater.updateNode(composer);
            NodeUpdater.set(LayoutConstants.setModifier, composer, columnModifier);
            // The title is formatted from the same "2.6.0" constant used in the search above.
            String changesDescription = StringResources.formatted(R.string.whats_new_in, new Object[]{"2.6.0"}, composer);
            // dateText is also null when the release's date fails to parse, since formatDate
            // returns null in that case.
            String dateText = latestRelease != null ? formatDate(latestRelease.date) : null;
            if (dateText == null) {
                composer.startReplaceGroup(1022785195);
            } else {
                composer.startReplaceGroup(1022785196);
                // The formatted date line stays null when the release or its date is missing, and
                // header then receives null.
                releasedOn = StringResources.formatted(R.string.released_on, new Object[]{dateText}, composer);
            }
            composer.end(false);
            ReleaseUi.header(changesDescription, releasedOn, composer, 0);
            // A found release always wins. Otherwise a loading state shows a spinner, and every
            // other case shows a message. A loaded list that lacks "2.6.0" therefore falls through
            // to the "unavailable" text, because it is not ReleasesNotFound.
            if (latestRelease != null) {
                composer.startReplaceGroup(1022899276);
                // Passes changed = 8 to GroupedChanges.
                GroupedChanges(latestRelease, composer, 8);
                composer.end(false);
            } else if (uiModel instanceof ReleasesLoading) {
                composer.startReplaceGroup(1023003653);
                HorizontalAlignment center = LayoutConstants.centerHorizontally;
                ProgressIndicators.circular(new AlignModifier(center), 0L, null, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1023142688);
                // Only ReleasesNotFound picks the not-found text; every other non-loading state
                // without the release gets the unavailable text.
                String text = StringResources.string(uiModel instanceof ReleasesNotFound ? R.string.release_notes_not_found : R.string.release_notes_unavailable, composer);
                CompositionKey themeKey = ThemeLocals.current;
                TextAppearance style = ((ThemeValues) composer.consume(themeKey)).typography.bodyMedium;
                TextViews.text(text, null, ((ThemeValues) composer.consume(themeKey)).colors.mutedContent, null, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                composer.end(false);
            }
            // The remembered row content captures both click actions. IconRow receives 6 as its
            // changed flags.
            IconRow(ComposableLambdas.remember(-1675834862, new ButtonRowContent(onHelpClick, onViewOnGitHub, (byte) 4), composer), composer, 6);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ReleaseCallback(uiModel, onViewOnGitHub, onHelpClick, changed, (byte) 3);
        }
    }

    // Formats an ISO instant as a local medium date; null when missing or unparsable
    public static final String formatDate(String date) {
        // A null input returns null at once, without parsing.
        if (date == null) {
            return null;
        }
        try {
            // Instant.parse accepts only a full ISO-8601 instant with an offset or trailing Z. The
            // instant is moved to the device's default zone before its date is taken, so the shown
            // day can differ from the UTC day near midnight. MEDIUM style follows the default
            // locale.
            return DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(Instant.parse(date).atZone(ZoneId.systemDefault()).toLocalDate());
        } catch (Throwable th) {
            return null;
        }
    }
}

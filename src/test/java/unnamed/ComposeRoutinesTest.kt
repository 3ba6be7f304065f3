/*
 * Robolectric tests that pin shared helpers to exact values. They cover pointer deltas, bounds
 * checks and down/up predicates, ancestor and subtree walks over modifier chains, and semantics
 * node creation. They also cover cursor and selection geometry, snackbar and carousel composition,
 * an icon cache, and slot-table scrolling. Most checks build tiny hand-made trees or packed
 * coordinates and compare whole lists, so any change in order or value fails.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ComposeRoutinesTest {
    /**
     * Packs x's raw float bits into the high 32 bits and y's into the low 32; masking y keeps its
     * sign bit out of the high half.
     */
    private fun p(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    /**
     * Position and previous position are both (1,1), so only the pressed flags and consumed vary,
     * with type 1 throughout.
     */
    private fun change(pressed: Boolean, wasPressed: Boolean, consumed: Boolean = false) =
        PointerInputChange(p(1f, 1f), pressed, p(1f, 1f), wasPressed, 1, consumed)

    // A traversable node (kind 0x40000) with a key; Sub is a subclass of it
    open class Trav(private val key: Any) : ModifierNode(0x40000), TraversableNode { override val traverseKey = key }
    class Sub(key: Any) : Trav(key)

    @Test
    fun pointerInput() {
        /**
         * Moved from (2,3) to (5,7), so the delta is (3,4).
         */
        val moved = PointerInputChange(p(5f, 7f), true, p(2f, 3f), true)
        assertEquals(p(3f, 4f), computeOffset(moved, false))
        /**
         * Once the change is consumed the delta reads 0, unless the second argument is true.
         */
        moved.isConsumed = true
        assertEquals(0L, computeOffset(moved, false))
        assertEquals(p(3f, 4f), computeOffset(moved, true))

        /**
         * Size 100 by 100 packed as plain integers, not float bits like p; pad is 10 on each axis.
         */
        val size = (100L shl 32) or 100L
        val pad = p(10f, 10f)
        fun out(x: Float, y: Float, type: Int) = isOutOfBounds(PointerInputChange(p(x, y), true, 0L, true, type), size, pad)
        /**
         * Type 1 widens the box by pad: x 105 and -10 count as inside, while x 111, y -11 and y
         * 111 fall outside.
         */
        assertEquals(listOf(false, true, false, true, true), listOf(out(105f, 50f, 1), out(111f, 50f, 1), out(-10f, 50f, 1), out(50f, -11f, 1), out(50f, 111f, 1)))
        /**
         * Type 2 ignores pad: 105 is already outside, while 100 is not.
         */
        assertEquals(listOf(true, false), listOf(out(105f, 50f, 2), out(100f, 50f, 2)))

        // (pressed, wasPressed, consumed) -> Down, Up, DownIgnoreConsumed, UpIgnoreConsumed
        for ((c, expected) in listOf(
            change(true, false) to "TFTF", change(true, false, true) to "FFTF",
            change(false, true) to "FTFT", change(false, true, true) to "FFFT", change(true, true) to "FFFF"
        )) {
            // Example row: a fresh press is down in both forms; once consumed, only the ignoring
            // form still sees it; a held press is neither down nor up.
            val got = listOf(changedToDown(c), changedToUp(c), changedToDownIgnoreConsumed(c), changedToUpIgnoreConsumed(c))
            assertEquals(expected, got.joinToString("") { if (it) "T" else "F" })
        }

        /**
         * first is kept by identity so assertSame can tell it from an equal change.
         */
        val first = change(true, false)
        /**
         * Four events of types 1, 2, 0x40 and 2; only the first three are awaited.
         */
        val events = ArrayDeque(listOf(
            PointerEvent(listOf(change(true, false)), 1), PointerEvent(listOf(change(true, false), change(true, true)), 2),
            PointerEvent(listOf(first, change(true, false)), 0x40), PointerEvent(listOf(change(true, false)), 2)
        ))
        val passes = ArrayList<PointerEventPass>()
        val scope = object : AwaitPointerEventScope {
            override suspend fun awaitPointerEvent(pass: PointerEventPass): Any? = events.removeFirst().also { passes += pass }
        }
        /**
         * The helper passes over the type 1 and type 2 events and returns the first change of the
         * 0x40 event.
         */
        assertSame(first, runBlocking { awaitFirstValidResult(scope) })
        /**
         * Three awaits, each on the Main pass, while the last event stays queued.
         */
        assertEquals(listOf(PointerEventPass.Main, PointerEventPass.Main, PointerEventPass.Main), passes)
    }

    @Test
    fun nodeWalks() {
        // A: a1 "k", a2 Sub "k", a3 "z"; B under A: b1 "k", a delegating node d (d1 "k", d2 "k"), x (the start)
        val a1 = Trav("k"); val a2 = Sub("k"); val a3 = Trav("z")
        val root = LayoutNode(null, a1, a2, a3)
        val b1 = Trav("k"); val x = Trav("k")
        val d = DelegatingNode(0x40000); val d1 = Trav("k"); val d2 = Trav("k")
        // d delegates to d1, d2 sits behind d1, and both name d as their owning node.
        d.delegate = d1; d1.child = d2; d1.node = d; d2.node = d
        // B's chain is b1, d, x, so walking back from x meets d first.
        val b = LayoutNode(root, b1, d, x)
        val seen = ArrayList<Any>()
        // Records each node and returns false at stop, which ends the walk.
        fun until(stop: Any?) = PropertyBlock { seen += it; it !== stop }

        visitAncestorsByKey(x, "k", until(null))
        // From x: d's delegates last to first, then b1, then A's chain from its tail, where a3 and
        // its key z are skipped.
        assertEquals(listOf(d2, d1, b1, a2, a1), seen)
        seen.clear(); visitAncestorsByKey(x, "k", until(b1))
        // Returning false at b1 stops the walk before A is reached.
        assertEquals(listOf(d2, d1, b1), seen)
        seen.clear(); visitAncestorsMatching(x, until(null))
        // Matching also requires x's class, so a2, a Sub, drops out along with a3.
        assertEquals(listOf(d2, d1, b1, a1), seen)
        val loose = Trav("k")
        // loose sits in no layout node, so it is unattached and the walk throws with this message.
        assertEquals("visitAncestors called on an unattached node",
            assertThrows(IllegalStateException::class.java) { visitAncestorsByKey(loose, "k", until(null)) }.message)

        // Subtree of s: its chain (c1 "k"), then child layout nodes L1 (h1 "k", with L3: h3 "k") and L2 (h2 "k", h4 Sub "k")
        val s = Trav("k"); val c1 = Trav("k")
        // r hangs below b, so these walks start partway down the tree.
        val r = LayoutNode(b, s, c1)
        val h1 = Trav("k"); val l1 = LayoutNode(r, h1)
        val h3 = Trav("k"); LayoutNode(l1, h3)
        val h2 = Trav("k"); val h4 = Sub("k"); LayoutNode(r, h2, h4)
        val all = PropertyBlock { seen += it; TraverseDescendantsAction.ContinueTraversal }
        seen.clear(); visitSubtreeByKey(s, "k", all)
        // s itself is not reported; its chain comes first, then the child layout nodes depth first
        // in creation order: L1, its child L3, then L2.
        assertEquals(listOf(c1, h1, h3, h2, h4), seen)
        seen.clear(); visitSubtreeMatching(s, all)
        // h4 is a Sub, so the class-matching walk leaves it out.
        assertEquals(listOf(c1, h1, h3, h2), seen)
        seen.clear(); visitSubtreeByKey(s, "k", PropertyBlock { seen += it; if (it === h1) TraverseDescendantsAction.SkipSubtreeAndContinueTraversal else TraverseDescendantsAction.ContinueTraversal })
        // Skipping at h1 drops L3's h3 but continues into L2.
        assertEquals(listOf(c1, h1, h2, h4), seen)
        seen.clear(); visitSubtreeByKey(s, "k", PropertyBlock { seen += it; if (it === h1) TraverseDescendantsAction.CancelTraversal else TraverseDescendantsAction.ContinueTraversal })
        // Cancelling at h1 ends the walk outright.
        assertEquals(listOf(c1, h1), seen)
        h4.isAttached = false // from a chain's tail: the child heads; an unattached node ends its chain
        seen.clear(); visitSubtreeByKey(r.nodes.tail, "k", all)
        // h4 is missing because it is now detached, though h2 ahead of it in the same chain is
        // still visited.
        assertEquals(listOf(h1, h3, h2), seen)
        // The subtree walk also throws for an unattached start.
        assertThrows(IllegalStateException::class.java) { visitSubtreeMatching(loose, all) }

        // Semantics: found through a delegating head; a null configuration becomes a new one
        val sem = object : ModifierNode(8), SemanticsModifierNode {}
        val owner = DelegatingNode(8)
        // owner, of kind 8, is the chain head and delegates to sem.
        owner.delegate = sem; sem.node = owner
        val ln = LayoutNode(null, owner)
        val node = createSemanticsNode(ln, true)
        // node.node is the head, owner, not the sem delegate it was found through.
        assertSame(owner, node.node); assertSame(ln, node.layoutNode); assertTrue(node.mergingEnabled); assertNotNull(node.config)
        ln.semantics = SemanticsConfiguration()
        // Once the layout node carries a configuration, that same object is used, here with
        // merging off.
        assertSame(ln.semantics, createSemanticsNode(ln, false).config)
        // A chain without any semantics node makes creation throw NullPointerException.
        assertThrows(NullPointerException::class.java) { createSemanticsNode(LayoutNode(null, Trav("k")), true) }
    }

    @Test
    fun text() {
        val lines = listOf(LineLayout(intArrayOf(3, 5), floatArrayOf(5f, 7f)))
        // Offsets 1 and 4 read 5 and 7, the first and second values of the float array, while -1
        // falls back to 0.
        assertEquals(listOf(5f, 7f, 0f), listOf(1, 4, -1).map { getCursorX(TextLayoutResult("ab\ncd", lines), it) })
        // The same text with third argument 1 gives 0 for offset 4.
        assertEquals(0f, getCursorX(TextLayoutResult("ab\ncd", lines, 1), 4), 0f)
        assertEquals(0f, getCursorX(TextLayoutResult(""), 0), 0f)
        // With two layouts, offset 4 reads 9 from the second one, not 5 or 7.
        val twoParagraphs = listOf(LineLayout(intArrayOf(3), floatArrayOf(5f)), LineLayout(intArrayOf(5), floatArrayOf(9f)))
        assertEquals(9f, getCursorX(TextLayoutResult("ab\ncd", twoParagraphs), 4), 0f)

        // Run direction (getBidiRunDirection) when a neighbour offset shares the line; paragraph direction (getParagraphDirection) on an empty line or text
        fun dir(t: String, at: Int) = resolveOffset(object : TextLayoutResult(t) { override fun getBidiRunDirection(o: Int) = 100 + o; override fun getParagraphDirection(o: Int) = 200 + o }, at)
        // The stubs return 100 or 200 plus the offset, so 101 and 103 are run directions at 1 and
        // 3, 202 is the paragraph direction at 2, and 200 is the paragraph direction for empty
        // text.
        assertEquals(listOf(101, 103, 202, 200), listOf(dir("ab\nc", 1), dir("ab\nc", 3), dir("a\n\nb", 2), dir("", 0)))

        val platform = PlatformTextInput()
        val service = TextInputService(platform)
        val session = service.startInput()
        // Inner coordinates (5,5) inside a parent at (95,195); every expected rect below is
        // shifted by (100,200).
        val coords = LayoutCoordinates(5f, 5f, LayoutCoordinates(95f, 195f))
        val style = TextDelegate(TextAppearance("body", 14f), DisplayDensity(2f), FontFamilyResolver())
        fun anchor(text: String, sel: Long, focus: Boolean = true, map: OffsetMapping = OffsetMapping { it }): Rect? {
            // Reset first, so a null result shows that nothing was reported in this call.
            platform.focusedRect = null
            updateSelectionAnchor(TextFieldValue(sel), style, TextLayoutResult(text), coords, session, focus, map)
            return platform.focusedRect
        }
        // Cursor at 1, then selection 0..2 (its end is past the text, so the char before it), then empty text
        assertEquals(Rect(110f, 200f, 120f, 220f), anchor("ab", (1L shl 32) or 1L))
        assertEquals(Rect(110f, 200f, 120f, 220f), anchor("ab", 2L))
        // The mapping moves offset 0 to 1, so a cursor at 0 lands on the same rect as a cursor at
        // 1.
        assertEquals(Rect(110f, 200f, 120f, 220f), anchor("ab", 0L, map = OffsetMapping { it + 1 }))
        // Empty text gives a rect 1 wide and 33 tall at the shifted origin.
        assertEquals(Rect(100f, 200f, 101f, 233f), anchor("", 0L))
        // Without focus nothing is reported.
        assertNull(anchor("ab", 1L, focus = false))
        service.startInput() // the session goes stale
        // The earlier session, now replaced, no longer reports.
        assertNull(anchor("ab", 1L))

        // From 0 the line ends at the newline at index 2; from 3 it ends at the text length, 5.
        assertEquals(listOf(2, 5), listOf(0, 3).map { indexOfLineEnd("ab\ncd", it) })
        // From 4 the line starts at 3, just after the newline; from 2, the newline itself, it
        // starts at 0.
        assertEquals(listOf(3, 0), listOf(4, 2).map { indexOfLineStart("ab\ncd", it) })
        // Dropping the five low zero bits of the input leaves 11110111, and the low five bits of
        // that, 10111, are 23.
        assertEquals(23, extractBits(0b1111011100000, 5))
    }

    /**
     * Lists the values of the node's ModifierElement, which the padding checks compare.
     */
    private fun pad(n: UiNode) = (n.modifier as ModifierElement).values.toList()

    @Test
    fun material() {
        val app = RuntimeEnvironment.getApplication()
        var undone = 0
        // The Undo action counts its calls in undone.
        val saved = SnackbarData(SnackbarVisuals("Saved", "Undo"), Action { undone++ })
        var c = UiComposer(app)
        snackbarFromData(saved, BaseModifier.instance, RoundedShapes.rounded(0f), 0, 0, 0, 0, 0, c, 0)
        val box = "panel\n  layout\n    layout\n      text \"Saved\"\n"
        // With an action label the row gains a second, clickable layout labelled Undo.
        assertEquals(box + "    layout\n      layout [click \"Undo\"]\n        text \"Undo\"\n", c.render())
        val panel = c.root.children[0]
        // Padding 12 around the snackbar; the row's end padding 8 stands in for the missing dismiss action
        assertEquals(listOf(listOf(12f, 12f, 12f, 12f), listOf(16f, 0f, 8f, 0f)), listOf(pad(panel), pad(panel.children[0])))
        // The shape passed has radius 0, yet the panel's shape is 4 on every corner and its colour
        // is inverseSurface.
        assertEquals(listOf<Any>(RoundedShape(4f, 4f, 4f, 4f), ColorPalette().inverseSurface), listOf(panel.shape, panel.color))
        // Takes each row child's first child: the message text, and the Undo clickable layout.
        val (message, undo) = panel.children[0].children.map { it.children[0] }
        assertEquals("bodyMedium", (message.style as TextAppearance).name)
        assertEquals(listOf(ColorPalette().inverseOnSurface, ColorPalette().inversePrimary), listOf(message.color, undo.children[0].color))
        // Clicking by label runs the action once.
        c.click("Undo")
        assertEquals(1, undone)
        // Re-run after recompose(): the new nodes get their policies and modifiers again
        c.recompose()
        // Re-runs the newest restart scope with flags 1.
        c.scopes.last().block.invoke(c, 1)
        assertEquals(listOf(listOf(12f, 12f, 12f, 12f), listOf(16f, 0f, 8f, 0f)), listOf(pad(c.root.children[0]), pad(c.root.children[0].children[0])))
        assertTrue(c.root.children[0].children[0].policy is SnackbarRowPolicy)
        c = UiComposer(app)
        snackbarFromData(SnackbarData(SnackbarVisuals("Saved", null), Action { }), BaseModifier.instance, RoundedShapes.rounded(0f), 0, 0, 0, 0, 0, c, 0)
        // A null action label leaves only the message box, which matches the start of the first
        // render.
        assertEquals(box, c.render())

        // The row straight, and through snackbar: action and dismiss boxes get their colours and the action style
        val label = { t: String -> RestartBlock { k, _ -> TextViews.text(t, null, 0, null, 0, 0, null, 0, 0, false, 0, 0, (k as UiComposer).consume(LocalTextStyle) as TextAppearance, k, 0, 0, 131070) } }
        c = UiComposer(app)
        snackbarRow(ComposableLambdas.remember(1, label("Hi"), c), label("Go"), label("X"), TextAppearance("act", 9f), 5, 6, c, 0)
        val row = c.root.children[0].children
        assertEquals(listOf("Hi", "Go", "X"), row.map { it.children[0].text })
        // The 5 and 6 passed come back as the action and dismiss text colours, while the message
        // stays black.
        assertEquals(listOf(ColorValue.black, 5L, 6L), row.map { it.children[0].color })
        assertEquals("act", (row[1].children[0].style as TextAppearance).name)
        c = UiComposer(app)
        // No action, a dismiss label, shape radius 2 and colour 7.
        snackbar(BaseModifier.instance, null, label("X"), RoundedShapes.rounded(2f), 7, 0, 0, 0, ComposableLambdas.remember(1, label("Hi"), c), c, 0)
        assertEquals("panel\n  layout\n    layout\n      text \"Hi\"\n    layout\n      text \"X\"\n", c.render())
        assertEquals(7L, c.root.children[0].color)
        // With a dismiss box the row's end padding is 0, where the snackbar without dismiss had 8.
        assertEquals(listOf(16f, 0f, 0f, 0f), pad(c.root.children[0].children[0]))

        c = UiComposer(app)
        val state = rememberCarouselState(c)
        // The state starts out with the device's display density.
        assertEquals(DisplayDensity(app.resources.displayMetrics.density), state.density)
        c.recompose()
        c.provide(UiLocals.density, DisplayDensity(3f))
        assertSame(state, rememberCarouselState(c))
        // After recompose with density 3 provided, the same state object comes back with its
        // density updated.
        assertEquals(DisplayDensity(3f), state.density)

        // With 1 the shape is rounded 16 all round. With 3, index 0 gets 16 on its first two
        // corners, 1 gets 4 on all four, and 2 gets 16 on its last two.
        assertEquals(RoundedShape(16f, 16f, 16f, 16f), segmentShape(1, 0))
        assertEquals(RoundedShape(16f, 16f, 4f, 4f), segmentShape(3, 0))
        assertEquals(RoundedShape(4f, 4f, 4f, 4f), segmentShape(3, 1))
        assertEquals(RoundedShape(4f, 4f, 16f, 16f), segmentShape(3, 2))

        val m = MotionScheme()
        // Levels 0 to 5 map in order to default, fast and slow spatial, then default, fast and
        // slow effects; 6 gives default spatial again.
        assertEquals(listOf(m.defaultSpatialSpec(), m.fastSpatialSpec(), m.slowSpatialSpec(), m.defaultEffectsSpec(), m.fastEffectsSpec(), m.slowEffectsSpec(), m.defaultSpatialSpec()), listOf(0, 1, 2, 3, 4, 5, 6).map { styleForLevel(it, c) })

        // The cached icon is saved and cleared so the builder runs, then restored in finally for
        // later tests.
        val cached = systemUpdateIcon
        systemUpdateIcon = null
        try {
            val icon = getSystemUpdateIcon()
            assertEquals("Outlined.SystemUpdate", icon.name)
            assertEquals(1, icon.paths.size)
            val nodes = icon.paths[0].nodes.map { it as PathNode }
            // One command letter per PathNode, in drawing order.
            assertEquals("MLcvchcLcZMLLhvZMhLhvLllZ", nodes.joinToString("") { it.command().toString() })
            // The first node's arguments followed by the last relative line's arguments.
            assertEquals(listOf(17f, 1.01f, 4f, -4f), nodes[0].args().toList() + nodes.last { it.command() == 'l' }.args().toList())
            assertEquals(listOf(24f, 24f, 24f, 24f), listOf(icon.width, icon.height, icon.viewportWidth, icon.viewportHeight))
            assertEquals(ColorValue.black, icon.paths[0].fill.color)
            // A second call returns the cached instance.
            assertSame(icon, getSystemUpdateIcon())
        } finally {
            systemUpdateIcon = cached
        }

        val src = InsetsSource()
        // Last argument 1 turns the first value into NaN and keeps 8; with 2 both 4 and 8 stay.
        assertEquals(EdgeInsets(Float.NaN, 8f, src), newEdgeInsets(src, 4f, 8f, 1))
        assertEquals(EdgeInsets(4f, 8f, src), newEdgeInsets(src, 4f, 8f, 2))
    }

    @Test
    fun slotTable() {
        // Group 0 (6 slots) holds 1 (holding 2 and 3) and 4 (holding 5); 1 and 2 are node groups
        val writer = SlotWriter(intArrayOf(6, 3, 1, 1, 2, 1), setOf(1, 2))
        val applier = Applier("root")
        writer.startGroup()
        // Enters groups 1 and 2 and moves the applier down to n1 and then n2, one node per node
        // group.
        for (n in listOf("n1", "n2")) { writer.startGroup(); applier.down(n) }
        scrollToIndex(writer, applier, 3)
        // Leaving node group 2 lifts the applier to n1, and the writer stands on group 3 inside
        // group 1, which ends at 4.
        assertEquals(listOf(1, 4, 3, "n1"), listOf(writer.parent, writer.currentGroupEnd, writer.currentGroup, applier.current))
        scrollToIndex(writer, applier, 5)
        // Leaving node group 1 returns the applier to root; the writer stops at group 4, whose
        // range 4 to 5 holds index 5, under parent 0 ending at 6.
        assertEquals(listOf(0, 6, 4, "root"), listOf(writer.parent, writer.currentGroupEnd, writer.currentGroup, applier.current))
        scrollToIndex(writer, applier, 0)
        // Index 0 lies behind the writer, so the parent and the current group stay put.
        assertEquals(listOf(0, 4), listOf(writer.parent, writer.currentGroup))
    }
}

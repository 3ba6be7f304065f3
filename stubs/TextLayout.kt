// Stand-ins for Compose text layout and text-field types (TextLayoutResult, MultiParagraph, TextRange, OffsetMapping, TextInputSession ...).
package unnamed

import java.text.Bidi
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.ceil

// Rect: a left, b top, c right, d bottom.
data class jk1(val a: Float, val b: Float, val c: Float, val d: Float)

// Rect(Offset, Size) from packed floats; a01.d forwards here.
internal fun rectOf(topLeft: Long, size: Long) =
    jk1(unpackX(topLeft), unpackY(topLeft), unpackX(topLeft) + unpackX(size), unpackY(topLeft) + unpackY(size))

// IntSize box: a = width (high) and height (low).
class jn0(val a: Long)

// AnnotatedString (g = text) and TextLayoutInput (a = the annotated text).
class AnnotatedText(val g: String)
class TextLayoutInput(val a: AnnotatedText)

// One paragraph's lines: ends[i] = exclusive end offset in the whole text of line i; g(i) = its left x.
class LineLayout(val ends: IntArray, val lefts: FloatArray) {
    fun g(line: Int) = lefts[line]
}

// One paragraph broken after each '\n', every line at x 0.
internal fun linesOf(text: String): LineLayout {
    val ends = (text.indices.filter { text[it] == '\n' }.map { it + 1 } + text.length).toIntArray()
    return LineLayout(ends, FloatArray(ends.size))
}

// Paragraph (d = its laid-out lines).
class ParagraphLayout(val d: LineLayout)

// ParagraphInfo: a paragraph, d startLineIndex, e endLineIndex (exclusive).
class dc1(val a: ParagraphLayout, val d: Int) {
    val e get() = d + a.d.ends.size
}

// MultiParagraph with fixed char advance and line height: b maxLines, f lineCount, h paragraph infos.
class MultiParagraph(
    private val text: String, paragraphs: List<LineLayout>, val b: Int,
    private val advance: Float, private val lineHeight: Float
) {
    private val ends = paragraphs.flatMap { it.ends.asList() }.toIntArray()
    val h: List<dc1>
    val f get() = ends.size

    init {
        var n = 0
        h = paragraphs.map { dc1(ParagraphLayout(it), n).also { n = it.e } }
    }

    private fun start(line: Int) = if (line == 0) 0 else ends[line - 1]

    // getLineForOffset: the last line starting at or before offset.
    fun d(offset: Int): Int {
        require(offset in 0..text.length) { "offset($offset) is out of bounds [0, ${text.length}]" }
        return minOf(ends.count { it <= offset }, f - 1)
    }

    // getLineEnd; visibleEnd leaves out trailing whitespace.
    fun c(line: Int, visibleEnd: Boolean): Int {
        var end = ends[line]
        while (visibleEnd && end > start(line) && text[end - 1].isWhitespace()) end--
        return end
    }

    // requireLineIndexInRange.
    fun m(line: Int) = require(line in 0 until f) { "lineIndex($line) is out of bounds [0, $f)" }

    // getBoundingBox of the char at offset.
    fun box(offset: Int): jk1 {
        val line = d(offset)
        val info = h[zz0.t(line, h)]
        val x = info.a.d.g(line - info.d) + (offset - start(line)) * advance
        return jk1(x, line * lineHeight, x + advance, (line + 1) * lineHeight)
    }
}

// TextLayoutResult: a input, b layout; b(o) bounding box, a(o) bidi run / i(o) paragraph direction (0 Ltr, 1 Rtl).
open class e82 @JvmOverloads constructor(
    text: String, paragraphs: List<LineLayout> = listOf(linesOf(text)), maxLines: Int = Int.MAX_VALUE,
    advance: Float = 10f, lineHeight: Float = 20f
) {
    val a = TextLayoutInput(AnnotatedText(text))
    val b = MultiParagraph(text, paragraphs, maxLines, advance, lineHeight)

    fun b(offset: Int) = b.box(offset)

    private fun paragraphStart(o: Int) = a.a.g.lastIndexOf('\n', o - 1) + 1

    private fun bidi(o: Int): Bidi {
        val t = a.a.g
        val end = t.indexOf('\n', o)
        return Bidi(t.substring(paragraphStart(o), if (end < 0) t.length else end), Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT)
    }

    open fun a(offset: Int) = bidi(offset).getLevelAt(offset - paragraphStart(offset)) and 1

    open fun i(offset: Int) = if (bidi(offset).baseIsLeftToRight()) 0 else 1
}

// findParagraphByLineIndex: binary search for the paragraph with d <= line < e.
object zz0 {
    fun t(line: Int, list: List<*>) = list.binarySearch {
        val p = it as dc1
        if (p.d > line) 1 else if (p.e <= line) -1 else 0
    }
}

// TextFieldValue: b = selection (packed TextRange: start high, end low).
class p72(val b: Long)

// TextRange: e = max(start, end).
object n82 {
    fun e(range: Long) = maxOf((range shr 32).toInt(), range.toInt())
}

// OffsetMapping: h = originalToTransformed.
fun interface i81 {
    fun h(offset: Int): Int
}

// FontFamily.Resolver with one font: line height and char advance in em.
class sd0(val lineHeightEm: Float = 1.17f, val advanceEm: Float = 0.6f)

// TextDelegate: c style, d density, e font resolver.
class f20(val c: v82, val d: p10, val e: sd0)

// a = EmptyTextReplacement; a(...) = computeSizeForDefaultText: packed IntSize of one line of it.
object e62 {
    val a = "H".repeat(10)

    fun a(style: v82, density: p10, resolver: sd0): Long {
        val em = style.size * density.density()
        val w = ceil(a.length * em * resolver.advanceEm).toInt()
        return (w.toLong() shl 32) or ceil(em * resolver.lineHeightEm).toLong()
    }
}

// LayoutCoordinates at (x, y) inside parent (null = root): N = localToRoot.
class pp0 @JvmOverloads constructor(private val x: Float, private val y: Float, private val parent: pp0? = null) {
    fun N(p: Long): Long {
        val r = packXY(unpackX(p) + x, unpackY(p) + y)
        return parent?.N(r) ?: r
    }
}

// TextInputService: b = the current session; startInput opens a new one (the old one goes stale).
class TextInputService(private val platform: PlatformTextInput) {
    val b = AtomicReference<x72?>()

    fun startInput() = x72(this, platform).also { b.set(it) }
}

// PlatformTextInputService: h = notifyFocusedRect, kept in focusedRect.
class PlatformTextInput {
    var focusedRect: jk1? = null

    fun h(rect: jk1) {
        focusedRect = rect
    }
}

// TextInputSession: a its service, b the platform service.
class x72(val a: TextInputService, val b: PlatformTextInput)

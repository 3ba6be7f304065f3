// Stand-ins for Compose text layout and text-field types (TextLayoutResult, MultiParagraph, TextRange, OffsetMapping, TextInputSession ...).
package unnamed

import java.text.Bidi
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.ceil

data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float)

// Rect(Offset, Size) from packed floats.
internal fun rectOf(topLeft: Long, size: Long) =
    Rect(unpackX(topLeft), unpackY(topLeft), unpackX(topLeft) + unpackX(size), unpackY(topLeft) + unpackY(size))

// IntSize box: packedValue = width (high) and height (low).
class IntSize(val packedValue: Long)

// AnnotatedString and TextLayoutInput (text = the annotated text).
class AnnotatedText(val text: String)
class TextLayoutInput(val text: AnnotatedText)

// One paragraph's lines: ends[i] = exclusive end offset in the whole text of line i; getLineLeft(i) = its left x.
class LineLayout(val ends: IntArray, val lefts: FloatArray) {
    fun getLineLeft(line: Int) = lefts[line]
}

// One paragraph broken after each '\n', every line at x 0.
internal fun linesOf(text: String): LineLayout {
    // Lines break only at '\n' in this stub, never by width, unlike a Compose paragraph.
    val ends = (text.indices.filter { text[it] == '\n' }.map { it + 1 } + text.length).toIntArray()
    return LineLayout(ends, FloatArray(ends.size))
}

// Paragraph (its laid-out lines).
class ParagraphLayout(val lines: LineLayout)

// ParagraphInfo: endLineIndex is exclusive.
class ParagraphInfo(val paragraph: ParagraphLayout, val startLineIndex: Int) {
    val endLineIndex get() = startLineIndex + paragraph.lines.ends.size
}

// MultiParagraph with fixed char advance and line height.
class MultiParagraph(
    private val text: String, paragraphs: List<LineLayout>, val maxLines: Int,
    private val advance: Float, private val lineHeight: Float
) {
    private val ends = paragraphs.flatMap { it.ends.asList() }.toIntArray()
    val paragraphInfoList: List<ParagraphInfo>
    /**
     * Counts every line because maxLines is never applied here, whereas Compose's MultiParagraph
     * stops its line count at maxLines.
     */
    val lineCount get() = ends.size

    init {
        var n = 0
        paragraphInfoList = paragraphs.map { ParagraphInfo(ParagraphLayout(it), n).also { n = it.endLineIndex } }
    }

    private fun start(line: Int) = if (line == 0) 0 else ends[line - 1]

    // The last line starting at or before offset.
    fun getLineForOffset(offset: Int): Int {
        require(offset in 0..text.length) { "offset($offset) is out of bounds [0, ${text.length}]" }
        return minOf(ends.count { it <= offset }, lineCount - 1)
    }

    // visibleEnd leaves out trailing whitespace.
    fun getLineEnd(line: Int, visibleEnd: Boolean): Int {
        var end = ends[line]
        while (visibleEnd && end > start(line) && text[end - 1].isWhitespace()) end--
        return end
    }

    fun requireLineIndexInRange(line: Int) = require(line in 0 until lineCount) { "lineIndex($line) is out of bounds [0, $lineCount)" }

    // The bounding box of the char at offset.
    fun getBoundingBox(offset: Int): Rect {
        // An offset equal to the text length is accepted here and lands on the last line, while
        // Compose's MultiParagraph rejects it.
        val line = getLineForOffset(offset)
        val info = paragraphInfoList[findParagraphByLineIndex(line, paragraphInfoList)]
        val x = info.paragraph.lines.getLineLeft(line - info.startLineIndex) + (offset - start(line)) * advance
        return Rect(x, line * lineHeight, x + advance, (line + 1) * lineHeight)
    }
}

// TextLayoutResult: directions are 0 Ltr, 1 Rtl.
open class TextLayoutResult @JvmOverloads constructor(
    text: String, paragraphs: List<LineLayout> = listOf(linesOf(text)), maxLines: Int = Int.MAX_VALUE,
    advance: Float = 10f, lineHeight: Float = 20f
) {
    val layoutInput = TextLayoutInput(AnnotatedText(text))
    val multiParagraph = MultiParagraph(text, paragraphs, maxLines, advance, lineHeight)

    fun getBoundingBox(offset: Int) = multiParagraph.getBoundingBox(offset)

    private fun paragraphStart(o: Int) = layoutInput.text.text.lastIndexOf('\n', o - 1) + 1

    private fun bidi(o: Int): Bidi {
        val t = layoutInput.text.text
        val end = t.indexOf('\n', o)
        return Bidi(t.substring(paragraphStart(o), if (end < 0) t.length else end), Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT)
    }

    open fun getBidiRunDirection(offset: Int) = bidi(offset).getLevelAt(offset - paragraphStart(offset)) and 1

    open fun getParagraphDirection(offset: Int) = if (bidi(offset).baseIsLeftToRight()) 0 else 1
}

// Binary search for the paragraph with startLineIndex <= line < endLineIndex.
fun findParagraphByLineIndex(line: Int, list: List<*>) = list.binarySearch {
    val p = it as ParagraphInfo
    if (p.startLineIndex > line) 1 else if (p.endLineIndex <= line) -1 else 0
}

// TextFieldValue: selection is a packed TextRange (start high, end low).
class TextFieldValue(val selection: Long)

// TextRange.max: max(start, end).
fun textRangeMax(range: Long) = maxOf((range shr 32).toInt(), range.toInt())

fun interface OffsetMapping {
    fun originalToTransformed(offset: Int): Int
}

// FontFamily.Resolver with one font: line height and char advance in em.
class FontFamilyResolver(val lineHeightEm: Float = 1.17f, val advanceEm: Float = 0.6f)

class TextDelegate(val style: TextAppearance, val density: DisplayDensity, val fontFamilyResolver: FontFamilyResolver)

val EmptyTextReplacement = "H".repeat(10)

// Packed IntSize of one line of EmptyTextReplacement.
fun computeSizeForDefaultText(style: TextAppearance, density: DisplayDensity, resolver: FontFamilyResolver): Long {
    /**
     * Measured from fixed em factors here, while Compose lays out the replacement text with the
     * resolved font.
     */
    val em = style.size * density.density()
    val w = ceil(EmptyTextReplacement.length * em * resolver.advanceEm).toInt()
    return (w.toLong() shl 32) or ceil(em * resolver.lineHeightEm).toLong()
}

// LayoutCoordinates at (x, y) inside parent (null = root).
class LayoutCoordinates @JvmOverloads constructor(private val x: Float, private val y: Float, private val parent: LayoutCoordinates? = null) {
    fun localToRoot(p: Long): Long {
        val r = packXY(unpackX(p) + x, unpackY(p) + y)
        return parent?.localToRoot(r) ?: r
    }
}

// TextInputService: startInput opens a new session (the old one goes stale).
class TextInputService(private val platform: PlatformTextInput) {
    val currentInputSession = AtomicReference<TextInputSession?>()

    /**
     * Takes nothing and opens nothing on the platform, unlike Compose's startInput, which is given
     * the value, IME options and callbacks.
     */
    fun startInput() = TextInputSession(this, platform).also { currentInputSession.set(it) }
}

// PlatformTextInputService: notifyFocusedRect keeps the rect in focusedRect.
class PlatformTextInput {
    var focusedRect: Rect? = null

    fun notifyFocusedRect(rect: Rect) {
        focusedRect = rect
    }
}

class TextInputSession(val textInputService: TextInputService, val platformTextInputService: PlatformTextInput)

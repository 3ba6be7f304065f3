// Stand-ins for androidx platform helpers (BackEventCompat, SharedPreferences-backed settings, insets values, Compose slot writer/applier).
package unnamed

import android.content.SharedPreferences
import android.window.BackEvent

// BackEventCompat, with the arguments in the order toBackEventCompat passes them.
data class BackEventCompat(val swipeEdge: Int, val progress: Float, val touchX: Float, val touchY: Float, val frameTimeMillis: Long)

// BackEvent.getFrameTimeMillis() is API 36 (not in the SDK 35 jar): read by reflection, 0 when absent.
val BackEvent.frameTimeMillis: Long
    get() = try {
        javaClass.getMethod("getFrameTimeMillis").invoke(this) as Long
    } catch (e: NoSuchMethodException) {
        0L
    }

// Typed setting: read(prefs, name, default) -> value, write(editor, name, value) -> editor.
class Setting(
    val name: String, val default: Any?,
    val read: (SharedPreferences, String, Any?) -> Any?, val write: (SharedPreferences.Editor, String, Any?) -> Any?
)

// Merged accessor lambdas: tag 29 reads a String, tag 27 writes a Boolean.
class SettingAccessor(private val tag: Byte) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p: Any?, key: Any?, v: Any?): Any? = when (tag.toInt()) {
        29 -> (p as SharedPreferences).getString(key as String, v as String?)
        27 -> (p as SharedPreferences.Editor).putBoolean(key as String, v as Boolean)
        else -> throw IllegalArgumentException("SettingAccessor($tag)")
    }
}

// String writer (its only tag is 0).
class StringSettingWriter(tag: Byte) : (Any?, Any?, Any?) -> Any? {
    init {
        require(tag.toInt() == 0)
    }

    override fun invoke(e: Any?, key: Any?, v: Any?): Any? = (e as SharedPreferences.Editor).putString(key as String, v as String?)
}

// Boolean reader singleton.
val booleanSettingReader: (SharedPreferences, String, Any?) -> Any? = { p, key, v -> p.getBoolean(key, v as Boolean) }

// WindowInsets-like source.
class InsetsSource

// Insets taken from source, with start/end in dp (NaN = unspecified).
data class EdgeInsets(val start: Float, val end: Float, val source: InsetsSource)

// SlotWriter over a group table (group g spans sizes[g] slots from g): parent = open parent (-1 = root),
// currentGroupEnd = its end, currentGroup = current.
class SlotWriter @JvmOverloads constructor(private val sizes: IntArray, private val nodes: Set<Int> = emptySet()) {
    var parent = -1
        private set
    var currentGroupEnd = sizes.size
        private set
    var currentGroup = 0
        private set
    private val parents = ArrayList<Int>()

    fun startGroup() {
        parents += parent
        parent = currentGroup
        currentGroupEnd = currentGroup + sizes[currentGroup++]
    }

    fun skipToGroupEnd() {
        currentGroup = currentGroupEnd
    }

    fun isNode(group: Int) = group in nodes

    // Closes the parent and moves past it.
    fun endGroup() {
        check(parents.isNotEmpty()) { "No group to end" }
        currentGroup = currentGroupEnd
        parent = parents.removeAt(parents.size - 1)
        currentGroupEnd = if (parent < 0) sizes.size else parent + sizes[parent]
    }
}

// Applier: down(node) enters a child, up() returns to the parent.
class Applier(root: Any?) {
    var current = root
        private set
    private val stack = ArrayList<Any?>()

    fun down(node: Any?) {
        stack += current
        current = node
    }

    fun up() {
        current = stack.removeAt(stack.size - 1)
    }
}

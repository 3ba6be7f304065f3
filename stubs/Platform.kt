// Stand-ins for androidx platform helpers (BackEventCompat, SharedPreferences-backed settings, insets values, Compose slot writer/applier).
package unnamed

import android.content.SharedPreferences
import android.window.BackEvent

// BackEventCompat, with the arguments in the order toBackEventCompat passes them.
data class q51(val swipeEdge: Int, val progress: Float, val touchX: Float, val touchY: Float, val frameTimeMillis: Long)

// BackEvent.getFrameTimeMillis() is API 36 (not in the SDK 35 jar): read by reflection, 0 when absent.
val BackEvent.frameTimeMillis: Long
    get() = try {
        javaClass.getMethod("getFrameTimeMillis").invoke(this) as Long
    } catch (e: NoSuchMethodException) {
        0L
    }

// Typed setting: read(prefs, name, default) -> value, write(editor, name, value) -> editor.
class xg1(
    val name: String, val default: Any?,
    val read: (SharedPreferences, String, Any?) -> Any?, val write: (SharedPreferences.Editor, String, Any?) -> Any?
)

// Merged accessor lambdas: tag 29 reads a String, tag 27 writes a Boolean.
class bt(private val tag: Byte) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p: Any?, key: Any?, v: Any?): Any? = when (tag.toInt()) {
        29 -> (p as SharedPreferences).getString(key as String, v as String?)
        27 -> (p as SharedPreferences.Editor).putBoolean(key as String, v as Boolean)
        else -> throw IllegalArgumentException("bt($tag)")
    }
}

// String writer (its only tag is 0).
class yg1(tag: Byte) : (Any?, Any?, Any?) -> Any? {
    init {
        require(tag.toInt() == 0)
    }

    override fun invoke(e: Any?, key: Any?, v: Any?): Any? = (e as SharedPreferences.Editor).putString(key as String, v as String?)
}

// Boolean reader singleton.
object zg1 {
    val m: (SharedPreferences, String, Any?) -> Any? = { p, key, v -> p.getBoolean(key, v as Boolean) }
}

// WindowInsets-like source.
class vb1

// Insets taken from source, with start/end in dp (NaN = unspecified).
data class gw(val start: Float, val end: Float, val source: vb1)

// SlotWriter over a group table (group g spans sizes[g] slots from g): v = open parent (-1 = root), u = its end, t = current.
class ey1 @JvmOverloads constructor(private val sizes: IntArray, private val nodes: Set<Int> = emptySet()) {
    var v = -1
        private set
    var u = sizes.size
        private set
    var t = 0
        private set
    private val parents = ArrayList<Int>()

    fun startGroup() {
        parents += v
        v = t
        u = t + sizes[t++]
    }

    // skipToGroupEnd.
    fun N() {
        t = u
    }

    // isNode.
    fun x(group: Int) = group in nodes

    // endGroup: closes the parent and moves past it.
    fun i() {
        check(parents.isNotEmpty()) { "No group to end" }
        t = u
        v = parents.removeAt(parents.size - 1)
        u = if (v < 0) sizes.size else v + sizes[v]
    }
}

// Applier: down(node) enters a child, q() = up() returns to the parent.
class se(root: Any?) {
    var current = root
        private set
    private val stack = ArrayList<Any?>()

    fun down(node: Any?) {
        stack += current
        current = node
    }

    fun q() {
        current = stack.removeAt(stack.size - 1)
    }
}

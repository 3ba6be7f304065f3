// Stand-ins for Compose pointer-input types (PointerInputChange, PointerEvent, PointerEventPass, AwaitPointerEventScope, Offset math).
package unnamed

// PointerInputChange: type 1 = touch.
class PointerInputChange @JvmOverloads constructor(
    val position: Long, val pressed: Boolean, val previousPosition: Long, val previousPressed: Boolean, val type: Int = 1,
    var isConsumed: Boolean = false
)

// Packed Offset/Size: float x in the high 32 bits, y in the low 32 bits.
internal fun unpackX(p: Long) = Float.fromBits((p shr 32).toInt())
internal fun unpackY(p: Long) = Float.fromBits(p.toInt())
internal fun packXY(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

// Offset minus: a - b.
fun offsetMinus(a: Long, b: Long) = packXY(unpackX(a) - unpackX(b), unpackY(a) - unpackY(b))

enum class PointerEventPass { Initial, Main, Final }

// PointerEvent: buttons holds MotionEvent button-state bits.
class PointerEvent(val changes: List<PointerInputChange>, val buttons: Int)

// AwaitPointerEventScope: awaitPointerEvent(pass) suspends until the next pointer event (a PointerEvent).
interface AwaitPointerEventScope {
    /**
     * Returns Any? here, whereas Compose's awaitPointerEvent returns a PointerEvent.
     */
    suspend fun awaitPointerEvent(pass: PointerEventPass): Any?
}

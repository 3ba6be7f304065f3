// Stand-ins for Compose pointer-input types (PointerInputChange, PointerEvent, PointerEventPass, AwaitPointerEventScope, Offset math).
package unnamed

// PointerInputChange: c position, d pressed, g previousPosition, h previousPressed, i type (1 = touch); c() = isConsumed.
class ag1 @JvmOverloads constructor(
    val c: Long, val d: Boolean, val g: Long, val h: Boolean, val i: Int = 1, var consumed: Boolean = false
) {
    fun c() = consumed
}

// Packed Offset/Size: float x in the high 32 bits, y in the low 32 bits.
internal fun unpackX(p: Long) = Float.fromBits((p shr 32).toInt())
internal fun unpackY(p: Long) = Float.fromBits(p.toInt())
internal fun packXY(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

// Offset operators: d = minus.
object f81 {
    fun d(a: Long, b: Long) = packXY(unpackX(a) - unpackX(b), unpackY(a) - unpackY(b))
}

// PointerEventPass.
enum class uf1 { Initial, Main, Final }

// PointerEvent: a changes (ag1), d buttons (MotionEvent button-state bits).
class tf1(val a: List<ag1>, val d: Int)

// AwaitPointerEventScope: a(pass) suspends until the next pointer event (a tf1).
interface v32 {
    suspend fun a(pass: uf1): Any?
}

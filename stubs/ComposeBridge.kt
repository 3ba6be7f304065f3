// The R8-short Kotlin names of the Compose runtime and UI, pointed at the Java Compose stand-in in stubs/.
package unnamed

import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

typealias AppRelease = Release
typealias ChangelogEntry = ReleaseChange
typealias ChangeType = ChangeKind

typealias ye0 = Action
fun Action.a(): Any? = invoke()
typealias jf0 = PropertyBlock
fun PropertyBlock.i(receiver: Any?): Any? = invoke(receiver)
typealias v82 = TextAppearance
typealias p10 = DisplayDensity

typealias r6 = PathCommands
var PathCommands.g: Any?
    get() = nodes
    set(value) { nodes = value }

object z3 {
    @JvmField val w: Any = SCENE_METADATA_KEY
    @JvmField val X: CoroutineContext.Key<Job> = Job
    @JvmField val S: Any = EndOfChain
}

object fc {
    fun j(a: String, b: String, c: String) = a + b + c
}

object fi {
    fun U(node: x00) = requireLayoutNode(node)
    fun Q(vector: p41?) = popNode(vector)
    fun k(vector: p41, node: p11) = pushChildHeads(vector, node)
    fun p(radix: Int) = radixChecked(radix)
}

object ve {
    // A scene overlay: the app shows none, so there is nothing to hand it to
    fun f() = Unit
    fun i(message: String): Nothing = throw IllegalStateException(message)
}

// Stands in for kotlinx.coroutines' producer pieces used by awaitClose, over the real kotlinx-coroutines-core.
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.ProducerScope

typealias ki1 = ProducerScope<*>

/** invokeOnClose. */
fun ki1.k0(handler: (Throwable?) -> Unit) = invokeOnClose(handler)

/** Merged lambda; tag 3, the only one used, resumes the continuation with Unit when the channel closes. */
class f9(private val c: CancellableContinuation<Any?>, private val tag: Byte) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = if (tag.toInt() == 3) c.resume(Unit) else throw IllegalStateException("f9 tag $tag")
}

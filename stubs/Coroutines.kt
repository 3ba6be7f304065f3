// Stands in for kotlinx.coroutines' producer pieces used by awaitClose, over the real kotlinx-coroutines-core.
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Merged lambda; tag 3, the only one used, resumes the continuation with Unit when the channel closes. */
class ResumeOnClose(private val c: CancellableContinuation<Any?>, private val tag: Byte) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = if (tag.toInt() == 3) c.resume(Unit) else throw IllegalStateException("ResumeOnClose tag $tag")
}

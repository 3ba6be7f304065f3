// Stands in for Compose's running-recomposer set: a PersistentOrderedSet (kotlinx.collections.immutable) in a MutableStateFlow.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** EndOfChain (z3.S): "no neighbour", and first/last of an empty set. */
internal val EndOfChain = Any()

/** RecomposerInfoImpl: only used as an element. */
class pf1

/** Recomposer: z = _runningRecomposers. */
object dk1 { @JvmField var z = MutableStateFlow<Any?>(je1(EndOfChain, EndOfChain, zd1.h)) }

/** MutableStateFlow: value, i = compareAndSet. */
typealias j12 = MutableStateFlow<Any?>
fun j12.i(expect: Any?, update: Any?) = compareAndSet(expect, update)

/** PersistentOrderedSet: f first, g last, h element -> dw0 links. */
data class je1(@JvmField val f: Any?, @JvmField val g: Any?, @JvmField val h: zd1)

/** Links: a previous, b next. */
data class dw0(@JvmField val a: Any?, @JvmField val b: Any?)

/** PersistentHashMap: f root, g size. */
data class zd1(@JvmField val f: TrieNode, @JvmField val g: Int) {
    fun get(key: Any?) = f.m[key]
    /** put: a new map; the size grows only for a new key. */
    fun c(key: Any?, value: Any?) = zd1(TrieNode(f.m + (key to value)), if (key in f.m) g else g + 1)
    companion object { @JvmField val h = zd1(TrieNode(emptyMap()), 0) }
}

/** TrieNode over an immutable map (hash and shift are not needed). */
data class TrieNode(@JvmField val m: Map<Any?, Any?>) {
    /** remove: the same node when absent, null when emptied, else a new node. */
    fun v(hash: Int, shift: Int, key: Any?) = if (key !in m) this else if (m.size == 1) null else TrieNode(m - key)
}

// Stands in for Compose's running-recomposer set: a PersistentOrderedSet (kotlinx.collections.immutable) in a MutableStateFlow.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** EndOfChain: "no neighbour", and first/last of an empty set. */
internal val EndOfChain = Any()

/** RecomposerInfoImpl: only used as an element. */
class RecomposerInfo

/** Recomposer: runningRecomposers is its _runningRecomposers. */
object Recomposer {
    @JvmField var runningRecomposers = MutableStateFlow<Any?>(PersistentOrderedSet(EndOfChain, EndOfChain, PersistentHashMap.EMPTY))
}

/** PersistentOrderedSet: hashMap maps each element to its Links. */
data class PersistentOrderedSet(@JvmField val firstElement: Any?, @JvmField val lastElement: Any?, @JvmField val hashMap: PersistentHashMap)

data class Links(@JvmField val previous: Any?, @JvmField val next: Any?)

/** PersistentHashMap: node is the root. */
data class PersistentHashMap(@JvmField val node: TrieNode, @JvmField val size: Int) {
    fun get(key: Any?) = node.map[key]
    /** A new map; the size grows only for a new key. */
    fun put(key: Any?, value: Any?) = PersistentHashMap(TrieNode(node.map + (key to value)), if (key in node.map) size else size + 1)
    companion object { @JvmField val EMPTY = PersistentHashMap(TrieNode(emptyMap()), 0) }
}

/** TrieNode over an immutable map (hash and shift are not needed). */
data class TrieNode(@JvmField val map: Map<Any?, Any?>) {
    /** The same node when absent, null when emptied, else a new node. */
    fun remove(hash: Int, shift: Int, key: Any?) = if (key !in map) this else if (map.size == 1) null else TrieNode(map - key)
}

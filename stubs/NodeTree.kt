// Stands in for Compose UI's modifier-node tree: Modifier.Node, DelegatingNode, LayoutNode, MutableVector, semantics nodes.
package unnamed

/** DelegatableNode. */
interface x00

/** TraversableNode: s() = traverseKey. */
interface rb2 : x00 { fun s(): Any? }

/** SemanticsModifierNode. */
interface mu1 : x00

/** Modifier.Node: h kindSet, i aggregateChildKindSet, f owner (self unless a delegate), j parent and k child in the chain, s isAttached. */
open class p11(@JvmField var h: Int = 0) : x00 {
    @JvmField var i = h
    @JvmField var f: p11 = this
    @JvmField var j: p11? = null
    @JvmField var k: p11? = null
    @JvmField var s = false
    @JvmField var layoutNode: gq0? = null
}

/** DelegatingNode: u = first delegate, the next ones via k (each delegate's f = this). */
open class y00(h: Int = 0) : p11(h) { @JvmField var u: p11? = null }

/** TailModifierNode. */
class f42 : p11()

enum class qb2 { ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal }

object hl0 { fun b(message: String): Nothing = throw IllegalStateException(message) }

/** MutableVector: h = size, b = add, k = removeAt. */
class p41(private var a: Array<p11?>) {
    @JvmField var h = 0
    fun b(n: p11) { if (h == a.size) a = a.copyOf(h * 2 + 1); a[h++] = n }
    fun k(x: Int): p11 { val n = a[x]!!; a.copyInto(a, x, x + 1, h); a[--h] = null; return n }
}

/** NodeChain: g = head, f = tail. */
class NodeChain(@JvmField val g: p11, @JvmField val f: f42)

/** LayoutNode: an attached chain of nodes followed by a tail, added to parent's children. */
class gq0(private val parent: gq0?, vararg nodes: p11) {
    @JvmField val children = ArrayList<gq0>()
    @JvmField var semantics: ju1? = null
    @JvmField val H: NodeChain
    init {
        val tail = f42()
        val chain = listOf(*nodes, tail)
        var next: p11? = null
        for (n in chain.asReversed()) {
            n.k = next; next?.j = n; n.i = n.h or (next?.i ?: 0); n.s = true; n.layoutNode = this; next = n
        }
        H = NodeChain(chain[0], tail)
        parent?.children?.add(this)
    }
    fun u() = parent
    fun w() = semantics
    companion object { @JvmField val U = LayoutNodes.constructor }
}

/** SemanticsConfiguration. */
class ju1

/** SemanticsNode(outer semantics node, mergingEnabled, layoutNode, unmerged config). */
class ou1(@JvmField val node: p11, @JvmField val mergingEnabled: Boolean, @JvmField val layoutNode: gq0, @JvmField val config: ju1)

/** fi.U: requireLayoutNode. */
internal fun requireLayoutNode(node: x00): gq0 = (node as p11).f.layoutNode ?: throw IllegalStateException("Node has no layout node")

/** fi.Q: pops the last node, null when none. */
internal fun popNode(v: p41?): p11? = if (v == null || v.h == 0) null else v.k(v.h - 1)

/** fi.k: pushes the heads of the node's child layout nodes, last first, so the first child pops first. */
internal fun pushChildHeads(v: p41, node: p11) {
    for (c in requireLayoutNode(node).children.asReversed()) v.b(c.H.g)
}

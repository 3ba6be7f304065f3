// Stands in for Compose UI's modifier-node tree: Modifier.Node, DelegatingNode, LayoutNode, MutableVector, semantics nodes.
package unnamed

interface DelegatableNode

interface TraversableNode : DelegatableNode { val traverseKey: Any? }

interface SemanticsModifierNode : DelegatableNode

/** Modifier.Node: node is the owner (self unless a delegate), parent and child link the chain. */
open class ModifierNode(@JvmField var kindSet: Int = 0) : DelegatableNode {
    @JvmField var aggregateChildKindSet = kindSet
    @JvmField var node: ModifierNode = this
    @JvmField var parent: ModifierNode? = null
    @JvmField var child: ModifierNode? = null
    @JvmField var isAttached = false
    @JvmField var layoutNode: LayoutNode? = null
}

/** DelegatingNode: delegate = first delegate, the next ones via child (each delegate's node = this). */
open class DelegatingNode(kindSet: Int = 0) : ModifierNode(kindSet) { @JvmField var delegate: ModifierNode? = null }

class TailModifierNode : ModifierNode()

enum class TraverseDescendantsAction { ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal }

fun throwIllegalStateException(message: String): Nothing = throw IllegalStateException(message)

class MutableVector(private var content: Array<ModifierNode?>) {
    @JvmField var size = 0
    fun add(n: ModifierNode) { if (size == content.size) content = content.copyOf(size * 2 + 1); content[size++] = n }
    fun removeAt(x: Int): ModifierNode { val n = content[x]!!; content.copyInto(content, x, x + 1, size); content[--size] = null; return n }
}

class NodeChain(@JvmField val head: ModifierNode, @JvmField val tail: TailModifierNode)

/** LayoutNode: an attached chain of nodes followed by a tail, added to parent's children. */
class LayoutNode(val parent: LayoutNode?, vararg modifierNodes: ModifierNode) {
    @JvmField val children = ArrayList<LayoutNode>()
    @JvmField var semantics: SemanticsConfiguration? = null
    @JvmField val nodes: NodeChain
    init {
        val tail = TailModifierNode()
        val chain = listOf(*modifierNodes, tail)
        var next: ModifierNode? = null
        for (n in chain.asReversed()) {
            n.child = next; next?.parent = n; n.aggregateChildKindSet = n.kindSet or (next?.aggregateChildKindSet ?: 0)
            n.isAttached = true; n.layoutNode = this; next = n
        }
        nodes = NodeChain(chain[0], tail)
        parent?.children?.add(this)
    }
    /**
     * This returns the configuration as set, whereas Compose builds it by merging the node's
     * semantics modifiers.
     */
    val collapsedSemantics: SemanticsConfiguration? get() = semantics
}

class SemanticsConfiguration

/** SemanticsNode(outer semantics node, mergingEnabled, layoutNode, unmerged config). */
class SemanticsNode(
    @JvmField val node: ModifierNode, @JvmField val mergingEnabled: Boolean, @JvmField val layoutNode: LayoutNode,
    @JvmField val config: SemanticsConfiguration
)

internal fun requireLayoutNode(node: DelegatableNode): LayoutNode =
    (node as ModifierNode).node.layoutNode ?: throw IllegalStateException("Node has no layout node")

/** Pops the last node, null when none. */
internal fun popNode(v: MutableVector?): ModifierNode? = if (v == null || v.size == 0) null else v.removeAt(v.size - 1)

/** Pushes the heads of the node's child layout nodes, last first, so the first child pops first. */
internal fun pushChildHeads(v: MutableVector, node: ModifierNode) {
    for (c in requireLayoutNode(node).children.asReversed()) v.add(c.nodes.head)
}

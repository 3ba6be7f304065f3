// The R8-short Kotlin names of the Compose runtime and UI, pointed at the Java Compose stand-in in stubs/.
package unnamed

import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

typealias AppRelease = Release
typealias ChangelogEntry = ReleaseChange
typealias ChangeType = ChangeKind

typealias jg0 = UiComposer
fun UiComposer.a0(key: Int) = startRestartGroup(key)
fun UiComposer.Q(bit0: Int, paramsChanged: Boolean) = shouldExecute(bit0, paramsChanged)
fun UiComposer.L(): Any? = rememberedValue()
fun UiComposer.i0(value: Any?) = updateRememberedValue(value)
val UiComposer.T: Long get() = compoundKeyHash
fun UiComposer.T() = skipToGroupEnd()
fun UiComposer.l(): LocalValues = currentLocals()
fun UiComposer.c0() = startReusableNode()
val UiComposer.S: Boolean get() = inserting
fun UiComposer.k(factory: NodeConstructor) = createNode(factory)
fun UiComposer.l0() = useNode()
fun UiComposer.q(node: Boolean) = end(node)
fun UiComposer.Z(key: Int) = startReplaceGroup(key)
fun UiComposer.s(): RestartScope? = endRestartGroup()
fun UiComposer.j(key: CompositionKey): Any? = consume(key)
fun UiComposer.f(value: Any?) = changed(value)
fun UiComposer.h(value: Any?) = changedInstance(value)
fun UiComposer.e(value: Long) = changed(value)
fun UiComposer.g(value: Boolean) = changed(value)
fun UiComposer.V() = startDefaults()
fun UiComposer.r() = endDefaults()
fun UiComposer.y() = defaultsInvalid
var RestartScope.d: RestartBlock?
    get() = block
    set(value) { block = value }

typealias ye0 = Action
fun Action.a(): Any? = invoke()
typealias jf0 = PropertyBlock
fun PropertyBlock.i(receiver: Any?): Any? = invoke(receiver)
typealias nf0 = RestartBlock
typealias ws = ComposableLambda
fun ComposableLambda.f(composer: UiComposer, changed: Int): Any? = invoke(composer, changed)
typealias q11 = UiModifier
typealias v82 = TextAppearance
typealias p10 = DisplayDensity
typealias jo1 = DisplayDensity
typealias hw1 = Shape
typealias on1 = RoundedShape
typealias rj0 = VectorIcon
typealias h02 = SolidFill

typealias r6 = PathCommands
fun PathCommands.A(x: Float, y: Float) = moveTo(x, y)
fun PathCommands.y(x: Float, y: Float) = lineTo(x, y)
fun PathCommands.z(dx: Float, dy: Float) = lineToRelative(dx, dy)
fun PathCommands.o(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
    curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
fun PathCommands.R(dy: Float) = verticalLineToRelative(dy)
fun PathCommands.w(dx: Float) = horizontalLineToRelative(dx)
fun PathCommands.l() = close()
var PathCommands.g: Any?
    get() = nodes
    set(value) { nodes = value }

fun qj0(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int,
        autoMirror: Boolean, mask: Int) = IconBuilder(name, width, height, viewportWidth, viewportHeight, tint, blendMode, autoMirror, mask)
object qj0 {
    fun a(builder: IconBuilder, nodes: ArrayList<*>, fill: SolidFill, fillAlpha: Float, strokeJoin: Int, strokeMiter: Float) =
        IconBuilder.addPath(builder, nodes, fill, fillAlpha, strokeJoin, strokeMiter)
}
fun IconBuilder.b(): VectorIcon = build()

fun wq(value: Long) = ColorValue(value)
object wq { @JvmField val b = ColorValue.black }
object ye2 { @JvmField val a = PathDefaults.fillType }
object au { @JvmField val a: Any = ComposerSlots.empty }
object n11 { @JvmField val a: UiModifier = BaseModifier.instance }

object z3 {
    @JvmField val D = LayoutConstants.setModifier
    @JvmField val E = LayoutConstants.setLocals
    @JvmField val F = LayoutConstants.setMeasurePolicy
    @JvmField val G = LayoutConstants.setKeyHash
    @JvmField val g = BoxAlignment.TopStart
    @JvmField val w: Any = SCENE_METADATA_KEY
    @JvmField val X: CoroutineContext.Key<Job> = Job
    @JvmField val S: Any = EndOfChain
}

object m01 {
    fun b0(setter: NodeSetter, composer: UiComposer, value: Any?) = NodeUpdater.set(setter, composer, value)
    fun X(composer: UiComposer) = NodeUpdater.updateNode(composer)
}

object fc {
    fun n(hash: Int, composer: UiComposer, setter: NodeSetter, same: UiComposer) = NodeHelpers.applyKeyHash(hash, composer, setter, same)
    fun j(a: String, b: String, c: String) = a + b + c
}

object fi {
    fun M(composer: UiComposer, modifier: UiModifier): UiModifier = ComposeSupport.materialize(composer, modifier)
    fun U(node: x00) = requireLayoutNode(node)
    fun Q(vector: p41?) = popNode(vector)
    fun k(vector: p41, node: p11) = pushChildHeads(vector, node)
    fun p(radix: Int) = radixChecked(radix)
}

object fk2 {
    fun Y(m: UiModifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        PaddingModifiers.paddingEachDefaults(m, start, top, end, bottom, mask)
    fun W(m: UiModifier, horizontal: Float, vertical: Float, mask: Int) = PaddingModifiers.paddingSymmetricDefaults(m, horizontal, vertical, mask)
    fun U(m: UiModifier, all: Float) = PaddingModifiers.paddingAll(m, all)
}

object ii {
    fun P(key: Int, lambda: Any, composer: UiComposer): ComposableLambda = ComposableLambdas.remember(key, lambda, composer)
    // CompositionLocalProvider: the values hold for the content, then the outer ones come back
    fun b(values: Array<xi1>, content: RestartBlock, composer: UiComposer, changed: Int) {
        val outer = values.map { it.key to composer.consume(it.key) }
        values.forEach { composer.provide(it.key, it.value) }
        content.invoke(composer, changed)
        outer.forEach { composer.provide(it.first, it.second) }
    }
    fun a(value: xi1, content: RestartBlock, composer: UiComposer, changed: Int) = b(arrayOf(value), content, composer, changed)
}

object k32 {
    fun a(modifier: UiModifier?, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
          content: RestartBlock, composer: UiComposer, changed: Int, mask: Int) =
        Panels.panel(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content, composer, changed, mask)
}

object ve {
    // A scene overlay: the app shows none, so there is nothing to hand it to
    fun f() = Unit
    fun i(message: String): Nothing = throw IllegalStateException(message)
}

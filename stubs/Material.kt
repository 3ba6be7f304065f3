// Stand-ins for the Material 3 and Compose foundation pieces that ReleaseUtils.kt names (snackbar slots, Box, theme tokens, carousel state).
package unnamed

object a01 {
    fun A(companion: Any, vararg args: wo0) = companionSerializer(companion, *args)
    // rememberSaveable: no saved-state registry here, so the value lives in the composition's slot
    fun J(inputs: Array<Any?>, saver: Any, init: Action, composer: UiComposer, changed: Int): Any? = composer.cache { init.invoke() }
    fun d(topLeft: Long, size: Long) = rectOf(topLeft, size)
    // ShapeKeyTokens[4] = CornerExtraSmall, 4dp
    fun x(token: Int, composer: UiComposer): Shape {
        require(token == 4) { "No shape token $token" }
        return RoundedShapes.rounded(4f)
    }
}

// ColorSchemeKeyTokens 3 InverseOnSurface, 4 InversePrimary, 5 InverseSurface of the current theme
object br {
    fun e(token: Int, composer: UiComposer): Long {
        val colors = (composer.consume(ThemeLocals.current) as ThemeValues).colors
        return when (token) {
            3 -> colors.inverseOnSurface
            4 -> colors.inversePrimary
            5 -> colors.inverseSurface
            else -> throw IllegalArgumentException("No colour token $token")
        }
    }
}

// Outer and inner corners of a segmented group
object ca2 {
    @JvmField val a: Shape = RoundedShapes.rounded(0f)
    @JvmField val f = 16f
    @JvmField val g = 4f
}

object qn1 {
    fun a(corner: Float) = RoundedShapes.rounded(corner)
    fun b(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float) = RoundedShapes.rounded(topStart, topEnd, bottomEnd, bottomStart)
}

// A spring spec (FiniteAnimationSpec)
data class z90(val dampingRatio: Float, val stiffness: Float)

// Material 3's standard MotionScheme: spatial and effects springs, default, fast and slow
class MotionScheme {
    fun f() = z90(0.9f, 700f)
    fun a() = z90(0.9f, 1400f)
    fun d() = z90(0.9f, 300f)
    fun c() = z90(1f, 1600f)
    fun e() = z90(1f, 3800f)
    fun b() = z90(1f, 800f)
}

class vz0(@JvmField val d: MotionScheme)
object xz0 { @JvmField val b = CompositionKey { vz0(MotionScheme()) } }

// Carousel state: h = the density its items are measured with, set on every composition
class ho1 {
    @JvmField var h: DisplayDensity? = null
    // j = the state's Saver key; a01.J keeps the value in the composition, as there is no saved-state registry
    companion object { @JvmField val j = "CarouselState" }
}
class aj1(private val tag: Byte) : Action { override fun invoke(): Any = ho1() }
object lo1 { @JvmField val a = UiLocals.density }

// Box: alignment, measure policy and layoutId
data class BoxAlignment(val horizontal: Float, val vertical: Float) { companion object { @JvmField val TopStart = BoxAlignment(-1f, -1f) } }
interface j01
data class BoxPolicy(val alignment: BoxAlignment, val propagateMinConstraints: Boolean) : j01
object hk { fun c(alignment: BoxAlignment, propagateMinConstraints: Boolean): j01 = BoxPolicy(alignment, propagateMinConstraints) }
object b01 { fun t(m: UiModifier, id: Any): UiModifier = m.then(ModifierElement("layoutId", id)) }
// The snackbar row's measure policy (tag 8)
class j7(private val tag: Byte) : j01

class xi1(@JvmField val key: CompositionKey, @JvmField val value: Any?)
fun CompositionKey.a(value: Any?) = xi1(this, value)
object jv { @JvmField val a = UiLocals.contentColor }
// LocalTextStyle: TextStyle.Default until a provider sets one
object b82 { @JvmField val a = CompositionKey { TextAppearance("default", 14f) } }

// SnackbarData: a = its visuals; the action runs performAction
class SnackbarVisuals(@JvmField val a: String, @JvmField val b: String?)
class ny1(@JvmField val a: SnackbarVisuals, @JvmField val performAction: Action)

// A null colour leaves the content colour
private fun text(c: UiComposer, text: String, color: Long? = null) = TextViews.text(
    text, null, color ?: 0L, null, 0L, 0L, null, 0L, 0, false, 0, 0, c.consume(b82.a) as TextAppearance, c, 0, 0, if (color == null) 131070 else 131066
)

// The snackbar's message
class gy1(private val data: ny1, private val tag: Byte) : RestartBlock {
    override fun invoke(composer: Any?, changed: Any?): Any? = text(composer as UiComposer, data.a.a)
}

// TextButton with the action label
class y6(private val color: Long, private val data: ny1, private val label: String, private val tag: Byte) : RestartBlock {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as UiComposer
        c.startReusableNode()
        c.createNode(LayoutNodes.constructor)
        NodeUpdater.set(LayoutConstants.setModifier, c, ClickSupport.clickable(BaseModifier.instance, true, label, AccessRole(0), data.performAction, 0))
        text(c, label, color)
        c.end(true)
        return null
    }
}

// Surface content of a snackbar: the body text style, then the row
class sy1(
    private val action: RestartBlock?, private val content: ComposableLambda, private val dismissAction: RestartBlock?,
    private val actionContentColor: Long, private val dismissActionContentColor: Long
) : RestartBlock {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as UiComposer
        val type = (c.consume(ThemeLocals.current) as ThemeValues).typography
        ii.a(b82.a.a(type.bodyMedium), RestartBlock { _, _ ->
            snackbarRow(content, action, dismissAction, type.labelLarge, actionContentColor, dismissActionContentColor, c, 0)
        }, c, 0)
        return null
    }
}

class uy1(
    private val text: ComposableLambda, private val action: RestartBlock?, private val dismissAction: RestartBlock?, private val style: TextAppearance,
    private val actionContentColor: Long, private val dismissActionContentColor: Long, private val changed: Int
) : RestartBlock {
    override fun invoke(composer: Any?, changed: Any?): Any? =
        snackbarRow(text, action, dismissAction, style, actionContentColor, dismissActionContentColor, composer as UiComposer, this.changed or 1)
}

class ty1(
    private val modifier: UiModifier, private val action: RestartBlock?, private val dismissAction: RestartBlock?, private val shape: Shape,
    private val containerColor: Long, private val contentColor: Long, private val actionContentColor: Long,
    private val dismissActionContentColor: Long, private val content: ComposableLambda, private val changed: Int
) : RestartBlock {
    override fun invoke(composer: Any?, changed: Any?): Any? = snackbar(
        modifier, action, dismissAction, shape, containerColor, contentColor, actionContentColor, dismissActionContentColor, content,
        composer as UiComposer, this.changed or 1
    )
}

class ry1(
    private val data: ny1, private val modifier: UiModifier, private val shape: Shape, private val containerColor: Long, private val contentColor: Long,
    private val actionColor: Long, private val actionContentColor: Long, private val dismissActionContentColor: Long, private val changed: Int
) : RestartBlock {
    override fun invoke(composer: Any?, changed: Any?): Any? = snackbarFromData(
        data, modifier, shape, containerColor, contentColor, actionColor, actionContentColor, dismissActionContentColor,
        composer as UiComposer, this.changed or 1
    )
}

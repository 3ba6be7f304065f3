// Stand-ins for the Material 3 and Compose foundation pieces that ReleaseUtils.kt names (snackbar slots, Box, theme tokens, composition locals, carousel state).
package unnamed

// rememberSaveable: no saved-state registry here, so the value lives in the composition's slot
fun rememberSaveable(inputs: Array<Any?>, saver: Any, init: Action, composer: UiComposer, changed: Int): Any? = composer.cache { init.invoke() }

// ShapeKeyTokens[4] = CornerExtraSmall, 4dp
fun shapeByToken(token: Int, composer: UiComposer): Shape {
    // Any token but 4 throws here, whereas Material maps every shape token to a theme shape.
    require(token == 4) { "No shape token $token" }
    return RoundedShapes.rounded(4f)
}

// ColorSchemeKeyTokens 3 InverseOnSurface, 4 InversePrimary, 5 InverseSurface of the current theme
fun colorByToken(token: Int, composer: UiComposer): Long {
    val colors = (composer.consume(ThemeLocals.current) as ThemeValues).colors
    // Only these three tokens resolve here, whereas Material resolves every colour token from the
    // scheme.
    return when (token) {
        3 -> colors.inverseOnSurface
        4 -> colors.inversePrimary
        5 -> colors.inverseSurface
        else -> throw IllegalArgumentException("No colour token $token")
    }
}

// Outer and inner corners of a segmented group
object SegmentedShapeDefaults {
    @JvmField val baseShape: Shape = RoundedShapes.rounded(0f)
    @JvmField val outerCorner = 16f
    @JvmField val innerCorner = 4f
}

// A spring spec (FiniteAnimationSpec)
data class SpringSpec(val dampingRatio: Float, val stiffness: Float)

// Material 3's standard MotionScheme: spatial and effects springs, default, fast and slow
class MotionScheme {
    fun defaultSpatialSpec() = SpringSpec(0.9f, 700f)
    fun fastSpatialSpec() = SpringSpec(0.9f, 1400f)
    fun slowSpatialSpec() = SpringSpec(0.9f, 300f)
    fun defaultEffectsSpec() = SpringSpec(1f, 1600f)
    fun fastEffectsSpec() = SpringSpec(1f, 3800f)
    fun slowEffectsSpec() = SpringSpec(1f, 800f)
}

class MotionTheme(@JvmField val motionScheme: MotionScheme)
@JvmField val LocalMotionTheme = CompositionKey { MotionTheme(MotionScheme()) }

// Carousel state: density = the density its items are measured with, set on every composition
class CarouselState {
    @JvmField var density: DisplayDensity? = null
    // Saver = the state's Saver key; rememberSaveable keeps the value in the composition, as there is no saved-state registry
    companion object { @JvmField val Saver = "CarouselState" }
}
class CarouselStateInit(private val tag: Byte) : Action { override fun invoke(): Any = CarouselState() }

// Box: alignment, measure policy and layoutId
data class BoxAlignment(val horizontal: Float, val vertical: Float) { companion object { @JvmField val TopStart = BoxAlignment(-1f, -1f) } }
interface MeasurePolicy
data class BoxPolicy(val alignment: BoxAlignment, val propagateMinConstraints: Boolean) : MeasurePolicy
fun boxMeasurePolicy(alignment: BoxAlignment, propagateMinConstraints: Boolean): MeasurePolicy = BoxPolicy(alignment, propagateMinConstraints)
fun layoutId(m: UiModifier, id: Any): UiModifier = m.then(ModifierElement("layoutId", id))
// The snackbar row's measure policy (tag 8)
class SnackbarRowPolicy(private val tag: Byte) : MeasurePolicy

class ProvidedValue(@JvmField val key: CompositionKey, @JvmField val value: Any?)
fun CompositionKey.provides(value: Any?) = ProvidedValue(this, value)
// CompositionLocalProvider: the values hold for the content, then the outer ones come back
fun CompositionLocalProvider(values: Array<ProvidedValue>, content: RestartBlock, composer: UiComposer, changed: Int) {
    val outer = values.map { it.key to composer.consume(it.key) }
    values.forEach { composer.provide(it.key, it.value) }
    content.invoke(composer, changed)
    /**
     * The outer values are provided again here, whereas Compose ends the provider scope.
     */
    outer.forEach { composer.provide(it.first, it.second) }
}
fun CompositionLocalProvider(value: ProvidedValue, content: RestartBlock, composer: UiComposer, changed: Int) =
    CompositionLocalProvider(arrayOf(value), content, composer, changed)
// LocalTextStyle: TextStyle.Default until a provider sets one
@JvmField val LocalTextStyle = CompositionKey { TextAppearance("default", 14f) }

// SnackbarData: its visuals; the action runs performAction
class SnackbarVisuals(@JvmField val message: String, @JvmField val actionLabel: String?)
class SnackbarData(@JvmField val visuals: SnackbarVisuals, @JvmField val performAction: Action)

// A null colour leaves the content colour
private fun text(c: UiComposer, text: String, color: Long? = null) = TextViews.text(
    text, null, color ?: 0L, null, 0L, 0L, null, 0L, 0, false, 0, 0, c.consume(LocalTextStyle) as TextAppearance, c, 0, 0, if (color == null) 131070 else 131066
)

// The snackbar's message
class SnackbarMessage(private val data: SnackbarData, private val tag: Byte) : RestartBlock {
    override fun invoke(composer: Any?, changed: Any?): Any? = text(composer as UiComposer, data.visuals.message)
}

// TextButton with the action label
class SnackbarActionButton(private val color: Long, private val data: SnackbarData, private val label: String, private val tag: Byte) : RestartBlock {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as UiComposer
        // This is a bare clickable layout node, whereas Material's TextButton also adds its shape,
        // content padding, minimum size and ripple.
        c.startReusableNode()
        c.createNode(LayoutNodes.constructor)
        NodeUpdater.set(LayoutConstants.setModifier, c, ClickSupport.clickable(BaseModifier.instance, true, label, AccessRole(0), data.performAction, 0))
        text(c, label, color)
        c.end(true)
        return null
    }
}

// Surface content of a snackbar: the body text style, then the row
class SnackbarContent(
    private val action: RestartBlock?, private val content: ComposableLambda, private val dismissAction: RestartBlock?,
    private val actionContentColor: Long, private val dismissActionContentColor: Long
) : RestartBlock {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as UiComposer
        val type = (c.consume(ThemeLocals.current) as ThemeValues).typography
        CompositionLocalProvider(LocalTextStyle.provides(type.bodyMedium), RestartBlock { _, _ ->
            snackbarRow(content, action, dismissAction, type.labelLarge, actionContentColor, dismissActionContentColor, c, 0)
        }, c, 0)
        return null
    }
}

class SnackbarRowRestart(
    private val text: ComposableLambda, private val action: RestartBlock?, private val dismissAction: RestartBlock?, private val style: TextAppearance,
    private val actionContentColor: Long, private val dismissActionContentColor: Long, private val changed: Int
) : RestartBlock {
    override fun invoke(composer: Any?, changed: Any?): Any? =
        snackbarRow(text, action, dismissAction, style, actionContentColor, dismissActionContentColor, composer as UiComposer, this.changed or 1)
}

class SnackbarRestart(
    private val modifier: UiModifier, private val action: RestartBlock?, private val dismissAction: RestartBlock?, private val shape: Shape,
    private val containerColor: Long, private val contentColor: Long, private val actionContentColor: Long,
    private val dismissActionContentColor: Long, private val content: ComposableLambda, private val changed: Int
) : RestartBlock {
    override fun invoke(composer: Any?, changed: Any?): Any? = snackbar(
        modifier, action, dismissAction, shape, containerColor, contentColor, actionContentColor, dismissActionContentColor, content,
        composer as UiComposer, this.changed or 1
    )
}

class SnackbarFromDataRestart(
    private val data: SnackbarData, private val modifier: UiModifier, private val shape: Shape, private val containerColor: Long, private val contentColor: Long,
    private val actionColor: Long, private val actionContentColor: Long, private val dismissActionContentColor: Long, private val changed: Int
) : RestartBlock {
    override fun invoke(composer: Any?, changed: Any?): Any? = snackbarFromData(
        data, modifier, shape, containerColor, contentColor, actionColor, actionContentColor, dismissActionContentColor,
        composer as UiComposer, this.changed or 1
    )
}

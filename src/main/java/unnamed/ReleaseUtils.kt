/*
 * Apart from the icon caches at the end, which getSystemUpdateIcon fills on its first call, the
 * helpers here keep no state of their own. Release data flows from parseReleases to parseRelease,
 * which calls parseVersionCode and parseChangelog, turning a JSON release list into Release
 * objects with a numeric version code, an optional matching asset and classified change lines.
 * findSerializer looks up a KSerializer for a class by trying reflection steps in a fixed order,
 * and throws when all of them fail. The rest works on a Compose-style UI runtime: modifier-node
 * tree walks driven by kind bit masks, pointer-change predicates, text-layout queries, and
 * snackbar composables that follow the composer's group and dirty-bit protocol. Font metadata
 * reading, file mapping and a permission check complete the set.
 */
package unnamed

import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.window.BackEvent

import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Objects

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.ClassReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.internal.NamedCompanion

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds the scene for a back stack: a StrategyScene when the last entry's metadata contains
 * SCENE_METADATA_KEY, otherwise a SinglePaneScene. In both, the last entry is the one shown and
 * dropLast(1) gives the entries below it, so entries [A, B, C] with C tagged give a StrategyScene
 * keyed by C.contentKey over [A, B]. Each pass of the strategy loop computes the same value, so
 * the loop either breaks on its first pass or runs every pass to null. With empty strategies the
 * fallback is used directly.
 */
fun selectHandler(context: PathCommands, entries: List<*>, strategies: List<*>, overlays: List<*>): Scene? {
    var scene: Scene? = null
    for (index in 0 until strategies.size) {
        // The cast throws for any strategy that is not an AppSceneStrategy. Only the last entry
        // decides the result.
        strategies[index] as AppSceneStrategy
        // lastOrNull keeps an empty entries list from throwing here. The fallback below calls
        // entries.last(), though, which throws NoSuchElementException on an empty list, so empty
        // entries always end in that exception.
        val last = entries.lastOrNull() as NavEntry?
        scene = if (last == null || !last.metadata.containsKey(SCENE_METADATA_KEY)) {
            null
        } else {
            // context.nodes is cast to OnBack, so a context whose nodes is not an OnBack throws
            // ClassCastException here.
            StrategyScene(last.contentKey, entries.dropLast(1), last, context.nodes as OnBack)
        }
        if (scene != null) {
            break
        }
    }
    if (scene == null) {
        // The fallback scene is built from the last entry, which must be a non-null NavEntry.
        scene = SinglePaneScene((entries.last() as NavEntry).contentKey, entries.last() as NavEntry, entries.dropLast(1))
    }
    for (index in 0 until overlays.size) {
        // Any non-null overlay reports through onOverlayScene() and makes the result null. With
        // only null overlays, the scene must be a StrategyScene.
        if (overlays[index] != null) {
            onOverlayScene()
            return null
        }
        scene = (scene as? StrategyScene)!!
    }
    return scene
}

/**
 * 0L packs two 0.0f halves, so a suppressed delta reads as no movement on both axes.
 */
fun computeOffset(change: PointerInputChange, ignoreConsumed: Boolean): Long {
    val delta = offsetMinus(change.position, change.previousPosition)
    // The delta is reported as 0 for a change where isConsumed is true, unless ignoreConsumed is set.
    return if (ignoreConsumed || !change.isConsumed) delta else 0L
}

/**
 * Moves the reader out of enclosing groups until index falls inside the current parent group, with
 * the recorder kept in step for node groups. Each pass skips to the end of the current group,
 * calls recorder.up() when the parent being left is a node, then ends the group, and the loop
 * reads reader.parent again. Example: with parent 5 ending at 20, index 10 returns at once, while
 * index 25 closes the group and retries one level out.
 */
fun scrollToIndex(reader: SlotWriter, recorder: Applier, index: Int) {
    while (true) {
        val current = reader.parent
        // Stops once index lies strictly between parent and currentGroupEnd, or when both parent
        // and index are 0. Otherwise the reader advances by one step and the loop checks again.
        if (index > current && index < reader.currentGroupEnd || current == 0 && index == 0) {
            return
        }
        reader.skipToGroupEnd()
        // isNode is checked before endGroup, while reader.parent still names the group being
        // closed.
        if (reader.isNode(reader.parent)) {
            recorder.up()
        }
        reader.endGroup()
    }
}

/**
 * Turns a release body into ReleaseChange items by tracking the current section while walking its
 * lines. A section-header match opens a section and maps its title to a ChangeKind; "New
 * Contributors" or any other heading closes it. Only bullet lines inside an open section produce
 * entries, and every other line is ignored. For example, a header whose title is "Bug Fixes"
 * followed by two bullets yields two FIXED entries titled "Bug Fixes", and an empty body yields an
 * empty list.
 */
fun parseChangelog(body: String): ArrayList<ReleaseChange> {
    val entries = ArrayList<ReleaseChange>()
    val lines = body.lines().iterator()
    var section: Pair<ChangeKind, String>? = null
    while (lines.hasNext()) {
        val line = lines.next()
        // The section-header test runs before the generic heading test, so a line matching both
        // opens a section instead of closing one.
        val header = Release.sectionHeaderPattern.find(line)
        if (header != null) {
            val title = header.groupValues.get(1)
            if (title == "New Contributors") {
                section = null
                continue
            }
            // Matching is exact and case-sensitive, and titles outside the four listed map to
            // OTHER, so "Changed" still opens a section of kind OTHER.
            val type: ChangeKind = when (title) {
                "Features" -> ChangeKind.NEW
                "Added" -> ChangeKind.NEW
                "Fixed" -> ChangeKind.FIXED
                "Bug Fixes" -> ChangeKind.FIXED
                else -> ChangeKind.OTHER
            }
            section = Pair(type, title)
            continue
        }
        // A heading that is not a section header closes the section; the line then reaches the
        // null check below and is skipped.
        if (Release.headingPattern.toPattern().matcher(line).find()) {
            section = null
        }
        if (section == null) {
            continue
        }
        val type = section.first
        val title = section.second
        val item = Release.bulletItemPattern.find(line)
        if (item != null) {
            // A bullet with no captured text is skipped: its optional group 1 took no part, so it
            // is null.
            val text = item.groups.get(1)?.value ?: continue
            // detail and extra are both taken from the raw bullet text, so the cleanup rules never
            // affect them; a pattern with no match leaves its value null.
            val detailMatch = Release.itemDetailPattern.find(text)
            val detail = if (detailMatch != null) detailMatch.groupValues.get(1) else null
            val rules = Release.cleanupRules.iterator()
            var cleaned = text
            while (rules.hasNext()) {
                val rule = rules.next()
                val pattern = rule.first
                val replacement = rule.second
                // Rules run in list order, each on the previous rule's output, so reordering
                // cleanupRules can change the result. Matcher.replaceAll treats $ and backslash in
                // the replacement as group references and escapes.
                cleaned = pattern.toPattern().matcher(cleaned).replaceAll(replacement)
            }
            // Trimming after all the rules removes whitespace left at the ends once matched parts
            // have been replaced.
            val trimmed = cleaned.trim()
            val extraMatch = Release.itemExtraPattern.find(text)
            val extra = if (extraMatch != null) extraMatch.groupValues.get(1) else null
            entries.add(ReleaseChange(type, title, detail, trimmed, extra))
        }
    }
    return entries
}

/**
 * Builds a string Setting with a SettingAccessor in the third position and a StringSettingWriter
 * in the fourth. newBooleanConfig uses the other arrangement, with the reader third and a
 * SettingAccessor fourth.
 */
fun newStringConfig(name: String, value: String): Setting {
    return Setting(name, value, SettingAccessor(29.toByte()), StringSettingWriter(0.toByte()))
}

/**
 * Looks up a serializer for the class behind type. For an enum without Serializable or
 * Polymorphic, only enumSerializer is tried, then BuiltinSerializers. For any other class the
 * order is: the Companion's serializer, a unique INSTANCE field's public serializer() method, a
 * static field whose type is annotated NamedCompanion, a unique nested $serializer class,
 * PolymorphicSerializer, then BuiltinSerializers. Each step runs only while all earlier ones gave
 * null. typeArgs is always empty, so companionSerializer receives no type-argument serializers.
 * When every step fails, a SerializationException names the class.
 */
fun findSerializer(type: ClassReference): KSerializer<*> {
    val typeArgs = arrayOf<KSerializer<*>>()
    val cls = type.jClass
    var serializer: KSerializer<*>?
    if (cls.isEnum && cls.getAnnotation(Serializable::class.java) == null && cls.getAnnotation(Polymorphic::class.java) == null) {
        // Only enums with neither annotation get here; annotated enums go through the reflection
        // steps below. canonicalName is null for local and anonymous classes and is passed on
        // unchanged.
        val constants = cls.enumConstants
        serializer = enumSerializer(cls.canonicalName, constants as Array<Enum<*>>)
    } else {
        var companion: Any? = null
        // getDeclaredField throws NoSuchFieldException when there is no Companion. Any Throwable
        // here just leaves companion null, so the next step runs.
        try {
            val companionField = cls.getDeclaredField("Companion")
            companionField.isAccessible = true
            companion = companionField.get(null)
        } catch (e: Throwable) {
        }
        serializer = if (companion == null) null else companionSerializer(companion, *typeArgs)
        if (serializer == null) {
            // Objects expose a single static INSTANCE with a no-argument serializer() method.
            val canonicalName = cls.canonicalName
            serializer = run instance@{
                // Classes in the java. or kotlin. packages, and classes with no canonical name,
                // skip the INSTANCE lookup and fall through to the later steps.
                if (canonicalName == null || canonicalName.startsWith("java.") ||
                    canonicalName.startsWith("kotlin.")
                ) {
                    return@instance null
                }
                var instanceField: Field? = null
                var fieldFound = false
                for (field in cls.declaredFields) {
                    // A field qualifies only when it is named INSTANCE, has exactly cls as its
                    // type and is static.
                    if (field.name != "INSTANCE" || field.type != cls || !Modifier.isStatic(field.modifiers)) {
                        continue
                    }
                    // A second qualifying entry clears the choice, so only a unique match is used;
                    // the same rule applies to serializer() below and to the $serializer class
                    // further down.
                    if (fieldFound) {
                        instanceField = null
                        break
                    }
                    fieldFound = true
                    instanceField = field
                }
                if (instanceField == null) {
                    return@instance null
                }
                val instance = instanceField.get(null)
                var serializerMethod: Method? = null
                var methodFound = false
                // cls.methods also holds inherited public methods. The return type must be exactly
                // KSerializer; a subtype does not match.
                for (method in cls.methods) {
                    if (method.name != "serializer" || method.parameterTypes.size != 0 ||
                        method.returnType != KSerializer::class.java
                    ) {
                        continue
                    }
                    if (methodFound) {
                        serializerMethod = null
                        break
                    }
                    methodFound = true
                    serializerMethod = method
                }
                if (serializerMethod == null) {
                    return@instance null
                }
                // A result that is not a KSerializer becomes null.
                serializerMethod.invoke(instance) as? KSerializer<*>
            }
            if (serializer == null) {
                var namedCompanionField: Field? = null
                for (field in cls.declaredFields) {
                    // The first static field whose type carries the NamedCompanion annotation is used
                    // as the companion.
                    if (Modifier.isStatic(field.modifiers) && field.type.getAnnotation(NamedCompanion::class.java) != null) {
                        namedCompanionField = field
                        break
                    }
                }
                var namedCompanion: Any? = null
                if (namedCompanionField != null) {
                    // Failures in making the field accessible or in reading it are swallowed,
                    // which leaves namedCompanion null.
                    try {
                        namedCompanionField.isAccessible = true
                        namedCompanion = namedCompanionField.get(null)
                    } catch (e: Throwable) {
                    }
                }
                if (namedCompanion != null) {
                    serializer = companionSerializer(namedCompanion, *typeArgs)
                }
                if (serializer == null) {
                    // Only NoSuchFieldException is caught, which covers a $serializer class
                    // without a public INSTANCE field; any other exception from this block reaches
                    // the caller.
                    serializer = try {
                        var generated: Class<*>? = null
                        var classFound = false
                        for (declared in cls.declaredClasses) {
                            // The backslash only escapes the dollar sign in the Kotlin string; the
                            // simple name compared is $serializer.
                            if (declared.simpleName != "\$serializer") {
                                continue
                            }
                            if (classFound) {
                                generated = null
                                break
                            }
                            classFound = true
                            generated = declared
                        }
                        val generatedInstance = if (generated != null) generated.getField("INSTANCE").get(null) else null
                        // A value that is not a KSerializer, or the lack of a unique class, gives
                        // null and moves on to the polymorphic check.
                        generatedInstance as? KSerializer<*>
                    } catch (e: NoSuchFieldException) {
                        null
                    }
                }
                if (serializer == null) {
                    // PolymorphicSerializer is used only when Polymorphic is present, or when
                    // Serializable names PolymorphicSerializer in its with argument.
                    val polymorphic = cls.getAnnotation(Polymorphic::class.java) != null || run {
                        val annotation = cls.getAnnotation(Serializable::class.java)
                        annotation != null && annotation.with == PolymorphicSerializer::class
                    }
                    serializer = if (polymorphic) PolymorphicSerializer(cls.kotlin) else null
                }
            }
        }
    }
    // BuiltinSerializers is consulted last on every path, including after the enum branch.
    if (serializer == null) {
        serializer = BuiltinSerializers.get(type)
    }
    if (serializer == null) {
        // The message uses simpleName, or a fixed placeholder when the class has no simple name.
        throw SerializationException(
            "Serializer for class '" +
                (type.simpleName ?: "<local class name not available>") +
                "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
        )
    }
    return serializer
}

/**
 * Suspends the producer until its channel closes or the coroutine is cancelled, and runs block in
 * either case. invokeOnClose registers ResumeOnClose with the continuation. kotlinx.coroutines
 * allows one such handler per channel and throws IllegalStateException when a second one is
 * registered.
 */
suspend fun awaitCloseChannel(scope: ProducerScope<*>, block: Action) {
    // Only the producer's own context may wait. Anywhere else the call throws
    // IllegalStateException without running block.
    if (coroutineContext[Job] !== scope) {
        error("awaitClose() can only be invoked from the producer context")
    }
    // block runs in finally, so it runs after a normal close and also when cancellation makes the
    // suspension throw CancellationException, which still propagates afterwards.
    try {
        suspendCancellableCoroutine<Any?> { continuation ->
            scope.invokeOnClose(ResumeOnClose(continuation, 3.toByte()))
        }
    } finally {
        block.invoke()
    }
}

// Waits for an event whose changes all went down and returns the first change.
suspend fun awaitFirstValidResult(scope: AwaitPointerEventScope): Any? {
    // Loops until a qualifying event arrives. awaitPointerEvent suspends on the Main pass for each
    // event, so cancelling the calling coroutine ends the wait with an exception.
    while (true) {
        val event = scope.awaitPointerEvent(PointerEventPass.Main) as PointerEvent
        val changes = event.changes
        // Only events whose buttons share a bit with 0x42 are checked. The first change is returned
        // only when every change is changedToDown; otherwise the next event is awaited.
        if ((event.buttons and 0x42) != 0) {
            // The scan returns changes[0] once every change has passed changedToDown. For an event
            // with no changes, the first test already reaches changes[0] and throws
            // IndexOutOfBoundsException.
            var index = 0
            while (true) {
                if (index >= changes.size) {
                    return changes[0]
                }
                // A single change that is not a fresh, unconsumed press is enough to drop the
                // whole event.
                if (!changedToDown(changes[index])) {
                    break
                }
                index++
            }
        }
    }
}

/**
 * Bit 0 of defaults marks start as not supplied and replaces it with Float.NaN; other bits are
 * ignored and end is always used. For example, defaults 1 with start 4f gives NaN, while defaults
 * 0 or 2 keeps 4f.
 */
fun newEdgeInsets(source: InsetsSource, start: Float, end: Float, defaults: Int): EdgeInsets {
    val resolvedStart = if ((defaults and 1) != 0) Float.NaN else start
    return EdgeInsets(resolvedStart, end, source)
}

/**
 * Copies the platform event into BackEventCompat, whose constructor takes swipeEdge first and
 * progress before the touch coordinates.
 */
fun toBackEventCompat(backEvent: BackEvent): BackEventCompat {
    val touchX = backEvent.touchX
    val touchY = backEvent.touchY
    val progress = backEvent.progress
    val swipeEdge = backEvent.swipeEdge
    // BackEvent.frameTimeMillis exists only from API 36, so on older releases 0L is used without
    // calling it.
    val frameTime = if (Build.VERSION.SDK_INT >= 36) backEvent.frameTimeMillis else 0L
    return BackEventCompat(swipeEdge, progress, touchX, touchY, frameTime)
}

/**
 * Builds a boolean Setting; booleanSettingReader takes the third position and a SettingAccessor
 * the fourth.
 */
fun newBooleanConfig(name: String, b: Boolean): Setting {
    return Setting(name, b, booleanSettingReader, SettingAccessor(27.toByte()))
}

fun getCursorX(layout: TextLayoutResult, offset: Int): Float {
    if (offset >= 0) {
        val input = layout.layoutInput
        val multiParagraph = layout.multiParagraph
        if (input.text.text.length != 0) {
            val line = Math.min(multiParagraph.getLineForOffset(offset), Math.min(multiParagraph.maxLines - 1, multiParagraph.lineCount - 1))
            if (offset <= multiParagraph.getLineEnd(line, false)) {
                multiParagraph.requireLineIndexInRange(line)
                val paragraphs = multiParagraph.paragraphInfoList
                val info = paragraphs[findParagraphByLineIndex(line, paragraphs)]
                val paragraph = info.paragraph
                val localLine = line - info.startLineIndex
                return paragraph.lines.getLineLeft(localLine)
            }
        }
    }
    return 0.0f
}

/**
 * For any type other than 1 the factor is 0, so extraX and extraY are 0 and the box is exactly 0
 * to width by 0 to height.
 */
fun isOutOfBounds(change: PointerInputChange, size: Long, padding: Long): Boolean {
    val isTouch = if (change.type == 1) 1 else 0
    val position = change.position
    val x = Float.fromBits((position shr 32).toInt())
    val y = Float.fromBits((position and 0xffffffffL).toInt())
    val paddingX = Float.fromBits((padding shr 32).toInt())
    // Multiplying by 0 or 1 switches the padding off or on without a branch.
    val factor = isTouch.toFloat()
    val extraX = paddingX * factor
    val extraY = Float.fromBits((padding and 0xffffffffL).toInt()) * factor
    // Positions are two floats packed into a Long, x in the high 32 bits and y in the low 32 bits;
    // size holds two ints. Padding applies only when change.type is 1. For example, width 100 with x
    // padding 10 keeps x from -10 to 110 inside. The edges themselves count as inside.
    return (x > (size shr 32).toInt() + extraX) or (x < -extraX) or (y < -extraY) or
        (y > (size and 0xffffffffL).toInt() + extraY)
}

// Walks up from the node and hands every ancestor with the given key to block until it returns false.
fun visitAncestorsByKey(node: DelegatableNode, key: Any, block: PropertyBlock) {
    // A detached node goes to throwIllegalStateException with this message before anything else is
    // read.
    if (!(node as ModifierNode).node.isAttached) {
        throwIllegalStateException("visitAncestors called on an unattached node")
    }
    // Starting at the node's parent means the node itself is never offered to block.
    var current: ModifierNode? = node.node.parent
    var layoutNode: LayoutNode? = requireLayoutNode(node)
    while (layoutNode != null) {
        // The chain walk goes through parent toward the head and is only done when the layout
        // node's head aggregate has 0x40000. It then moves to the parent layout node via parent and
        // starts again from its nodes.tail.
        if ((layoutNode.nodes.head.aggregateChildKindSet and 0x40000) != 0) {
            while (current != null) {
                if ((current.kindSet and 0x40000) != 0) {
                    var candidate: ModifierNode? = current
                    var stack: MutableVector? = null
                    // The candidate loop expands delegating nodes. Among the delegates whose
                    // kindSet has 0x40000, a single one becomes the next candidate directly. Two
                    // or more are all pushed onto a stack, created with capacity 16, and taken
                    // back one by one through popNode. A delegating node with no such delegates
                    // goes straight to popNode.
                    while (candidate != null) {
                        if (candidate is TraversableNode) {
                            var proceed = true
                            // The key is compared with equals, and the candidate goes to block
                            // only on a match. A false result from block ends the whole walk;
                            // true, or a key that does not match, moves on.
                            if (key == candidate.traverseKey) {
                                proceed = block.invoke(candidate) as Boolean
                            }
                            if (!proceed) {
                                return
                            }
                        } else if ((candidate.kindSet and 0x40000) != 0 && candidate is DelegatingNode) {
                            var child: ModifierNode? = candidate.delegate
                            var count = 0
                            while (child != null) {
                                if ((child.kindSet and 0x40000) != 0) {
                                    count++
                                    if (count == 1) {
                                        candidate = child
                                    } else {
                                        if (stack == null) {
                                            stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                        }
                                        // Before the second delegate is stacked, the first one
                                        // held in candidate is moved onto the stack as well, so no
                                        // delegate is lost once there is more than one.
                                        if (candidate != null) {
                                            stack.add(candidate)
                                            candidate = null
                                        }
                                        stack.add(child)
                                    }
                                }
                                child = child.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        candidate = popNode(stack)
                    }
                }
                current = current.parent
            }
        }
        // After a chain is finished, the walk climbs to the parent layout node and restarts from
        // the tail of its chain. Above the root, layoutNode becomes null and the loop ends.
        layoutNode = layoutNode.parent
        if (layoutNode != null) {
            val nodes = layoutNode.nodes
            if (nodes != null) {
                current = nodes.tail
                continue
            }
        }
        current = null
    }
}

/**
 * Returns a CarouselState kept by rememberSaveable with CarouselState.Saver, inside a replace
 * group that end(false) closes. The inputs array is empty, so no key ever resets the saved state.
 */
fun rememberCarouselState(composer: UiComposer): CarouselState {
    composer.startReplaceGroup(1967007413)
    val inputs = arrayOfNulls<Any>(0)
    var init = composer.rememberedValue()
    // The init lambda is created once and then kept in the slot table; the value read through
    // UiLocals.density is assigned again on every composition.
    if (init === ComposerSlots.empty) {
        init = CarouselStateInit(2.toByte())
        composer.updateRememberedValue(init)
    }
    val state = rememberSaveable(inputs, CarouselState.Saver, init as Action, composer, 384) as CarouselState
    state.density = composer.consume(UiLocals.density) as DisplayDensity
    composer.end(false)
    return state
}

/**
 * Builds the icon once and returns the cached instance on later calls. The 24 by 24 path has three
 * closed subpaths. The first is an outer body from x 5 to 19 and y 1 to 23 with corners rounded by
 * about 2. The second is an inner rectangle from (7, 5) to (17, 19). The third is a downward arrow
 * whose shaft spans x 11 to 13 from y 8 to 13, and whose head runs from (8, 13) to a tip at (12,
 * 17) and back to (16, 13).
 */
fun getSystemUpdateIcon(): VectorIcon {
    val cached = systemUpdateIcon
    if (cached != null) {
        return cached
    }
    val builder = IconBuilder("Outlined.SystemUpdate", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = SolidFill(ColorValue.black)
    val path = PathCommands(17.toByte())
    path.moveTo(17.0f, 1.01f)
    path.lineTo(7.0f, 1.0f)
    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
    path.verticalLineToRelative(18.0f)
    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
    path.horizontalLineToRelative(10.0f)
    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    path.lineTo(19.0f, 3.0f)
    path.curveToRelative(0.0f, -1.1f, -0.9f, -1.99f, -2.0f, -1.99f)
    path.close()
    path.moveTo(17.0f, 19.0f)
    path.lineTo(7.0f, 19.0f)
    path.lineTo(7.0f, 5.0f)
    path.horizontalLineToRelative(10.0f)
    path.verticalLineToRelative(14.0f)
    path.close()
    path.moveTo(16.0f, 13.0f)
    path.horizontalLineToRelative(-3.0f)
    path.lineTo(13.0f, 8.0f)
    path.horizontalLineToRelative(-2.0f)
    path.verticalLineToRelative(5.0f)
    path.lineTo(8.0f, 13.0f)
    path.lineToRelative(4.0f, 4.0f)
    path.lineToRelative(4.0f, -4.0f)
    path.close()
    IconBuilder.addPath(builder, path.nodes as ArrayList<*>, fill, 1.0f, 2, 1.0f)
    val icon = builder.build()
    systemUpdateIcon = icon
    return icon
}

/**
 * Returns the index of the first '\n' at or after start, or text.length when there is none. In
 * "ab\ncd", start 0 gives 2 and start 3 gives 5; a start at or beyond the length returns the
 * length.
 */
fun indexOfLineEnd(text: CharSequence, start: Int): Int {
    var index = start
    val length = text.length
    while (index < length) {
        if (text[index] == '\n') {
            return index
        }
        index++
    }
    return text.length
}

/**
 * Returns the index just after the nearest '\n' before start, or 0. Because the check looks at
 * text[index - 1], in "ab\ncd" both start 4 and start 3 give 3. A start of 0 or less returns 0.
 */
fun indexOfLineStart(text: CharSequence, start: Int): Int {
    var index = start
    while (index > 0) {
        if (text[index - 1] == '\n') {
            return index
        }
        index--
    }
    return 0
}

/**
 * Takes the 5 bits starting at bit shift, so results range from 0 to 31: 352 with shift 5 gives
 * 11, because 352 shr 5 is 11.
 */
fun extractBits(packedValue: Int, shift: Int): Int {
    return (packedValue shr shift) and 0x1f
}

/**
 * When focused, computes the root-relative rectangle of the character at the selection's far end
 * and reports it through notifyFocusedRect. Nothing is reported when hasFocus is false, or when
 * session is not the current input session.
 */
fun updateSelectionAnchor(
    state: TextFieldValue,
    style: TextDelegate,
    layout: TextLayoutResult,
    coordinates: LayoutCoordinates,
    session: TextInputSession,
    hasFocus: Boolean,
    offsetMapping: OffsetMapping
) {
    if (hasFocus) {
        var offset = offsetMapping.originalToTransformed(textRangeMax(state.selection))
        val rect: Rect
        // An offset inside the text uses that character's box. At or past the end, the box of the
        // previous character is used, so for "abc" with selection end 3 the box of 'c' at 2 is
        // reported. Only offset 0 with empty text falls back to a box 1 wide and as tall as
        // default text, with the low 32 bits of the packed size used as the height.
        if (offset < layout.layoutInput.text.text.length) {
            rect = layout.getBoundingBox(offset)
        } else if (offset != 0) {
            offset--
            rect = layout.getBoundingBox(offset)
        } else {
            val defaultSize = computeSizeForDefaultText(style.style, style.density, style.fontFamilyResolver)
            val intSize = IntSize(defaultSize)
            rect = Rect(0.0f, 0.0f, 1.0f, (intSize.packedValue and 0xffffffffL).toInt().toFloat())
        }
        val top = rect.top
        val left = rect.left
        // The top-left corner is packed with x in the high 32 bits and y in the low 32 bits before
        // localToRoot converts it. Width and height come from the local rect and are packed the
        // same way for rectOf.
        val position = coordinates.localToRoot((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
        val x = Float.fromBits((position shr 32).toInt())
        val y = Float.fromBits((position and 0xffffffffL).toInt())
        val packedX = x.toRawBits().toLong()
        val topLeft = (y.toRawBits().toLong() and 0xffffffffL) or (packedX shl 32)
        val width = rect.right - left
        val height = rect.bottom - top
        val bounds = rectOf(topLeft, (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL))
        // Only the session held by currentInputSession is notified, so a session that is no longer
        // current reports nothing.
        if (session.textInputService.currentInputSession.get() == session) {
            session.platformTextInputService.notifyFocusedRect(bounds)
        }
    }
}

// Walks up from the node and hands every ancestor of the same class and key to block until it returns false.
fun visitAncestorsMatching(node: TraversableNode, block: PropertyBlock) {
    // Works like visitAncestorsByKey, except that the key comes from node itself and a candidate
    // must also be of exactly node's runtime class.
    val self = node as ModifierNode
    if (!self.node.isAttached) {
        throwIllegalStateException("visitAncestors called on an unattached node")
    }
    // The walk begins at node's parent, so node is never offered to block even though it would
    // always match itself.
    var current: ModifierNode? = self.node.parent
    var layoutNode: LayoutNode? = requireLayoutNode(node)
    while (layoutNode != null) {
        if ((layoutNode.nodes.head.aggregateChildKindSet and 0x40000) != 0) {
            while (current != null) {
                if ((current.kindSet and 0x40000) != 0) {
                    var candidate: ModifierNode? = current
                    var stack: MutableVector? = null
                    while (candidate != null) {
                        if (candidate is TraversableNode) {
                            var proceed = true
                            // Class identity is compared with ===, so a subclass instance with the
                            // same traverseKey is passed over.
                            if (node.traverseKey == candidate.traverseKey && node.javaClass === candidate.javaClass) {
                                proceed = block.invoke(candidate) as Boolean
                            }
                            if (!proceed) {
                                return
                            }
                        } else if ((candidate.kindSet and 0x40000) != 0 && candidate is DelegatingNode) {
                            var child: ModifierNode? = candidate.delegate
                            var count = 0
                            while (child != null) {
                                if ((child.kindSet and 0x40000) != 0) {
                                    count++
                                    if (count == 1) {
                                        candidate = child
                                    } else {
                                        if (stack == null) {
                                            stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                        }
                                        if (candidate != null) {
                                            stack.add(candidate)
                                            candidate = null
                                        }
                                        stack.add(child)
                                    }
                                }
                                child = child.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        candidate = popNode(stack)
                    }
                }
                current = current.parent
            }
        }
        layoutNode = layoutNode.parent
        if (layoutNode != null) {
            val nodes = layoutNode.nodes
            if (nodes != null) {
                current = nodes.tail
                continue
            }
        }
        current = null
    }
}

// Walks the subtree and hands every node with the given key to block, which decides how to go on.
fun visitSubtreeByKey(node: ModifierNode, key: String, block: PropertyBlock) {
    if (!node.node.isAttached) {
        throwIllegalStateException("visitSubtreeIf called on an unattached node")
    }
    // branches holds the chains still to visit. The walk starts at head.child, so node itself is
    // never passed to block; when head has no child, branches starts with whatever pushChildHeads
    // adds from head.
    val branches = MutableVector(arrayOfNulls<ModifierNode>(16))
    val head = node.node
    val child = head.child
    if (child == null) {
        pushChildHeads(branches, head)
    } else {
        branches.add(child)
    }
    traversal@ while (true) {
        val size = branches.size
        if (size == 0) {
            return
        }
        val branch = branches.removeAt(size - 1)
        // Each branch is popped from the end of the list, so the walk goes depth-first. Only
        // chains whose aggregate mask has 0x40000 are searched. A node stops the chain walk once
        // its isAttached is false.
        if ((branch.aggregateChildKindSet and 0x40000) != 0) {
            var current: ModifierNode? = branch
            while (current != null && current.isAttached) {
                if ((current.kindSet and 0x40000) != 0) {
                    var candidate: ModifierNode? = current
                    var stack: MutableVector? = null
                    while (candidate != null) {
                        if (candidate is TraversableNode) {
                            // A TraversableNode whose key does not match counts as
                            // ContinueTraversal without calling block; the result of block is cast
                            // to TraverseDescendantsAction.
                            val action = if (key == candidate.traverseKey) {
                                block.invoke(candidate) as TraverseDescendantsAction
                            } else {
                                TraverseDescendantsAction.ContinueTraversal
                            }
                            if (action == TraverseDescendantsAction.CancelTraversal) {
                                return
                            }
                            // SkipSubtreeAndContinueTraversal jumps to the next branch before
                            // pushChildHeads runs. The rest of this chain and the branches it
                            // would add are not visited, while branches already queued still are.
                            if (action == TraverseDescendantsAction.SkipSubtreeAndContinueTraversal) {
                                continue@traversal
                            }
                        } else if ((candidate.kindSet and 0x40000) != 0 && candidate is DelegatingNode) {
                            var nested: ModifierNode? = candidate.delegate
                            var count = 0
                            while (nested != null) {
                                if ((nested.kindSet and 0x40000) != 0) {
                                    count++
                                    if (count == 1) {
                                        candidate = nested
                                    } else {
                                        if (stack == null) {
                                            stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                        }
                                        if (candidate != null) {
                                            stack.add(candidate)
                                            candidate = null
                                        }
                                        stack.add(nested)
                                    }
                                }
                                nested = nested.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        candidate = popNode(stack)
                    }
                }
                // Following child walks the chain from head toward tail, the opposite direction to
                // the ancestor walks.
                current = current.child
            }
        }
        // pushChildHeads adds the next branches derived from branch; they go on the end of the
        // list, so they are popped before older entries.
        pushChildHeads(branches, branch)
    }
}

// Walks the subtree and hands every node of the same class and key to block, which decides how to go on.
fun visitSubtreeMatching(node: TraversableNode, block: PropertyBlock) {
    // Same traversal as visitSubtreeByKey, but a candidate must share node's traverseKey and also
    // be of exactly node's runtime class.
    val self = node as ModifierNode
    if (!self.node.isAttached) {
        throwIllegalStateException("visitSubtreeIf called on an unattached node")
    }
    val branches = MutableVector(arrayOfNulls<ModifierNode>(16))
    val head = self.node
    val child = head.child
    if (child == null) {
        pushChildHeads(branches, head)
    } else {
        branches.add(child)
    }
    traversal@ while (true) {
        val size = branches.size
        if (size == 0) {
            return
        }
        val branch = branches.removeAt(size - 1)
        if ((branch.aggregateChildKindSet and 0x40000) != 0) {
            var current: ModifierNode? = branch
            while (current != null && current.isAttached) {
                if ((current.kindSet and 0x40000) != 0) {
                    var candidate: ModifierNode? = current
                    var stack: MutableVector? = null
                    while (candidate != null) {
                        if (candidate is TraversableNode) {
                            // A node whose key matches but whose class is a subclass of node's
                            // class counts as ContinueTraversal and never reaches block.
                            val action = if (node.traverseKey == candidate.traverseKey && node.javaClass === candidate.javaClass) {
                                block.invoke(candidate) as TraverseDescendantsAction
                            } else {
                                TraverseDescendantsAction.ContinueTraversal
                            }
                            if (action == TraverseDescendantsAction.CancelTraversal) {
                                return
                            }
                            if (action == TraverseDescendantsAction.SkipSubtreeAndContinueTraversal) {
                                continue@traversal
                            }
                        } else if ((candidate.kindSet and 0x40000) != 0 && candidate is DelegatingNode) {
                            var nested: ModifierNode? = candidate.delegate
                            var count = 0
                            while (nested != null) {
                                if ((nested.kindSet and 0x40000) != 0) {
                                    count++
                                    if (count == 1) {
                                        candidate = nested
                                    } else {
                                        if (stack == null) {
                                            stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                        }
                                        if (candidate != null) {
                                            stack.add(candidate)
                                            candidate = null
                                        }
                                        stack.add(nested)
                                    }
                                }
                                nested = nested.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        candidate = popNode(stack)
                    }
                }
                current = current.child
            }
        }
        pushChildHeads(branches, branch)
    }
}

// Finds the 'meta' table of the font and wraps its 'Emji'/'emji' entry.
@Throws(IOException::class)
fun readMetadata(buffer: MappedByteBuffer): MetadataList {
    // The duplicate shares the bytes but has its own position and limit, so reading through it
    // leaves the caller's buffer position unchanged.
    val view = buffer.duplicate()
    view.order(ByteOrder.BIG_ENDIAN)
    (view as Buffer).position(view.position() + 4)
    // The table count is read as unsigned, and more than 100 tables is rejected: a raw short of -1
    // reads as 65535 and fails that check.
    val tableCount = view.short.toInt() and 0xffff
    if (tableCount > 100) {
        throw IOException("Cannot read metadata.")
    }
    (view as Buffer).position(view.position() + 6)
    var metaOffset = -1L
    // Each table record takes 16 bytes: a tag, a skipped 4-byte field, the offset read as
    // unsigned, and another skipped 4-byte field. Only the first record with the matching tag is
    // used; without one, metaOffset stays -1 and the method throws.
    for (tableIndex in 0 until tableCount) {
        val tag = view.int
        (view as Buffer).position(view.position() + 4)
        val offset = view.int.toLong() and 0xffffffffL
        (view as Buffer).position(view.position() + 4)
        if (tag == 1835365473) {
            metaOffset = offset
            break
        }
    }
    if (metaOffset != -1L) {
        // metaOffset is treated as an absolute position in view, so the skip is computed from the
        // current position. The 12 bytes after it are header words that come before the unsigned
        // map count.
        val skip = (metaOffset - view.position()).toInt()
        (view as Buffer).position(view.position() + skip)
        (view as Buffer).position(view.position() + 12)
        val entryCount = view.int.toLong() and 0xffffffffL
        var entryIndex = 0
        // Each map takes 12 bytes: tag, data offset, and a length that is read and dropped. Maps
        // with other tags are skipped. The first map with either accepted tag ends the method; its
        // data offset is relative to the table start, hence the addition of metaOffset.
        while (entryIndex < entryCount) {
            val tag = view.int
            val dataOffset = view.int.toLong() and 0xffffffffL
            view.int
            if (tag != 1164798569 && tag != 1701669481) {
                entryIndex++
                continue
            }
            (view as Buffer).position((dataOffset + metaOffset).toInt())
            val metadata = MetadataList()
            view.order(ByteOrder.LITTLE_ENDIAN)
            // The payload is read as little-endian from here on. Switching order on the view also
            // changes how metadata.bb reads, since it is the same buffer. The root offset is read
            // without moving the position: at position 1000 with a stored 12, the table sits at
            // 1012.
            val rootOffset = view.getInt(view.position())
            val tablePosition = view.position() + rootOffset
            metadata.bb = view
            metadata.bbPos = tablePosition
            // The int at the table position is a signed distance back to the vtable: with the
            // table at 1012 and a stored 8, vtableStart is 1004.
            val vtableStart = tablePosition - view.getInt(tablePosition)
            metadata.vtableStart = vtableStart
            // The first short of the vtable is what goes into vtableSize.
            metadata.vtableSize = (metadata.bb as ByteBuffer).getShort(vtableStart).toInt()
            return metadata
        }
    }
    // Reached when no table record matched, or when the table has no map with an accepted tag.
    throw IOException("Cannot read metadata.")
}

// Unlinks the entry from the shared linked map, retrying until the state swap succeeds.
fun removeLinkedEntry(entry: RecomposerInfo?) {
    // The set is kept as a hash map from each element to Links holding its previous and next
    // element, plus the first and last elements. Each pass reads the current value and builds a
    // new immutable set from it, so a failed compareAndSet starts over from the fresh value.
    var state: MutableStateFlow<Any?>
    var current: PersistentOrderedSet
    var updated: PersistentOrderedSet
    do {
        state = Recomposer.runningRecomposers
        current = state.value as PersistentOrderedSet
        var links = current.hashMap
        // An entry not in the map leaves updated identical to current, and the loop condition then
        // exits without writing.
        val neighbours = links.get(entry) as Links?
        if (neighbours == null) {
            updated = current
        } else {
            var previous = neighbours.previous
            val next = neighbours.next
            val root = links.node
            val newRoot = root.remove(entry?.hashCode() ?: 0, 0, entry)
            if (root !== newRoot) {
                links = if (newRoot == null) PersistentHashMap.EMPTY else PersistentHashMap(newRoot, links.size - 1)
            }
            val none = EndOfChain
            // Re-links the neighbours around the removed entry. EndOfChain marks "no neighbour".
            if (previous !== none) {
                val previousLinks = links.get(previous) as Links
                links = links.put(previous, Links(previousLinks.previous, next))
            }
            if (next !== none) {
                val nextLinks = links.get(next) as Links
                links = links.put(next, Links(previous, nextLinks.next))
            }
            // Removing B from A, B, C gives A a next of C and C a previous of A, while the first
            // stays A and the last stays C. Removing the head A makes B the first. Removing the
            // tail C leaves B, the previous, as the last. Removing the only element sets both ends
            // to EndOfChain.
            val first = if (previous !== none) current.firstElement else next
            if (next !== none) {
                previous = current.lastElement
            }
            updated = PersistentOrderedSet(first, previous, links)
        }
    } while (current !== updated && !state.compareAndSet(current, updated))
}

/**
 * Chooses the corners for one of count segments. A lone segment uses the outer corner everywhere.
 * The first segment has outer values in the first two positions, the last segment in the last two,
 * and middle segments use the inner corner throughout. For count 3, index 0 gets (outer, outer,
 * inner, inner), index 1 inner only, and index 2 (inner, inner, outer, outer). Any other index,
 * out-of-range ones included, gets the inner shape.
 */
fun segmentShape(count: Int, index: Int): RoundedShape {
    val baseShape = SegmentedShapeDefaults.baseShape
    val outer = SegmentedShapeDefaults.outerCorner
    val inner = SegmentedShapeDefaults.innerCorner
    if (count == 1) {
        return RoundedShapes.rounded(outer)
    }
    if (index == 0) {
        return RoundedShapes.rounded(outer, outer, inner, inner)
    }
    if (index == count - 1) {
        return RoundedShapes.rounded(inner, inner, outer, outer)
    }
    return RoundedShapes.rounded(inner)
}

/**
 * Maps level to one of the six specs of the motion scheme read through LocalMotionTheme. Levels 0
 * to 2 are the spatial specs default, fast and slow; levels 3 to 5 are the effects specs in the
 * same order. Any other level, negative ones included, falls back to the default spatial spec.
 */
fun styleForLevel(level: Int, composer: UiComposer): SpringSpec {
    val styles = (composer.consume(LocalMotionTheme) as MotionTheme).motionScheme
    return when (level) {
        0 -> styles.defaultSpatialSpec()
        1 -> styles.fastSpatialSpec()
        2 -> styles.slowSpatialSpec()
        3 -> styles.defaultEffectsSpec()
        4 -> styles.fastEffectsSpec()
        5 -> styles.slowEffectsSpec()
        else -> styles.defaultSpatialSpec()
    }
}

// Encodes major.minor.patch as major * 10000 + minor * 100 + patch.
fun parseVersionCode(version: String): Int {
    // Only a lowercase "v" prefix is removed: "V1.2" leaves "V1" as the first part, which
    // truncates to empty and counts as 0.
    val parts = version.removePrefix("v").split('.')
    val numbers = ArrayList<Int>(parts.collectionSizeOrDefault(10))
    for (part in parts) {
        var digits = part
        val partLength = digits.length
        // Each part is cut at its first non-digit, so "3-beta" becomes "3" and "rc1" becomes
        // empty, which parses as null and is stored as 0.
        for (index in 0 until partLength) {
            if (!Character.isDigit(digits[index])) {
                digits = digits.substring(0, index)
                break
            }
        }
        // checkRadix throws only for radixes outside 2 to 36, so 10 passes.
        checkRadix(10)
        // Base-10 parse accumulating negatively, null when empty, malformed or out of range.
        val parsed: Int? = run parse@{
            val length = digits.length
            if (length == 0) {
                return@parse null
            }
            val first = digits[0]
            var limit = -Int.MAX_VALUE
            val start: Int
            val negative: Boolean
            // Since every part was already cut down to digits, this sign branch is not reached for
            // these inputs; it would still accept a leading + or -.
            if (first < '0') {
                if (length == 1) {
                    return@parse null
                }
                start = 1
                if (first == '+') {
                    negative = false
                } else if (first == '-') {
                    limit = Int.MIN_VALUE
                    negative = true
                } else {
                    return@parse null
                }
            } else {
                start = 0
                negative = false
            }
            // The result is built as a negative number so that Int.MIN_VALUE fits. The first
            // threshold is a coarse bound; only when result drops below it is the exact limit / 10
            // computed and checked.
            val initialLimit = -59652323
            var limitBeforeMultiply = initialLimit
            var result = 0
            for (index in start until length) {
                val digit = Character.digit(digits[index].code, 10)
                if (digit < 0) {
                    return@parse null
                }
                if (result < limitBeforeMultiply) {
                    if (limitBeforeMultiply != initialLimit) {
                        return@parse null
                    }
                    limitBeforeMultiply = limit / 10
                    if (result < limitBeforeMultiply) {
                        return@parse null
                    }
                }
                // Each digit is subtracted after multiplying by 10: for "123", result goes 0, -1,
                // -12, -123 and is then negated to 123. A value past Int.MAX_VALUE fails a limit
                // check, becomes null, and is stored as 0.
                val multiplied = result * 10
                if (multiplied < limit + digit) {
                    return@parse null
                }
                result = multiplied - digit
            }
            if (negative) result else -result
        }
        numbers.add(parsed ?: 0)
    }
    // Missing parts count as 0 and parts beyond the third are ignored: "v1.12.3" gives 10000 +
    // 1200 + 3 = 11203, and "2" gives 20000. A minor or patch of 100 or more spills into the next
    // field, so "1.100.0" gives 20000, the same as "2.0.0".
    val major = (if (numbers.size > 0) numbers[0] else 0) * 10000
    val minor = (if (1 < numbers.size) numbers[1] else 0) * 100 + major
    return (if (2 < numbers.size) numbers[2] else 0) + minor
}

/**
 * Lays out the text, the optional action and the optional dismiss action as one layout node whose
 * children are tagged "text", "action" and "dismissAction" and measured by the remembered
 * SnackbarRowPolicy. Each parameter owns three bits of dirty, starting at bit 1: 4, 32, 256 and so
 * on mark a changed value, and 2, 16, 128 an unchanged one. The end padding is 8 without a dismiss
 * action and 0 with one; the start padding is always 16.
 */
fun snackbarRow(
    text: ComposableLambda,
    action: RestartBlock?,
    dismissAction: RestartBlock?,
    actionTextStyle: TextAppearance,
    actionContentColor: Long,
    dismissActionContentColor: Long,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(-321841045)
    val dirty = changed or (if (composer.changedInstance(text)) 4 else 2) or (if (composer.changedInstance(action)) 32 else 16) or
        (if (composer.changedInstance(dismissAction)) 256 else 128) or (if (composer.changed(actionTextStyle)) 2048 else 1024) or
        (if (composer.changed(actionContentColor)) 16384 else 8192) or
        (if (composer.changed(dismissActionContentColor)) 131072 else 65536)
    // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, the six unchanged values, so the body is
    // skipped only when bit 0 is clear and every parameter reads unchanged.
    if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        val endPadding = if (dismissAction == null) 8.0f else 0.0f
        val modifier = BaseModifier.instance
        val rowModifier = PaddingModifiers.paddingEachDefaults(modifier, 16.0f, 0.0f, endPadding, 0.0f, 10)
        // SnackbarRowPolicy is created only when the slot reads ComposerSlots.empty, and is then
        // stored with updateRememberedValue, so later passes reuse the same instance.
        var cachedPolicy = composer.rememberedValue()
        if (cachedPolicy === ComposerSlots.empty) {
            cachedPolicy = SnackbarRowPolicy(8.toByte())
            composer.updateRememberedValue(cachedPolicy)
        }
        val rowPolicy = cachedPolicy as MeasurePolicy
        val rowHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val rowLocals = composer.currentLocals()
        val rowMaterialized = ComposeSupport.materialize(composer, rowModifier)
        // Node setup follows a fixed order: startReusableNode, then createNode when inserting or
        // useNode otherwise, then the setters for measure policy, locals, key hash and modifier,
        // then the children, then end(true). Every child box repeats this order.
        composer.startReusableNode()
        val inserting = composer.inserting
        val createNode = LayoutNodes.constructor
        if (inserting) {
            composer.createNode(createNode)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = LayoutConstants.setMeasurePolicy
        NodeUpdater.set(setMeasurePolicy, composer, rowPolicy)
        val setLocals = LayoutConstants.setLocals
        NodeUpdater.set(setLocals, composer, rowLocals)
        val setHash = LayoutConstants.setKeyHash
        NodeUpdater.set(setHash, composer, rowHash)
        NodeUpdater.updateNode(composer)
        val setModifier = LayoutConstants.setModifier
        NodeUpdater.set(setModifier, composer, rowMaterialized)
        val textModifier = PaddingModifiers.paddingSymmetricDefaults(layoutId(modifier, "text"), 0.0f, 6.0f, 1)
        val topStart = BoxAlignment.TopStart
        val textPolicy = boxMeasurePolicy(topStart, false)
        val textHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val textLocals = composer.currentLocals()
        val textMaterialized = ComposeSupport.materialize(composer, textModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(createNode)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(setMeasurePolicy, composer, textPolicy)
        NodeUpdater.set(setLocals, composer, textLocals)
        NodeHelpers.applyKeyHash(textHash, composer, setHash, composer)
        NodeUpdater.set(setModifier, composer, textMaterialized)
        // dirty and 0xe hands text the three bits of its own slot.
        text.invoke(composer, dirty and 0xe)
        composer.end(true)
        // The present and absent cases use different replace-group keys, so switching action
        // between null and non-null swaps groups instead of reusing the other case's slots; the
        // absent case opens and closes an empty group.
        if (action != null) {
            composer.startReplaceGroup(989211000)
            val actionModifier = layoutId(modifier, "action")
            val actionPolicy = boxMeasurePolicy(topStart, false)
            val actionHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val actionLocals = composer.currentLocals()
            val actionMaterialized = ComposeSupport.materialize(composer, actionModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(createNode)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(setMeasurePolicy, composer, actionPolicy)
            NodeUpdater.set(setLocals, composer, actionLocals)
            NodeHelpers.applyKeyHash(actionHash, composer, setHash, composer)
            NodeUpdater.set(setModifier, composer, actionMaterialized)
            // The action content sees actionContentColor as its content color and actionTextStyle
            // as its text style; dirty and 0x70 is the action's own slot.
            CompositionLocalProvider(arrayOf<ProvidedValue>(UiLocals.contentColor.provides(ColorValue(actionContentColor)), LocalTextStyle.provides(actionTextStyle)), action, composer, dirty and 0x70)
            composer.end(true)
            composer.end(false)
        } else {
            composer.startReplaceGroup(989526208)
            composer.end(false)
        }
        if (dismissAction != null) {
            composer.startReplaceGroup(989574568)
            val dismissModifier = layoutId(modifier, "dismissAction")
            val dismissPolicy = boxMeasurePolicy(topStart, false)
            val dismissHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val dismissLocals = composer.currentLocals()
            val dismissMaterialized = ComposeSupport.materialize(composer, dismissModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(createNode)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(setMeasurePolicy, composer, dismissPolicy)
            NodeUpdater.set(setLocals, composer, dismissLocals)
            NodeHelpers.applyKeyHash(dismissHash, composer, setHash, composer)
            NodeUpdater.set(setModifier, composer, dismissMaterialized)
            // The dismiss content only gets a content color. (dirty shr 3) and 0x70 moves
            // dismissAction's bits 7 to 9 down to bits 4 to 6, and 8 is set on top.
            CompositionLocalProvider(UiLocals.contentColor.provides(ColorValue(dismissActionContentColor)), dismissAction, composer, 8 or ((dirty shr 3) and 0x70))
            composer.end(true)
            composer.end(false)
        } else {
            composer.startReplaceGroup(989843648)
            composer.end(false)
        }
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    // When endRestartGroup gives a scope, it receives SnackbarRowRestart with the same arguments
    // and the original changed value, so the row can be recomposed on its own.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SnackbarRowRestart(text, action, dismissAction, actionTextStyle, actionContentColor, dismissActionContentColor, changed)
    }
}

/**
 * Finds the first SemanticsModifierNode in the layout node's chain and wraps its node with the
 * collapsed semantics configuration. The search walks from head through child links and expands
 * delegating nodes the same way as the traversals above.
 */
fun createSemanticsNode(layoutNode: LayoutNode, mergingEnabled: Boolean): SemanticsNode {
    val head = layoutNode.nodes.head
    var semanticsNode: ModifierNode? = null
    if ((head.aggregateChildKindSet and 8) != 0) {
        var current: ModifierNode? = head
        search@ while (current != null) {
            if ((current.kindSet and 8) != 0) {
                var candidate: ModifierNode? = current
                var stack: MutableVector? = null
                while (candidate != null) {
                    if (candidate is SemanticsModifierNode) {
                        semanticsNode = candidate
                        break@search
                    }
                    if ((candidate.kindSet and 8) != 0 && candidate is DelegatingNode) {
                        var child: ModifierNode? = candidate.delegate
                        var count = 0
                        while (child != null) {
                            if ((child.kindSet and 8) != 0) {
                                count++
                                if (count == 1) {
                                    candidate = child
                                } else {
                                    if (stack == null) {
                                        stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                    }
                                    if (candidate != null) {
                                        stack.add(candidate)
                                        candidate = null
                                    }
                                    stack.add(child)
                                }
                            }
                            child = child.child
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    candidate = popNode(stack)
                }
            }
            // The search stops at the first node whose aggregateChildKindSet lacks bit 8, even
            // when later nodes exist.
            if ((current.aggregateChildKindSet and 8) == 0) {
                break
            }
            current = current.child
        }
    }
    // The cast fails when no SemanticsModifierNode was found, so the layout node must hold one. A
    // null configuration is replaced with a new SemanticsConfiguration.
    val node = ((semanticsNode as SemanticsModifierNode) as ModifierNode).node
    val configuration = layoutNode.collapsedSemantics ?: SemanticsConfiguration()
    return SemanticsNode(node, mergingEnabled, layoutNode, configuration)
}

/**
 * Wraps the snackbar row content in a panel with the given shape and colors. dirty uses the same
 * three-bits-per-parameter layout as snackbarRow, but a parameter is compared only when the caller
 * left its bits in changed at 0.
 */
fun snackbar(
    modifier: UiModifier,
    action: RestartBlock?,
    dismissAction: RestartBlock?,
    shape: Shape,
    containerColor: Long,
    contentColor: Long,
    actionContentColor: Long,
    dismissActionContentColor: Long,
    content: ComposableLambda,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(-1218779924)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(action)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(dismissAction)) 256 else 128)
    }
    // This slot is filled by comparing the literal false, so its bits always come from
    // composer.changed(false).
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(false)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(shape)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(containerColor)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(contentColor)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changed(actionContentColor)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(dismissActionContentColor)) 67108864 else 33554432)
    }
    if ((0x30000000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 536870912 else 268435456)
    }
    // 306783378 is 0x12492492, the unchanged bit of all ten slots. The mask adds bit 0, so the
    // body is skipped only when every slot reads unchanged and bit 0 is clear.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378)) {
        composer.startDefaults()
        // When bit 0 of changed is set and defaults are still valid, skipToGroupEnd leaves the
        // defaults group; no default values are computed in either case.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        }
        composer.endDefaults()
        // The panel's content is a remembered lambda under this group key, built from
        // SnackbarContent with the action, the content and the two action colors.
        val surfaceContent = ComposableLambdas.remember(
            -1343524879,
            SnackbarContent(action, content, dismissAction, actionContentColor, dismissActionContentColor),
            composer
        )
        // Shifting by 9 moves the shape, containerColor and contentColor bits into the slots after
        // modifier. Shape's changed bit 16384 becomes 32, containerColor's 131072 becomes 256 and
        // contentColor's 1048576 becomes 2048, while modifier's bits stay in 0xe.
        val shifted = dirty shr 9
        Panels.panel(
            modifier, shape, containerColor, contentColor, 0.0f, 6.0f, surfaceContent, composer,
            (shifted and 0x1c00) or ((dirty and 0xe) or 0xc00000 or (shifted and 0x70) or (shifted and 0x380)), 80
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SnackbarRestart(
            modifier, action, dismissAction, shape, containerColor, contentColor, actionContentColor,
            dismissActionContentColor, content, changed
        )
    }
}

/**
 * Builds a snackbar from SnackbarData, adding an action button only when the visuals carry an
 * action label, and never a dismiss action. Only data is compared through the composer; the other
 * slots of dirty are filled with fixed bits. The restart block stores the resolved modifier, shape
 * and colors.
 */
fun snackbarFromData(
    data: SnackbarData,
    modifier: UiModifier,
    shape: Shape,
    containerColor: Long,
    contentColor: Long,
    actionColor: Long,
    actionContentColor: Long,
    dismissActionContentColor: Long,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(274621471)
    val base = if ((changed and 6) == 0) (if (composer.changed(data)) 4 else 2) or changed else changed
    var dirty = base or 0x1b0
    if ((changed and 0xc00) == 0) {
        dirty = base or 0x5b0
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or 0x2000
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or 0x10000
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or 0x80000
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or 0x400000
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or 0x2000000
    }
    var container = containerColor
    var content = contentColor
    var actionTint = actionColor
    var actionContent = actionContentColor
    var dismissContent = dismissActionContentColor
    val resolvedShape: Shape
    val resolvedModifier: UiModifier
    // 38347922 is 0x2492492, the unchanged bits of the first nine slots; with the fixed fills,
    // whether the body runs turns mostly on data's slot and on bit 0.
    if (composer.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
        composer.startDefaults()
        val defaultsDirty: Int
        // The passed values are kept only when bit 0 of changed is set and defaults are still
        // valid. Otherwise the shape, the five colors and the modifier are all replaced by token
        // and base values, whatever the caller passed.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            resolvedShape = shape
            defaultsDirty = dirty and 0xf00003ff.toInt()
            resolvedModifier = modifier
        } else {
            resolvedShape = shapeByToken(4, composer)
            container = colorByToken(5, composer)
            content = colorByToken(3, composer)
            actionTint = colorByToken(4, composer)
            actionContent = colorByToken(4, composer)
            dismissContent = colorByToken(3, composer)
            defaultsDirty = dirty and 0xf00003ff.toInt()
            resolvedModifier = BaseModifier.instance
        }
        composer.endDefaults()
        // Each case opens its own keyed replace group, and the null case opens an empty one; a
        // null actionLabel leaves the action slot null.
        val actionLabel = data.visuals.actionLabel
        val actionSlot: ComposableLambda?
        if (actionLabel != null) {
            composer.startReplaceGroup(-663827885)
            actionSlot = ComposableLambdas.remember(-1378313599, SnackbarActionButton(actionTint, data, actionLabel, 2.toByte()), composer)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-663528921)
            composer.end(false)
            actionSlot = null
        }
        composer.startReplaceGroup(-662527001)
        composer.end(false)
        // The modifier gets 12 of padding on every side before it reaches snackbar. (defaultsDirty
        // shl 3) and 0x1c00 moves bits 7 to 9 up to bits 10 to 12. 0x30000000 fills the content
        // slot's bits 28 and 29, so snackbar does not compare content.
        snackbar(
            PaddingModifiers.paddingAll(resolvedModifier, 12.0f), actionSlot, null, resolvedShape, container, content, actionContent,
            dismissContent, ComposableLambdas.remember(-1266389126, SnackbarMessage(data, 1.toByte()), composer), composer,
            ((defaultsDirty shl 3) and 0x1c00) or 0x30000000
        )
    } else {
        composer.skipToGroupEnd()
        resolvedModifier = modifier
        resolvedShape = shape
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SnackbarFromDataRestart(
            data, resolvedModifier, resolvedShape, container, content, actionTint, actionContent,
            dismissContent, changed
        )
    }
}

fun changedToDown(change: PointerInputChange): Boolean {
    // True only for an unconsumed change where pressed is set and previousPressed is not; the
    // IgnoreConsumed form drops the isConsumed check.
    return !change.isConsumed && !change.previousPressed && change.pressed
}

fun changedToDownIgnoreConsumed(change: PointerInputChange): Boolean {
    return !change.previousPressed && change.pressed
}

fun changedToUp(change: PointerInputChange): Boolean {
    // True only for an unconsumed change where previousPressed is set and pressed is not.
    return !change.isConsumed && change.previousPressed && !change.pressed
}

/**
 * Like changedToUp but without the isConsumed check, so a consumed release still counts.
 */
fun changedToUpIgnoreConsumed(change: PointerInputChange): Boolean {
    return change.previousPressed && !change.pressed
}

// Returns 0 when granted, -1 when the permission is denied and -2 when its app op is not allowed.
fun checkPermission(application: Application, permission: String): Int {
    val pid = android.os.Process.myPid()
    val uid = android.os.Process.myUid()
    var packageName: String? = application.packageName
    // A result of -1 from Context.checkPermission is PackageManager.PERMISSION_DENIED and ends the
    // check; any other value goes on to the app-op test.
    if (application.checkPermission(permission, pid, uid) != -1) {
        val op = AppOpsManager.permissionToOp(permission)
        // A permission with no app op counts as granted once the permission check has passed.
        if (op != null) {
            // With no package name, the first package sharing the uid is used; a uid with no
            // packages gives -1.
            if (packageName == null) {
                val packages = application.packageManager.getPackagesForUid(uid)
                if (packages == null || packages.size <= 0) {
                    return -1
                }
                packageName = packages[0]
            }
            val currentUid = android.os.Process.myUid()
            val currentPackage = application.packageName
            val mode: Int
            // Both uids are the process's own, so this branch is taken when packageName came from
            // application.packageName. A name found through getPackagesForUid differs from the
            // null currentPackage and goes to noteProxyOpNoThrow instead.
            if (currentUid == uid && Objects.equals(currentPackage, packageName)) {
                val appOps = application.getSystemService(AppOpsManager::class.java)
                val callingUid = Binder.getCallingUid()
                // A missing AppOpsManager gives mode 1, which is treated like any other non-zero
                // mode. Only mode 0, AppOpsManager.MODE_ALLOWED, leads to the second check for uid
                // and opPackageName.
                var result = if (appOps == null) 1 else appOps.checkOpNoThrow(op, callingUid, packageName)
                if (result == 0) {
                    val opPackageName = application.opPackageName
                    result = if (appOps != null) appOps.checkOpNoThrow(op, uid, opPackageName) else 1
                }
                mode = result
            } else {
                mode = application.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
            }
            // Every mode other than MODE_ALLOWED, including ignored, errored and default, yields
            // -2.
            if (mode != 0) {
                return -2
            }
        }
        return 0
    }
    return -1
}

/**
 * A thread id is unique while its thread is alive and may be reused after that thread ends.
 */
fun currentThreadId(): Long {
    return Thread.currentThread().id
}

@Throws(JSONException::class)
fun parseRelease(json: JSONObject): Release {
    // The stripped tag becomes the version string and also feeds parseVersionCode, so "v1.2.3" is
    // stored as "1.2.3" with code 10203.
    val tag = json.getString("tag_name").removePrefix("v")
    val assets = json.optJSONArray("assets")
    var asset: JSONObject? = null
    if (assets != null) {
        val length = assets.length()
        val items = ArrayList<JSONObject>(length)
        for (index in 0 until length) {
            items.add(assets.getJSONObject(index))
        }
        // find accepts a match anywhere in the name, so the first asset whose name contains a
        // match of assetNamePattern wins; with no match, releaseAsset stays null.
        for (item in items) {
            val pattern = Release.assetNamePattern
            val name = item.getString("name")
            if (pattern.toPattern().matcher(name).find()) {
                asset = item
                break
            }
        }
    }
    val versionCode = parseVersionCode(tag)
    var publishedAt: String? = null
    // isNull is checked first because org.json's optString turns a JSON null into the text "null";
    // an empty string also ends up as null.
    if (!json.isNull("published_at")) {
        val value = json.optString("published_at")
        if (value.length != 0) {
            publishedAt = value
        }
    }
    // A missing html_url or body yields "", and parseChangelog returns an empty list for "".
    val htmlUrl = json.optString("html_url")
    val changes = parseChangelog(json.optString("body"))
    val releaseAsset: ReleaseAsset?
    if (asset != null) {
        val name = asset.getString("name")
        val size = asset.getLong("size")
        var digest: String? = null
        if (!asset.isNull("digest")) {
            val value = asset.optString("digest")
            if (value.length != 0) {
                digest = value
            }
        }
        // Only a leading "sha256:" is removed: a digest with any other prefix is kept whole, and a
        // missing digest gives a null sha256.
        val sha256 = if (digest != null) digest.removePrefix("sha256:") else null
        val downloadUrl = asset.getString("browser_download_url")
        releaseAsset = ReleaseAsset(name, size, sha256, downloadUrl)
    } else {
        releaseAsset = null
    }
    return Release(tag, versionCode, publishedAt, htmlUrl, changes, releaseAsset)
}

/**
 * Returns the value of getBidiRunDirection or getParagraphDirection for offset. For example, an
 * offset alone on its line, with both neighbours wrapped onto other lines, gets the paragraph
 * direction.
 */
fun resolveOffset(layout: TextLayoutResult, offset: Int): Int {
    val input = layout.layoutInput
    val multiParagraph = layout.multiParagraph
    if (input.text.text.length != 0) {
        val line = multiParagraph.getLineForOffset(offset)
        // If a neighbouring offset lies on the same line, layout.getBidiRunDirection is used; at line
        // edges, and for empty text, layout.getParagraphDirection is used.
        if (offset != 0 && line == multiParagraph.getLineForOffset(offset - 1) ||
            offset != input.text.text.length && line == multiParagraph.getLineForOffset(offset + 1)
        ) {
            return layout.getBidiRunDirection(offset)
        }
    }
    return layout.getParagraphDirection(offset)
}

/**
 * Maps the whole file behind uri read-only. The mapping stays valid after use closes the stream,
 * channel and descriptor, because a MappedByteBuffer does not depend on its channel. A null
 * descriptor or any IOException gives null; other exceptions, such as SecurityException, reach the
 * caller.
 */
fun mapFile(context: Context, uri: Uri): MappedByteBuffer? {
    val contentResolver = context.contentResolver
    return try {
        val descriptor = contentResolver.openFileDescriptor(uri, "r", null) ?: return null
        descriptor.use {
            FileInputStream(descriptor.fileDescriptor).use { stream ->
                val channel = stream.channel
                val size = channel.size()
                channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
            }
        }
    } catch (e: IOException) {
        null
    }
}

// Parses a release list, skipping drafts and pre-releases.
@Throws(JSONException::class)
fun parseReleases(body: String): ArrayList<Release> {
    // JSONArray throws JSONException for a body that is not a JSON array, and getJSONObject does
    // the same for any element that is not an object.
    val array = JSONArray(body)
    val length = array.length()
    val objects = ArrayList<JSONObject>(length)
    for (index in 0 until length) {
        objects.add(array.getJSONObject(index))
    }
    val published = ArrayList<JSONObject>()
    for (item in objects) {
        // optBoolean returns false for a missing key, so objects without draft or prerelease
        // fields count as published; the input order is kept.
        if (!item.optBoolean("draft") && !item.optBoolean("prerelease")) {
            published.add(item)
        }
    }
    val releases = ArrayList<Release>(published.collectionSizeOrDefault(10))
    // A JSONException from any single release aborts the whole list.
    for (item in published) {
        releases.add(parseRelease(item))
    }
    return releases
}


@JvmField
var systemUpdateIcon: VectorIcon? = null
/**
 * Nullable cache of the same form, starting as null.
 */
@JvmField
var primaryIcon: VectorIcon? = null
@JvmField
var tertiaryIcon: VectorIcon? = null

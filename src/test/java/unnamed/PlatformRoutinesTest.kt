/*
 * Robolectric tests for top-level helpers of the package, each giving one helper real platform or
 * kotlinx objects and checking the exact result, thrown type or message. The nested types at the
 * top serve only as lookup targets for findSerializer. Recomposer.runningRecomposers is
 * process-wide, so it is saved and restored, and test files are written under the app's cache
 * directory by map.
 */
package unnamed

import android.Manifest
import android.app.AppOpsManager
import android.content.SharedPreferences
import android.net.Uri
import android.os.Process
import android.window.BackEvent
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.concurrent.thread
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.NamedCompanion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlatformRoutinesTest {
    enum class E { A, B }
    class WithCompanion { companion object { fun serializer(): KSerializer<String> = String.serializer() } }
    object Obj { fun serializer(): KSerializer<*> = Int.serializer() }
    class Generated { object `$serializer` : KSerializer<Long> by Long.serializer() }
    @OptIn(InternalSerializationApi::class)
    class Named { @NamedCompanion companion object Factory { fun serializer(): KSerializer<*> = Short.serializer() } }
    @Polymorphic class Poly
    @Serializable(with = PolymorphicSerializer::class) class ViaWith
    class Unknown

    private val app get() = RuntimeEnvironment.getApplication()

    private fun ser(c: KClass<*>) = findSerializer(c as ClassReference)

    @Test
    fun findSerializerLooksUpEachKind() {
        val enum = ser(E::class).descriptor
        // For an enum, the serial name is the canonical Java name and the elements are the
        // constant names in declaration order.
        assertEquals(listOf(E::class.java.canonicalName, SerialKind.ENUM, "A", "B"),
            listOf(enum.serialName, enum.kind, enum.getElementName(0), enum.getElementName(1)))
        // assertSame shows that the serializer the class's own method returns is handed back as
        // is.
        assertSame(String.serializer(), ser(WithCompanion::class))
        assertSame(Int.serializer(), ser(Obj::class))
        assertSame(Generated.`$serializer`, ser(Generated::class))
        // Named is found through its @NamedCompanion companion, though that companion is called
        // Factory.
        assertSame(Short.serializer(), ser(Named::class))
        for (c in listOf(Poly::class, ViaWith::class)) assertEquals(PolymorphicSerializer(c).descriptor, (ser(c) as PolymorphicSerializer<*>).descriptor)
        for ((c, s) in listOf(String::class to String.serializer(), UInt::class to UInt.serializer(), Duration::class to Duration.serializer())) assertSame(s, ser(c))
        val e = runCatching { ser(Unknown::class) }.exceptionOrNull() as SerializationException
        assertEquals("Serializer for class 'Unknown' is not found.\nPlease ensure that class is marked as '@Serializable' " +
            "and that the serialization compiler plugin is applied.\n", e.message)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun awaitCloseChannelRunsBlockOnCloseOrCancel() = runBlocking {
        // A block that never runs would hang: the timeout turns that into a failure
        withTimeout(10_000) {
            var runs = 0
            val block = Action { runs++ }
            // A child coroutine closes the channel, so awaitCloseChannel resumes and runs the
            // block once; coroutineScope returns only after the producer has finished.
            coroutineScope { produce<Int> { launch { close() }; awaitCloseChannel(this, block) } }
            assertEquals(1, runs)
            lateinit var scope: ProducerScope<*>
            coroutineScope {
                val p = produce<Int> { scope = this; awaitCloseChannel(this, block) }
                // yield lets the producer start and record its scope before it is cancelled, and
                // cancelling must also run the block.
                yield()
                p.cancel()
            }
            assertEquals(2, runs)
            // Called from outside its producer's coroutine, the helper fails awaitClose's context
            // check with that message, and the block does not run.
            val e = runCatching { awaitCloseChannel(scope, block) }.exceptionOrNull() as IllegalStateException
            assertEquals("awaitClose() can only be invoked from the producer context", e.message)
            assertEquals(2, runs)
        }
    }

    @Test
    fun configsReadAndWriteTheirType() {
        val prefs = app.getSharedPreferences("cfg", 0)
        // Each case pairs a config with its expected name, its default and a value to write, such
        // as "url", "a" and then "b".
        val cases = listOf(newStringConfig("url", "a") to listOf("url", "a", "b"),
            newBooleanConfig("dark", true) to listOf("dark", true, false))
        for ((c, v) in cases) {
            assertEquals(v.take(2), listOf(c.name, c.default))
            // Nothing is stored under the key yet, so the read gives the default.
            assertEquals(v[1], c.read(prefs, c.name, c.default))
            (c.write(prefs.edit(), c.name, v[2]) as SharedPreferences.Editor).commit()
            assertEquals(v[2], c.read(prefs, c.name, c.default))
        }
    }

    @Test
    fun selectHandlerPicksScene() {
        val ctx = PathCommands(0).apply { nodes = OnBack() }
        val e0 = NavEntry("a", emptyMap<String, Any>())
        // Only e1 carries SCENE_METADATA_KEY. With e1 on top, AppSceneStrategy gives a
        // StrategyScene keyed "b" over the entries below it; with e2 on top, selection falls back
        // to a single pane.
        val e1 = NavEntry("b", mapOf(SCENE_METADATA_KEY to 1))
        val e2 = NavEntry("c", emptyMap<String, Any>())
        assertEquals(StrategyScene("b", listOf(e0), e1, ctx.nodes as OnBack), selectHandler(ctx, listOf(e0, e1), listOf(AppSceneStrategy()), listOf(null)))
        // The fallback shows the top entry over the rest
        assertEquals(SinglePaneScene("c", e2, listOf(e0)), selectHandler(ctx, listOf(e0, e2), listOf(AppSceneStrategy()), emptyList<Any>()))
        // A non-null element in the last list makes the same stack yield null instead of a scene.
        assertNull(selectHandler(ctx, listOf(e0, e1), listOf(AppSceneStrategy()), listOf(Any())))
        assertEquals(SinglePaneScene("b", e1, listOf(e0)), selectHandler(ctx, listOf(e0, e1), emptyList<Any>(), emptyList<Any>()))
        assertEquals(SinglePaneScene("a", e0, emptyList<Any>()), selectHandler(ctx, listOf(e0), emptyList<Any>(), emptyList<Any>()))
        assertThrows(NoSuchElementException::class.java) { selectHandler(ctx, emptyList<Any>(), emptyList<Any>(), emptyList<Any>()) }
        // Null overlays need a StrategyScene: with the single-pane fallback the !! throws
        assertThrows(NullPointerException::class.java) { selectHandler(ctx, listOf(e0, e2), listOf(AppSceneStrategy()), listOf(null)) }
    }

    @Test
    fun toBackEventCompatCopiesEvent() {
        // Every field has a distinct value, so a swapped field would fail the comparison; the
        // copy's last field is expected as 0.
        val event = BackEvent(1f, 2f, 0.5f, BackEvent.EDGE_RIGHT)
        assertEquals(BackEventCompat(BackEvent.EDGE_RIGHT, 0.5f, 1f, 2f, 0L), toBackEventCompat(event))
    }

    /**
     * Writes the ints big-endian (ByteBuffer's default) to a cache file and maps it. With no ints
     * nothing is written, so the URI names a file that does not exist.
     */
    private fun map(name: String, vararg ints: Int) = mapFile(app, Uri.fromFile(File(app.cacheDir, name).apply {
        if (ints.isNotEmpty()) writeBytes(ByteBuffer.allocate(ints.size * 4).apply { ints.forEach { putInt(it) } }.array())
    }))

    @Test
    fun mapFileAndReadMetadata() {
        val font = intArrayOf(0x10000, 0x10000, 0, 0x6d657461, 0, 28, 40, 1, 0, 0, 1, 0x456d6a69, 28, 16,
            0x08000000, 0x04000800, 0x04000000, 0)
        val buffer = map("font", *font)!!
        val m = readMetadata(buffer)
        // The metadata view is little-endian, though the file was written big-endian.
        assertEquals(listOf(64, 60, 4, 56, ByteOrder.LITTLE_ENDIAN), listOf(m.bbPos, m.vtableStart, m.vtableSize, m.bb!!.position(), m.bb!!.order()))
        assertEquals(64, readMetadata(map("lower", *font.copyOf().apply { this[11] = 0x656d6a69 })!!).bbPos) // 'emji'
        // readMetadata leaves the mapped buffer as it was: position 0, all 18 × 4 = 72 bytes
        // remaining and big-endian order.
        assertEquals(listOf(0, 72, ByteOrder.BIG_ENDIAN), listOf(buffer.position(), buffer.remaining(), buffer.order()))
        // Altering word 3 or word 1 of the table makes the read fail with IOException.
        for (bad in listOf(font.copyOf().apply { this[3] = 0x6e616d65 }, font.copyOf().apply { this[1] = 0x650000 })) {
            val e = runCatching { readMetadata(map("bad", *bad)!!) }.exceptionOrNull() as IOException
            assertEquals("Cannot read metadata.", e.message)
        }
        assertNull(map("missing"))
    }

    @Test
    fun checkPermissionReportsGrantDenyAndAppOp() {
        // The results follow androidx PermissionChecker's codes: 0 for granted, -1 for denied, -2
        // for denied by the app op.
        val p = Manifest.permission.CAMERA
        shadowOf(app).denyPermissions(p)
        assertEquals(-1, checkPermission(app, p))
        shadowOf(app).grantPermissions(p)
        assertEquals(0, checkPermission(app, p))
        // Even with the permission granted, setting its app op to MODE_IGNORED for this uid and
        // package turns the result into -2.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.permissionToOp(p), Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        assertEquals(-2, checkPermission(app, p))
    }

    /**
     * Builds the expected set by hand. Each element maps to Links of its neighbours, with
     * EndOfChain at either end, and the set keeps its first and last elements. For example, set(a,
     * b, c) maps b to Links(a, c), and set() uses EndOfChain for both ends.
     */
    private fun set(vararg e: RecomposerInfo): PersistentOrderedSet {
        var m = PersistentHashMap.EMPTY
        e.forEachIndexed { i, x -> m = m.put(x, Links(e.getOrNull(i - 1) ?: EndOfChain, e.getOrNull(i + 1) ?: EndOfChain)) }
        return PersistentOrderedSet(e.firstOrNull() ?: EndOfChain, e.lastOrNull() ?: EndOfChain, m)
    }

    @Test
    fun removeLinkedEntryRelinks() {
        val (a, b, c) = List(3) { RecomposerInfo() }
        val saved = Recomposer.runningRecomposers
        try {
            for ((gone, left) in listOf(b to listOf(a, c), a to listOf(b, c), c to listOf(a, b), a to listOf<RecomposerInfo>())) {
                // The starting set puts the removed element back in a, b, c order: removing b
                // starts from set(a, b, c), and the last case starts from set(a).
                Recomposer.runningRecomposers = MutableStateFlow(set(*(left + gone).sortedBy { listOf(a, b, c).indexOf(it) }.toTypedArray()))
                removeLinkedEntry(gone)
                assertEquals(set(*left.toTypedArray()), Recomposer.runningRecomposers.value)
            }
            Recomposer.runningRecomposers = MutableStateFlow(set(a, b))
            val before = Recomposer.runningRecomposers.value
            // Removing an element that is not present leaves the very same set object in the flow.
            removeLinkedEntry(c)
            assertSame(before, Recomposer.runningRecomposers.value)
        } finally {
            Recomposer.runningRecomposers = saved
        }
    }

    @Test
    fun currentThreadIdIsCallers() {
        assertEquals(Thread.currentThread().id, currentThreadId())
        var id = 0L
        // join makes the thread's write to id visible here before it is compared.
        val t = thread { id = currentThreadId() }.apply { join() }
        assertEquals(t.id, id)
    }
}

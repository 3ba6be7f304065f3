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
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlinx.coroutines.ExperimentalCoroutinesApi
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
    @Serializable(with = jg1::class) class ViaWith
    class Unknown

    private val app get() = RuntimeEnvironment.getApplication()

    private fun ser(c: KClass<*>) = findSerializer(c as wp)

    @Test
    fun findSerializerLooksUpEachKind() {
        val enum = ser(E::class).descriptor
        assertEquals(listOf(E::class.java.canonicalName, SerialKind.ENUM, "A", "B"),
            listOf(enum.serialName, enum.kind, enum.getElementName(0), enum.getElementName(1)))
        assertSame(String.serializer(), ser(WithCompanion::class))
        assertSame(Int.serializer(), ser(Obj::class))
        assertSame(Generated.`$serializer`, ser(Generated::class))
        assertSame(Short.serializer(), ser(Named::class))
        for (c in listOf(Poly::class, ViaWith::class)) assertEquals(PolymorphicSerializer(c).descriptor, (ser(c) as jg1).descriptor)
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
            coroutineScope { produce<Int> { launch { close() }; awaitCloseChannel(this, block) } }
            assertEquals(1, runs)
            lateinit var scope: ki1
            coroutineScope {
                val p = produce<Int> { scope = this; awaitCloseChannel(this, block) }
                yield()
                p.cancel()
            }
            assertEquals(2, runs)
            val e = runCatching { awaitCloseChannel(scope, block) }.exceptionOrNull() as IllegalStateException
            assertEquals("awaitClose() can only be invoked from the producer context", e.message)
            assertEquals(2, runs)
        }
    }

    @Test
    fun configsReadAndWriteTheirType() {
        val prefs = app.getSharedPreferences("cfg", 0)
        val cases = listOf(newStringConfig("url", "a") to listOf("url", "a", "b"),
            newBooleanConfig("dark", true) to listOf("dark", true, false))
        for ((c, v) in cases) {
            assertEquals(v.take(2), listOf(c.name, c.default))
            assertEquals(v[1], c.read(prefs, c.name, c.default))
            (c.write(prefs.edit(), c.name, v[2]) as SharedPreferences.Editor).commit()
            assertEquals(v[2], c.read(prefs, c.name, c.default))
        }
    }

    @Test
    fun selectHandlerPicksScene() {
        val ctx = r6(0).apply { g = q() }
        val e0 = n51("a", emptyMap<String, Any>())
        val e1 = n51("b", mapOf(z3.w.toString() to 1))
        val e2 = n51("c", emptyMap<String, Any>())
        assertEquals(yj("b", listOf(e0), e1, ctx.g as q), selectHandler(ctx, listOf(e0, e1), listOf(zj()), listOf(null)))
        // The fallback shows the top entry over the rest
        assertEquals(ox1("c", e2, listOf(e0)), selectHandler(ctx, listOf(e0, e2), listOf(zj()), emptyList<Any>()))
        assertNull(selectHandler(ctx, listOf(e0, e1), listOf(zj()), listOf(Any())))
        assertEquals(ox1("b", e1, listOf(e0)), selectHandler(ctx, listOf(e0, e1), emptyList<Any>(), emptyList<Any>()))
        assertEquals(ox1("a", e0, emptyList<Any>()), selectHandler(ctx, listOf(e0), emptyList<Any>(), emptyList<Any>()))
        assertThrows(NoSuchElementException::class.java) { selectHandler(ctx, emptyList<Any>(), emptyList<Any>(), emptyList<Any>()) }
        // Null overlays need a yj: with the single-pane fallback the !! throws
        assertThrows(NullPointerException::class.java) { selectHandler(ctx, listOf(e0, e2), listOf(zj()), listOf(null)) }
    }

    @Test
    fun toBackEventCompatCopiesEvent() {
        val event = BackEvent(1f, 2f, 0.5f, BackEvent.EDGE_RIGHT)
        assertEquals(q51(BackEvent.EDGE_RIGHT, 0.5f, 1f, 2f, 0L), toBackEventCompat(event))
    }

    private fun map(name: String, vararg ints: Int) = mapFile(app, Uri.fromFile(File(app.cacheDir, name).apply {
        if (ints.isNotEmpty()) writeBytes(ByteBuffer.allocate(ints.size * 4).apply { ints.forEach { putInt(it) } }.array())
    }))

    @Test
    fun mapFileAndReadMetadata() {
        val font = intArrayOf(0x10000, 0x10000, 0, 0x6d657461, 0, 28, 40, 1, 0, 0, 1, 0x456d6a69, 28, 16,
            0x08000000, 0x04000800, 0x04000000, 0)
        val buffer = map("font", *font)!!
        val m = readMetadata(buffer)
        assertEquals(listOf(64, 60, 4, 56, ByteOrder.LITTLE_ENDIAN), listOf(m.f, m.g, m.h, m.i!!.position(), m.i!!.order()))
        assertEquals(64, readMetadata(map("lower", *font.copyOf().apply { this[11] = 0x656d6a69 })!!).f) // 'emji'
        assertEquals(listOf(0, 72, ByteOrder.BIG_ENDIAN), listOf(buffer.position(), buffer.remaining(), buffer.order()))
        for (bad in listOf(font.copyOf().apply { this[3] = 0x6e616d65 }, font.copyOf().apply { this[1] = 0x650000 })) {
            val e = runCatching { readMetadata(map("bad", *bad)!!) }.exceptionOrNull() as IOException
            assertEquals("Cannot read metadata.", e.message)
        }
        assertNull(map("missing"))
    }

    @Test
    fun checkPermissionReportsGrantDenyAndAppOp() {
        val p = Manifest.permission.CAMERA
        shadowOf(app).denyPermissions(p)
        assertEquals(-1, checkPermission(app, p))
        shadowOf(app).grantPermissions(p)
        assertEquals(0, checkPermission(app, p))
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.permissionToOp(p), Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        assertEquals(-2, checkPermission(app, p))
    }

    private fun set(vararg e: pf1): je1 {
        var m = zd1.h
        e.forEachIndexed { i, x -> m = m.c(x, dw0(e.getOrNull(i - 1) ?: z3.S, e.getOrNull(i + 1) ?: z3.S)) }
        return je1(e.firstOrNull() ?: z3.S, e.lastOrNull() ?: z3.S, m)
    }

    @Test
    fun removeLinkedEntryRelinks() {
        val (a, b, c) = List(3) { pf1() }
        val saved = dk1.z
        try {
            for ((gone, left) in listOf(b to listOf(a, c), a to listOf(b, c), c to listOf(a, b), a to listOf<pf1>())) {
                dk1.z = MutableStateFlow(set(*(left + gone).sortedBy { listOf(a, b, c).indexOf(it) }.toTypedArray()))
                removeLinkedEntry(gone)
                assertEquals(set(*left.toTypedArray()), dk1.z.value)
            }
            dk1.z = MutableStateFlow(set(a, b))
            val before = dk1.z.value
            removeLinkedEntry(c)
            assertSame(before, dk1.z.value)
        } finally {
            dk1.z = saved
        }
    }

    @Test
    fun currentThreadIdIsCallers() {
        assertEquals(Thread.currentThread().id, currentThreadId())
        var id = 0L
        val t = thread { id = currentThreadId() }.apply { join() }
        assertEquals(t.id, id)
    }
}

// Stands in for kotlinx-serialization's JVM serializer lookup pieces, over the real kotlinx-serialization-core.
package unnamed

import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer

typealias wo0 = KSerializer<*>
typealias lv1 = kotlinx.serialization.Serializable
typealias hg1 = kotlinx.serialization.Polymorphic
typealias c51 = kotlinx.serialization.internal.NamedCompanion
typealias qm0 = kotlinx.serialization.SerializationException
typealias wp = ClassReference

val wp.a: Class<*> get() = jClass
fun wp.b(): String? = simpleName

/** EnumSerializer / PolymorphicSerializer (merged): forwards to the real one, s (EnumSerializer is internal: reached by reflection). */
@Suppress("UNCHECKED_CAST")
class jg1 private constructor(@JvmField val s: KSerializer<Any?>) : KSerializer<Any?> by s {
    constructor(name: String, values: Array<Enum<*>>) : this(
        Class.forName("kotlinx.serialization.internal.EnumSerializer")
            .getConstructor(String::class.java, emptyArray<Enum<*>>().javaClass).newInstance(name, values) as KSerializer<Any?>
    )
    constructor(base: KClass<*>) : this(PolymorphicSerializer(base as KClass<Any>) as KSerializer<Any?>)
}

/** Builtin serializers by class: the library's own builtin table (private: reached by reflection). */
object ci1 {
    @Suppress("UNCHECKED_CAST")
    @JvmField val a: Map<KClass<*>, wo0> = Class.forName("kotlinx.serialization.internal.PrimitivesKt")
        .getDeclaredField("BUILTIN_SERIALIZERS").apply { isAccessible = true }.get(null) as Map<KClass<*>, wo0>
}

/** a01.A: the companion's serializer(args), null when it has none. */
internal fun companionSerializer(companion: Any, vararg args: wo0): wo0? = try {
    companion.javaClass.getDeclaredMethod("serializer", *Array(args.size) { KSerializer::class.java })
        .invoke(companion, *args) as? wo0
} catch (e: NoSuchMethodException) {
    null
}

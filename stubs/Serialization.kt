// Stands in for kotlinx-serialization's JVM serializer lookup pieces, over the real kotlinx-serialization-core.
package unnamed

import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer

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

/** Builtin serializers by class: the primitives subset of the library's builtin table. */
object ci1 {
    @JvmField val a: Map<KClass<*>, wo0> = mapOf(
        String::class to String.serializer(), Char::class to Char.serializer(), Boolean::class to Boolean.serializer(),
        Byte::class to Byte.serializer(), Short::class to Short.serializer(), Int::class to Int.serializer(),
        Long::class to Long.serializer(), Float::class to Float.serializer(), Double::class to Double.serializer(),
        Unit::class to Unit.serializer()
    )
}

/** a01.A: the companion's serializer(args), null when it has none. */
internal fun companionSerializer(companion: Any, vararg args: wo0): wo0? = try {
    companion.javaClass.getDeclaredMethod("serializer", *Array(args.size) { KSerializer::class.java })
        .invoke(companion, *args) as? wo0
} catch (e: NoSuchMethodException) {
    null
}

// Stands in for kotlinx-serialization's JVM serializer lookup pieces that the library keeps internal or private,
// over the real kotlinx-serialization-core.
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/** EnumSerializer(name, values): the library keeps EnumSerializer internal, so it is reached by reflection. */
internal fun enumSerializer(name: String, values: Array<Enum<*>>): KSerializer<*> =
    Class.forName("kotlinx.serialization.internal.EnumSerializer")
        .getConstructor(String::class.java, emptyArray<Enum<*>>().javaClass).newInstance(name, values) as KSerializer<*>

/** Builtin serializers by class: the library's own builtin table (private: reached by reflection). */
@Suppress("UNCHECKED_CAST")
@JvmField
val BuiltinSerializers: Map<KClass<*>, KSerializer<*>> = Class.forName("kotlinx.serialization.internal.PrimitivesKt")
    .getDeclaredField("BUILTIN_SERIALIZERS").apply { isAccessible = true }.get(null) as Map<KClass<*>, KSerializer<*>>

/** The companion's serializer(args), null when it has none. */
internal fun companionSerializer(companion: Any, vararg args: KSerializer<*>): KSerializer<*>? = try {
    companion.javaClass.getDeclaredMethod("serializer", *Array(args.size) { KSerializer::class.java })
        .invoke(companion, *args) as? KSerializer<*>
} catch (e: NoSuchMethodException) {
    null
}

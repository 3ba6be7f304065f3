// Stands in for R8-renamed Kotlin stdlib entry points; each forwards to the real stdlib.
package unnamed

import java.util.regex.Pattern

object h22 {
    fun h0(s: CharSequence) = s.lines()
    fun o0(s: CharSequence) = s.trim()
    fun j0(s: String, prefix: CharSequence) = s.removePrefix(prefix)
    fun k0(s: CharSequence, delimiters: CharArray) = s.split(*delimiters)
}

object pq {
    fun k0(l: List<*>) = l.lastOrNull()
    fun j0(l: List<*>) = l.last()
    fun b0(l: List<*>) = l.dropLast(1)
}

object qq { fun W(i: Iterable<*>, default: Int) = if (i is Collection<*>) i.size else default }

typealias uk1 = Regex
val Regex.f: Pattern get() = toPattern()
fun Regex.Companion.a(r: Regex, input: CharSequence) = r.find(input)

/** Group texts; null for a group that took no part. */
typealias rz0 = List<String?>
fun MatchResult.j(): rz0 = groups.map { it?.value }

typealias bc1 = Pair<Any?, Any?>
val bc1.f get() = first
val bc1.g get() = second

/** fi.p: checkRadix, via a stdlib call that checks it. */
internal fun radixChecked(radix: Int): Int {
    0.toString(radix)
    return radix
}

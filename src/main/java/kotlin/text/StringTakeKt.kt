package kotlin.text

/*
 * Returns a string containing the first [n] characters from this string, or the entire string if it is shorter.
 */
public fun String.take(n: Int): String {
    require(n >= 0) { "Requested character count $n is less than zero." }
    // Clamping to the length lets n exceed the string, which returns it whole.
    return substring(0, n.coerceAtMost(length))
}

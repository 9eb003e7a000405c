package kotlin.text

/*
 * Parses the string as an [Int] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.parseIntOrNull(): Int? = parseIntOrNull(10)

/*
 * Parses the string as an [Int] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.parseIntOrNull(radix: Int): Int? {
    checkRadix(radix)

    val length = this.length
    if (length == 0) return null

    var index: Int
    val limit: Int
    var isNegative = false

    val firstChar = this[0]
    // Both sign characters sort below '0', so only this branch checks for a sign.
    if (firstChar < '0') {
        index = 1

        // A lone sign has no digits and is not a number.
        if (length == 1) return null
        // Negatives may reach Int.MIN_VALUE, one beyond -Int.MAX_VALUE, so "-2147483648" parses
        // but "2147483648" returns null.
        if (firstChar == '-') { isNegative = true; limit = Int.MIN_VALUE }
        else if (firstChar == '+') { isNegative = false; limit = -Int.MAX_VALUE }
        else return null
    }
    else {
        index = 0
        limit = -Int.MAX_VALUE
    }

    // The result is accumulated as a negative number; the limit before multiplying starts
    // at the value safe for the largest radix and is narrowed to the actual radix on demand.
    var result = 0
    val limitForMaxRadix = (-Int.MAX_VALUE) / 36
    var limitBeforeMul = limitForMaxRadix

    while (index < length) {
        val digit = digitOf(this[index++], radix)
        if (digit < 0) return null
        if (result < limitBeforeMul) {
            // The limit was already narrowed for this radix, so multiplying would overflow.
            if (limitBeforeMul != limitForMaxRadix) return null
            limitBeforeMul = limit / radix
            if (result < limitBeforeMul) return null
        }
        val next = result * radix
        // Checked before subtracting so the result never passes the limit.
        if (next < limit + digit) return null
        result = next - digit
    }

    return if (isNegative) result else -result
}

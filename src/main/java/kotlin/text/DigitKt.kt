package kotlin.text

/*
 * Returns [radix] when it is a valid radix for number conversions, and throws otherwise.
 */
internal fun checkRadix(radix: Int): Int {
    if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
        throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}")
    }
    return radix
}

/*
 * Returns the numeric value of [char] in [radix], or -1 when it is not a digit there.
 */
internal fun digitOf(char: Char, radix: Int): Int = Character.digit(char.code, radix)

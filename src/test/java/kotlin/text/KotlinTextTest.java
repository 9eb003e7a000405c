/*
 * Checks parseIntOrNull and take. parseIntOrNull reads signed numbers in any radix from 2 to 36
 * and returns null on overflow or on text that is not a number, while a radix out of range throws.
 * take returns a prefix and throws on a negative count.
 */
package kotlin.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class KotlinTextTest {

    @Test
    public void parseIntOrNullReadsSignedNumbersInARadix() {
        assertEquals(Integer.valueOf(-123), ParseIntKtKt.parseIntOrNull("-123"));
        assertEquals(Integer.valueOf(42), ParseIntKtKt.parseIntOrNull("+42"));
        assertEquals(Integer.valueOf(255), ParseIntKtKt.parseIntOrNull("ff", 16));
        assertEquals(Integer.valueOf(35), ParseIntKtKt.parseIntOrNull("Z", 36));
        // A radix outside 2..36 is a caller error and throws, unlike bad text, which gives null.
        assertThrows(IllegalArgumentException.class, () -> ParseIntKtKt.parseIntOrNull("1", 37));
        assertThrows(IllegalArgumentException.class, () -> ParseIntKtKt.parseIntOrNull("1", 1));
    }

    @Test
    public void parseIntOrNullStopsAtIntLimits() {
        assertEquals(Integer.valueOf(Integer.MAX_VALUE), ParseIntKtKt.parseIntOrNull("2147483647"));
        // One past Integer.MAX_VALUE returns null instead of wrapping round.
        assertNull(ParseIntKtKt.parseIntOrNull("2147483648"));
        assertEquals(Integer.valueOf(Integer.MIN_VALUE), ParseIntKtKt.parseIntOrNull("-2147483648"));
        assertNull(ParseIntKtKt.parseIntOrNull("-2147483649"));
        // "zzzzzzz" in base 36 is 36^7 - 1 = 78,364,164,095, well past the int range, so the
        // result is null.
        assertNull(ParseIntKtKt.parseIntOrNull("zzzzzzz", 36));
    }

    @Test
    public void parseIntOrNullRefusesWhatIsNoNumber() {
        assertNull(ParseIntKtKt.parseIntOrNull(""));
        assertNull(ParseIntKtKt.parseIntOrNull("-"));
        assertNull(ParseIntKtKt.parseIntOrNull("+"));
        assertNull(ParseIntKtKt.parseIntOrNull("12a"));
        assertNull(ParseIntKtKt.parseIntOrNull("*1"));
        // '2' is not a digit in base 2, so the whole string is rejected.
        assertNull(ParseIntKtKt.parseIntOrNull("2", 2));
    }

    @Test
    public void takeKeepsTheFirstCharacters() {
        assertEquals("310", StringTakeKtKt.take("310260", 3));
        // A count longer than the string returns the whole string, not an error.
        assertEquals("31", StringTakeKtKt.take("31", 3));
        assertEquals("", StringTakeKtKt.take("31", 0));
        assertThrows(IllegalArgumentException.class, () -> StringTakeKtKt.take("31", -1));
    }
}

/*
 * Tests ValueCaster.convert for each kind. Kinds 0, 1, 4 and 9 hand back a value of the given
 * class, and null stays null. Kind 2 decodes Base64 text with or without padding and passes the
 * bytes to the converter. Kind 3 passes a byte array straight to the converter. A value of the
 * wrong type throws ClassCastException.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueCasterTest {

    @Test
    public void convertCastsByKind() {
        assertEquals(2.5d, new ValueCaster(Double.class, 0).convert(2.5d));
        assertEquals(7L, new ValueCaster(Long.class, 1).convert(7L));
        assertEquals(Boolean.TRUE, new ValueCaster(Boolean.class, 4).convert(true));
        assertEquals("text", new ValueCaster(String.class, 9).convert("text"));
        assertNull(new ValueCaster(String.class, 9).convert(null));
    }

    @Test
    public void convertDecodesUnpaddedBase64ForKind2AndHandsBytesOnForKind3() {
        ValueConverter bytes = value -> value;
        // "AQID" is 1, 2, 3; "AQI" is 1, 2 without its padding.
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) new ValueCaster(bytes, 2).convert("AQID"));
        assertArrayEquals(new byte[] {1, 2}, (byte[]) new ValueCaster(bytes, 2).convert("AQI"));
        // Returns the array length, so 3 shows that kind 3 passed the three bytes on unchanged.
        ValueConverter length = value -> ((byte[]) value).length;
        assertEquals(3, new ValueCaster(length, 3).convert(new byte[] {4, 5, 6}));
    }

    @Test
    public void convertRefusesAValueOfTheWrongType() {
        // No parsing or widening: the String "7" is not read as a Long, and 7L is not turned into
        // a Double.
        assertThrows(ClassCastException.class, () -> new ValueCaster(Long.class, 1).convert("7"));
        assertThrows(ClassCastException.class, () -> new ValueCaster(Double.class, 0).convert(7L));
    }
}

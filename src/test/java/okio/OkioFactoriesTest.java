package okio;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class OkioFactoriesTest {

    @Test
    public void bytesWrittenOnOneEndOfALoopbackSocketComeBackWholeAndInOrder() throws IOException {
        byte[] payload = new byte[20_000]; // more than one buffer segment
        for (int i = 0; i < payload.length; i++) {
            payload[i] = (byte) i;
        }
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
                Socket client = new Socket(server.getInetAddress(), server.getLocalPort());
                Socket peer = server.accept()) {
            jxsy out = ofaV.fmIV(ofaV.QNIl(client));
            out.UYuc(0x7f).kZSw(-2).ssLs(123_456_789).GrpW(Long.MIN_VALUE + 1).ssNH("héllo\n")
                    .tTNa(payload).QNIl(payload, 5, 3).YgCa(new pHCE(ByteString.encodeUtf8("end")));
            out.close();

            YgCa in = ofaV.YgCc(ofaV.YgCa(peer));
            assertEquals(0x7f, in.kYsR());
            assertEquals(-2, in.CfdZ());
            assertEquals(123_456_789, in.ssMu());
            assertEquals(Long.MIN_VALUE + 1, in.DGbx());
            assertEquals("héllo", in.UZTq());
            assertArrayEquals(payload, in.YgBp(payload.length));
            byte[] three = new byte[3];
            in.jyUb(three);
            assertArrayEquals(new byte[] {5, 6, 7}, three);
            assertEquals(ByteString.encodeUtf8("end"), in.UZVm(3).bytes);
            assertTrue(in.kZTa());
        }
    }

    @Test
    public void aStreamSourceReadsLinesAndSkipsBytes() throws IOException {
        YgCa in = ofaV.YgCc(ofaV.jxsy(new ByteArrayInputStream("first\r\nsecond line".getBytes(UTF_8))));
        assertEquals("first", in.UZTq());
        in.TyUS(2);
        assertEquals("cond", in.yAZa(4));
        in.PmKL(5);
        assertEquals(" line", in.yAZa(5));
        assertTrue(in.kZTa());
    }

    @Test
    public void readingPastTheEndThrowsEOFException() throws IOException {
        YgCa in = ofaV.YgCc(ofaV.jxsy(new ByteArrayInputStream(new byte[] {1, 2, 3})));
        assertThrows(EOFException.class, in::ssMu);
        // The failed read consumed nothing.
        assertEquals(0x0102, in.CfdZ());
        // A line needs its end.
        assertThrows(EOFException.class, in::UZTq);
    }
}

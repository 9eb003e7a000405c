package okio;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;

/**
 * Also a ReadableByteChannel, so implementations must provide that interface's methods too. Most
 * reads here declare EOFException and can fail when input ends early. fmIV and kZTa do not declare
 * it.
 */
public interface YgCa extends YgBp, ReadableByteChannel {
    short CfdZ() throws EOFException;

    long DGbx() throws EOFException;

    long PmIP() throws EOFException;

    void PmKL(long byteCount) throws EOFException;

    void TyUS(long byteCount) throws EOFException;

    String UZTq() throws EOFException;

    pHCE UZVm(long byteCount) throws EOFException;

    byte[] YgBp(long byteCount) throws EOFException;

    QNIl fmIV();

    void jyUb(byte[] target) throws EOFException;

    byte kYsR() throws EOFException;

    boolean kZTa();

    void pHCE(QNIl target, long byteCount) throws EOFException;

    int ssMu() throws EOFException;

    String yAZa(long byteCount) throws EOFException;
}

package io.buffer;

import java.io.Closeable;
import java.io.Flushable;

import okio.Buffer;
import okio.Timeout;

/**
 * Destination that bytes are written to from a {@link Buffer}.
 */
public interface Sink extends Closeable, Flushable {

    /**
     * Removes byteCount bytes from source and writes them here.
     */
    void write(Buffer source, long byteCount);

    @Override
    void flush();

    Timeout timeout();

    @Override
    void close();
}

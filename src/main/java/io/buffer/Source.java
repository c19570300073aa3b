package io.buffer;

import java.io.Closeable;
import java.io.IOException;

import okio.Buffer;
import okio.Timeout;

/**
 * Origin that bytes are read from into a {@link Buffer}.
 */
public interface Source extends Closeable {

    /**
     * Returns the number of bytes read, or -1 once the source is exhausted.
     */
    long read(Buffer sink, long byteCount);

    Timeout timeout();

    @Override
    void close() throws IOException;
}

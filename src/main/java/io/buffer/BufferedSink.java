/*
 * Declares a Sink that is also a WritableByteChannel and keeps an okio Buffer, with write methods
 * for byte strings, arrays, UTF-8 text and integers in several encodings. Every write method
 * returns a BufferedSink, so calls can be chained, and flush is redeclared without a checked
 * exception.
 */
package io.buffer;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

import okio.Buffer;
import okio.ByteString;

/**
 * A {@link Sink} that keeps an internal {@link Buffer}.
 */
public interface BufferedSink extends Sink, WritableByteChannel {
    Buffer buffer();

    BufferedSink write(ByteString byteString);

    BufferedSink write(byte[] source, int offset, int byteCount);

    long writeAll(Source source);

    BufferedSink writeUtf8(String string);

    BufferedSink writeUtf8(String string, int beginIndex, int endIndex);

    BufferedSink writeByteArray(byte[] source);

    BufferedSink writeByte(int b);

    BufferedSink writeShort(int s);

    BufferedSink writeInt(int i);

    BufferedSink writeDecimalLong(long v);

    BufferedSink writeHexadecimalUnsignedLong(long v);

    BufferedSink emitCompleteSegments();

    BufferedSink emit();

    OutputStream outputStream();

    @Override
    void flush();
}

/*
 * Declares a Source that is also a ReadableByteChannel and keeps an okio Buffer, with reads for
 * fixed-width integers in big-endian and little-endian (Le) forms, decimal and hexadecimal
 * numbers, byte arrays, strings and lines. Reads of a given byte count declare EOFException, while
 * the unbounded reads, readAll and select declare no checked exception.
 */
package io.buffer;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.ByteString;
import okio.Options;

/**
 * A {@link Source} that keeps an internal {@link Buffer}.
 */
public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer buffer();

    BufferedSource peek();

    boolean exhausted();

    /**
     * require throws EOFException, while request returns a boolean, giving two ways to ask for
     * byteCount bytes.
     */
    void require(long byteCount) throws EOFException;

    boolean request(long byteCount);

    byte readByte() throws EOFException;

    short readShort() throws EOFException;

    short readShortLe() throws EOFException;

    int readInt() throws EOFException;

    int readIntLe() throws EOFException;

    long readLong() throws EOFException;

    long readLongLe() throws EOFException;

    long readDecimalLong() throws EOFException;

    long readHexadecimalUnsignedLong() throws EOFException;

    byte[] readByteArray();

    byte[] readByteArray(long byteCount) throws EOFException;

    ByteString readByteString(long byteCount) throws EOFException;

    int select(Options options);

    void readFully(Buffer b, long byteCount) throws EOFException;

    void readFully(byte[] b) throws EOFException;

    long readAll(Sink sink);

    String readUtf8();

    String readUtf8(long byteCount) throws EOFException;

    String readUtf8LineStrict(long terminal);

    void skip(long byteCount);

    String readString(Charset charset);

    long indexOf(ByteString bytes);

    long indexOfElement(ByteString targetBytes);

    InputStream inputStream();

    Buffer getBuffer();

    boolean rangeEquals(long p, ByteString syncStr);
}

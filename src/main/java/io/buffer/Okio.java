package io.buffer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Static entry points for creating sinks and sources.
 */
public abstract class Okio {
    /**
     * Every entry point delegates to OkioJvm or OkioCommon, and this class keeps no state.
     */
    public static final Sink sink(File file) {
        return OkioJvm.sink(file);
    }

    /**
     * Returns a sink that discards every byte written to it.
     */
    public static final Sink blackhole() {
        return OkioCommon.blackhole();
    }

    /**
     * Bytes reach the wrapped sink only when emitted, flushed or closed.
     */
    public static final BufferedSink buffer(Sink sink) {
        return OkioCommon.buffer(sink);
    }

    public static final BufferedSource buffer(Source source) {
        return OkioCommon.buffer(source);
    }

    public static final boolean isAndroidGetsocknameError(AssertionError e) {
        return OkioJvm.isAndroidGetsocknameError(e);
    }

    public static final Sink sink(OutputStream out) {
        return OkioJvm.sink(out);
    }

    public static final Sink sink(Socket socket) throws IOException {
        return OkioJvm.sink(socket);
    }

    public static final Source source(InputStream in) {
        return OkioJvm.source(in);
    }

    public static final Source source(Socket socket) throws IOException {
        return OkioJvm.source(socket);
    }

    /**
     * Passes i and obj through unchanged to OkioJvm.sink.
     */
    public static Sink sink(File sink, boolean append, int i, Object obj) {
        return OkioJvm.sink(sink, append, i, obj);
    }

    /**
     * With append true, writing starts at the end of an existing file instead of truncating it.
     */
    public static final Sink sink(File file, boolean append) {
        return OkioJvm.sink(file, append);
    }

    public static final Source source(File file) {
        return OkioJvm.source(file);
    }
}

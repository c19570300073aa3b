/*
 * Forwards the creation of file, stream and socket sinks and sources, buffered wrappers and a
 * discard-all sink to okio's own factory methods, returning okio types rather than this package's
 * interfaces. A helper tells whether an AssertionError carries the socket-name failure message,
 * and a bridge method supplies the default for an omitted append flag.
 */
package io.buffer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Sink;
import okio.Source;

/**
 * Static entry points for creating sinks and sources.
 */
public abstract class Okio {
    /**
     * Every entry point delegates to okio.Okio, and this class keeps no state.
     */
    public static final Sink sink(File file) throws FileNotFoundException {
        return okio.Okio.sink(file);
    }

    public static final Sink blackhole() {
        // Returns a sink that discards every byte written to it.
        return okio.Okio.blackhole();
    }

    public static final BufferedSink buffer(Sink sink) {
        return okio.Okio.buffer(sink);
    }

    public static final BufferedSource buffer(Source source) {
        return okio.Okio.buffer(source);
    }

    public static final boolean isAndroidGetsocknameError(AssertionError e) {
        // True only when the error has both a cause and a message containing getsockname failed; a
        // message without a cause gives false.
        return e.getCause() != null && e.getMessage() != null && e.getMessage().contains("getsockname failed");
    }

    public static final Sink sink(OutputStream out) {
        return okio.Okio.sink(out);
    }

    public static final Sink sink(Socket socket) throws IOException {
        return okio.Okio.sink(socket);
    }

    public static final Source source(InputStream in) {
        return okio.Okio.source(in);
    }

    public static final Source source(Socket socket) throws IOException {
        return okio.Okio.source(socket);
    }

    /**
     * Default-argument bridge: bit 1 of mask means append was omitted and is false; obj is unused.
     */
    public static Sink sink(File file, boolean append, int mask, Object obj) throws FileNotFoundException {
        // Example: mask 2 ignores append=true and opens the file without appending; mask 0 passes
        // append through unchanged.
        return okio.Okio.sink(file, (mask & 2) != 0 ? false : append);
    }

    public static final Sink sink(File file, boolean append) throws FileNotFoundException {
        return okio.Okio.sink(file, append);
    }

    public static final Source source(File file) throws FileNotFoundException {
        return okio.Okio.source(file);
    }
}

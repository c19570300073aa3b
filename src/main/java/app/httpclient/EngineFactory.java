package app.httpclient;

import kotlin.jvm.functions.Function1;

/**
 * Engines should implement this factory interface.
 */
public interface EngineFactory {

    /**
     * Each call returns an engine configured by the given block.
     */
    public HttpClientEngine create(Function1 block);
}

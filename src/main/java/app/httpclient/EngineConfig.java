/*
 * Holds settings for engines: a parallelism count that defaults to 4 and a proxy that starts null.
 */
package app.httpclient;

import java.net.Proxy;

/**
 * Configuration class for all engines.
 */
public abstract class EngineConfig {
    private int parallelism = 4;
    private Proxy proxy;


    public final Proxy getProxy() {
        return this.proxy;
    }


    public final int getParallelism() {
        return this.parallelism;
    }
}

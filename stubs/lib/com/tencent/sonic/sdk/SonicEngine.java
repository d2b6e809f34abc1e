/*
 * Stand-in for the Sonic SDK (an offline-cache engine for WebViews) that no registry serves here: a small
 * working replacement written from this app's calls, not the vendor's code. See README.md, "Stand-ins".
 */
package com.tencent.sonic.sdk;

/** The process-wide engine that creates one session per page. */
public class SonicEngine {
    private static SonicEngine sInstance;
    private final SonicRuntime runtime;

    private SonicEngine(SonicRuntime runtime) {
        this.runtime = runtime;
    }

    public static synchronized boolean isGetInstanceAllowed() {
        return sInstance != null;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (sInstance == null) {
            sInstance = new SonicEngine(runtime);
        }
        return sInstance;
    }

    public static synchronized SonicEngine getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("SonicEngine.createInstance() must be called first");
        }
        return sInstance;
    }

    public SonicRuntime getRuntime() {
        return runtime;
    }

    public SonicSession createSession(String url, SonicSessionConfig config) {
        runtime.log(SonicSession.TAG, android.util.Log.INFO, "create session for " + url);
        return new SonicSession(url, config, runtime);
    }
}

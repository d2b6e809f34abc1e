/*
 * Stand-in for the Sonic SDK (an offline-cache engine for WebViews) that no registry serves here: a small
 * working replacement written from this app's calls, not the vendor's code. See README.md, "Stand-ins".
 */
package com.tencent.sonic.sdk;

import android.content.Context;

/** What the host app hands the engine: its context and a log. */
public abstract class SonicRuntime {
    private final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** level is one of android.util.Log's priorities. */
    public abstract void log(String tag, int level, String message);
}

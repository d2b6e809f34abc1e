/*
 * Stand-in for the Sonic SDK (an offline-cache engine for WebViews) that no registry serves here: a small
 * working replacement written from this app's calls, not the vendor's code. See README.md, "Stand-ins".
 */
package com.tencent.sonic.sdk;

import android.content.Intent;

import java.io.InputStream;

/** One fetch of a session's page. */
public abstract class SonicSessionConnection {
    protected final SonicSession session;
    protected final Intent intent;

    public SonicSessionConnection(SonicSession session, Intent intent) {
        this.session = session;
        this.intent = intent;
    }

    /** Opens the page and returns an HTTP status: 200 when getResponseStream() holds it. */
    public abstract int connect();

    public abstract InputStream getResponseStream();

    public abstract void disconnect();
}

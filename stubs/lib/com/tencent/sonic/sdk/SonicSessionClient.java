/*
 * Stand-in for the Sonic SDK (an offline-cache engine for WebViews) that no registry serves here: a small
 * working replacement written from this app's calls, not the vendor's code. See README.md, "Stand-ins".
 */
package com.tencent.sonic.sdk;

/** The WebView side of a session: the session asks it to load, and it asks the session for resources. */
public abstract class SonicSessionClient {
    private SonicSession session;

    void bindSession(SonicSession session) {
        this.session = session;
    }

    /** The WebView is ready: the session looks for its page and has it loaded. */
    public boolean clientReady() {
        return session != null && session.onClientReady();
    }

    /** A WebResourceResponse when the session holds the page for url, else null. */
    public Object requestResource(String url) {
        return session == null ? null : session.onClientRequestResource(url);
    }

    public void pageFinish(String url) {
        if (session != null) {
            session.onClientPageFinished(url);
        }
    }

    public abstract void loadUrl(String url);

    public abstract void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl);
}

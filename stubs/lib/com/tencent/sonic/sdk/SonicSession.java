/*
 * Stand-in for the Sonic SDK (an offline-cache engine for WebViews) that no registry serves here: a small
 * working replacement written from this app's calls, not the vendor's code. See README.md, "Stand-ins".
 */
package com.tencent.sonic.sdk;

import android.content.Intent;
import android.util.Log;
import android.webkit.WebResourceResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** One page: finds it in the caches or through its connection and serves it to its client. */
public class SonicSession {
    static final String TAG = "SonicSession";

    private final String url;
    private final SonicSessionConfig config;
    private final SonicRuntime runtime;
    private SonicSessionClient client;
    private String pendingPage;
    private boolean destroyed;

    SonicSession(String url, SonicSessionConfig config, SonicRuntime runtime) {
        this.url = url;
        this.config = config;
        this.runtime = runtime;
    }

    public String getCurrentUrl() {
        return url;
    }

    public boolean bindClient(SonicSessionClient client) {
        if (destroyed || this.client != null || client == null) {
            return false;
        }
        this.client = client;
        client.bindSession(this);
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return client;
    }

    boolean onClientReady() {
        if (destroyed || client == null) {
            return false;
        }
        // This stub looks up the cache and, failing that, fetches the page synchronously on the
        // calling thread once the client is ready. The Sonic SDK instead starts loading the page
        // on its own worker thread when the session is created.
        String page = SonicCacheInterceptor.findCacheData(config.cacheInterceptor, this);
        if (page == null) {
            page = fetchPage();
        }
        runtime.log(TAG, Log.INFO, (page == null ? "no page, plain load of " : "page ready for ") + url);
        if (page != null && !config.supportLocalServer) {
            client.loadDataWithBaseUrl(url, page, "text/html", "utf-8", url);
            return true;
        }
        pendingPage = page;
        client.loadUrl(url);
        return true;
    }

    /** The page is served once, to the WebView's request for the session URL (fragments aside). */
    Object onClientRequestResource(String requestUrl) {
        if (pendingPage == null || requestUrl == null || !withoutFragment(url).equals(withoutFragment(requestUrl))) {
            return null;
        }
        byte[] page = pendingPage.getBytes(StandardCharsets.UTF_8);
        pendingPage = null;
        return new WebResourceResponse("text/html", "utf-8", new ByteArrayInputStream(page));
    }

    void onClientPageFinished(String finishedUrl) {
        runtime.log(TAG, Log.INFO, "page finished: " + finishedUrl);
    }

    public void destroy() {
        destroyed = true;
        pendingPage = null;
        if (client != null) {
            client.bindSession(null);
            client = null;
        }
    }

    private String fetchPage() {
        if (config.connectionInterceptor == null) {
            return null;
        }
        SonicSessionConnection connection = config.connectionInterceptor.getConnection(this, new Intent());
        if (connection == null) {
            return null;
        }
        try {
            if (connection.connect() != 200) {
                return null;
            }
            InputStream in = connection.getResponseStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            runtime.log(TAG, Log.ERROR, "fetch failed: " + e);
            return null;
        } finally {
            connection.disconnect();
        }
    }

    private static String withoutFragment(String s) {
        int hash = s.indexOf('#');
        return hash < 0 ? s : s.substring(0, hash);
    }
}

/*
 * Stand-in for the Sonic SDK (an offline-cache engine for WebViews) that no registry serves here: a small
 * working replacement written from this app's calls, not the vendor's code. See README.md, "Stand-ins".
 */
package com.tencent.sonic.sdk;

/** A chain of caches: one that has no page for the session hands it to the next. */
public abstract class SonicCacheInterceptor {
    private final SonicCacheInterceptor next;

    public SonicCacheInterceptor(SonicCacheInterceptor next) {
        this.next = next;
    }

    /** The cached page of the session, or null. */
    public abstract String getCacheData(SonicSession session);

    static String findCacheData(SonicCacheInterceptor interceptor, SonicSession session) {
        for (SonicCacheInterceptor i = interceptor; i != null; i = i.next) {
            String data = i.getCacheData(session);
            if (data != null) {
                return data;
            }
        }
        return null;
    }
}

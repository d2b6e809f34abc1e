/*
 * Stand-in for the Sonic SDK (an offline-cache engine for WebViews) that no registry serves here: a small
 * working replacement written from this app's calls, not the vendor's code. See README.md, "Stand-ins".
 */
package com.tencent.sonic.sdk;

/** Engine-wide settings; the app takes the defaults. */
public class SonicConfig {
    public static class Builder {
        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}

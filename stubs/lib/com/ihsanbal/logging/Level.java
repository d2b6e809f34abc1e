/*
 * Stand-in for the LoggingInterceptor library, which no registry serves here. See README.md, "Stand-ins".
 */
package com.ihsanbal.logging;

/** NONE logs nothing; BASIC logs each request line and its response status. */
public enum Level {
    NONE,
    BASIC
}

/*
 * Holds a single mutable success flag, which is true by default.
 */
package com.garnevia.xajy.utils

data class NetWorkState(
        var isSuccess: Boolean = true
)

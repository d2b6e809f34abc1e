/*
 * Holds paging query values as strings; defaults are page 1, platform 1, size 10.
 */
package com.garnevia.xajy.bean

data class IndexOrderRequest(val page: String = "1", val platform: String = "1", val size: String = "10")

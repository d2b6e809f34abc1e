/*
 * Pairs a required type string with a required resource ID string.
 */
package com.garnevia.xajy.bean

data class IndexRequest(val type: String, val resourceid: String)

/*
 * Wraps the single phone string, the only value this request carries.
 */
package com.garnevia.xajy.bean

data class SendSmsRequest(val phone: String)

/*
 * Groups phone, password, nick and verityCode, all required non-null strings.
 */
package com.garnevia.xajy.bean

data class RegisterRequest(val phone: String, val password: String, val nick: String, val verityCode: String)

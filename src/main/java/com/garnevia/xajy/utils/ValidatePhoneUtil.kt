/*
 * Checks a string against a mobile number pattern: an optional +86, 86 or 0086 prefix, then one of
 * the listed three-digit prefixes, then eight digits.
 */
package com.garnevia.xajy.utils

import java.util.regex.Pattern

class ValidatePhoneUtil {
    companion object {
        /**正则表达式校驗手機號碼**/
        const val MOBILE_NUM_REGEX =
            "(\\+86|86|0086)?(13[0-9]|17[0-9]|15[0-35-9]|14[57]|173|18[0-9]|19[0-9]|16[0-9])\\d{8}"

        /**校验是否是正确号码**/
        fun isMobile(str: String): Boolean {
            val pattern = Pattern.compile(MOBILE_NUM_REGEX)
            val matcher = pattern.matcher(str)
            // matches() needs the whole string to fit, so "13812345678" passes but "12012345678"
            // fails.
            return matcher.matches()
        }
    }
}

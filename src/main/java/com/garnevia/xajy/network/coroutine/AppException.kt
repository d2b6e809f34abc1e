/*
 * Carries an error code, message and log text. It is built either directly or from a NetworkError
 * entry together with its cause.
 */
package com.garnevia.xajy.network.coroutine

class AppException : Exception {

    var errCode: Int//错误码
    var errorMsg: String//错误信息
    var errorLog: String? = null//错误信息日志

    constructor(errCode: Int, errorMsg: String = "请求失败，请稍后再试", errorLog: String? = "") : super(errorMsg) {
        this.errorMsg = errorMsg
        this.errCode = errCode
        this.errorLog = errorLog ?: errorMsg
    }

    /**
     * There is no super call here, so the inherited getMessage() stays null for this form.
     */
    constructor(error: NetworkError, e: Throwable?) {
        errCode = error.key
        errorMsg = error.value
        errorLog = e?.message
    }
}

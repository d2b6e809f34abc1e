/*
 * Turns any throwable raised during a network call into an AppException, so callers handle one
 * error type carrying a NetworkError code and message.
 */
package com.garnevia.xajy.network.coroutine

import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.net.ConnectException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException

object ExceptionHandler {

    fun handleException(e: Throwable?): AppException {
        // The cases are checked top to bottom. An existing AppException passes through unchanged,
        // and null or any unlisted type falls to UNKNOWN with a null log. HttpException, raised
        // for non-2xx responses, is grouped with connection failures, and UnknownHostException is
        // grouped with the timeouts.
        return when (e) {
            is HttpException -> AppException(NetworkError.NETWORK_ERROR, e)
            is JsonParseException, is JSONException, is ParseException, is MalformedJsonException -> AppException(NetworkError.PARSE_ERROR, e)
            is ConnectException -> AppException(NetworkError.NETWORK_ERROR, e)
            is javax.net.ssl.SSLException -> AppException(NetworkError.SSL_ERROR, e)
            is ConnectTimeoutException -> AppException(NetworkError.TIMEOUT_ERROR, e)
            is java.net.SocketTimeoutException -> AppException(NetworkError.TIMEOUT_ERROR, e)
            is java.net.UnknownHostException -> AppException(NetworkError.TIMEOUT_ERROR, e)
            is AppException -> e
            else -> AppException(NetworkError.UNKNOWN, e)
        }
    }

}

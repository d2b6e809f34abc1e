/*
 * Tests the two network stacks without a server. For the coroutine side, it checks how exceptions
 * map to `NetworkError` codes and messages, how responses fill a `ResultState` `LiveData`, and
 * what toast a failed request shows. For the RxJava side, it checks the shared Retrofit setup and
 * how `RxObserver` forwards values and turns each error kind into a toast.
 */
package com.garnevia.xajy.network

import android.net.ParseException
import androidx.lifecycle.MutableLiveData
import appstart.idleUntil
import com.garnevia.xajy.network.coroutine.AppException
import com.garnevia.xajy.network.coroutine.BaseResponse
import com.garnevia.xajy.network.coroutine.BaseTaskResponse
import com.garnevia.xajy.network.coroutine.ExceptionHandler
import com.garnevia.xajy.network.coroutine.NetworkApi
import com.garnevia.xajy.network.coroutine.NetworkError
import com.garnevia.xajy.network.coroutine.ResultState
import com.garnevia.xajy.network.coroutine.paresException
import com.garnevia.xajy.network.coroutine.paresResult
import com.garnevia.xajy.network.coroutine.paresVideoResult
import com.garnevia.xajy.network.interceptor.HeaderInterceptor
import com.garnevia.xajy.network.rxjava.ApiException
import com.garnevia.xajy.network.rxjava.BaseVideoResponse
import com.garnevia.xajy.network.rxjava.RxObserver
import com.garnevia.xajy.network.rxjava.RxjavaNetManager
import com.garnevia.xajy.viewmodels.RegisterViewModel
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import com.ihsanbal.logging.LoggingInterceptor
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class NetworkPartsTest {
    /**
     * A 500 response with an empty body, shared by both error tables.
     */
    private val httpError = HttpException(Response.error<Any>(500, ResponseBody.create(null, "")))

    @Test
    fun exceptionHandlerMapsEachTypeToItsNetworkError() {
        // `UnknownHostException` counts as a timeout in this table, while `RxObserver` further
        // down shows it with its network message.
        val cases = listOf(
            httpError to NetworkError.NETWORK_ERROR,
            JsonParseException("x") to NetworkError.PARSE_ERROR,
            JSONException("x") to NetworkError.PARSE_ERROR,
            ParseException("x") to NetworkError.PARSE_ERROR,
            MalformedJsonException("x") to NetworkError.PARSE_ERROR,
            ConnectException() to NetworkError.NETWORK_ERROR,
            SSLException("x") to NetworkError.SSL_ERROR,
            ConnectTimeoutException() to NetworkError.TIMEOUT_ERROR,
            SocketTimeoutException() to NetworkError.TIMEOUT_ERROR,
            UnknownHostException() to NetworkError.TIMEOUT_ERROR,
            IllegalStateException() to NetworkError.UNKNOWN,
            null to NetworkError.UNKNOWN,
        )
        // `key` must become the error code and `value` the message, for each case including null.
        for ((exception, error) in cases) {
            val mapped = ExceptionHandler.handleException(exception)
            assertEquals("$exception", error.key, mapped.errCode)
            assertEquals(error.value, mapped.errorMsg)
        }
        val own = AppException(7, "own")
        // An `AppException` is already mapped, so the same instance is returned unchanged.
        assertSame(own, ExceptionHandler.handleException(own))
    }

    @Test
    fun resultParsersSetSuccessOrError() {
        val state = MutableLiveData<ResultState<String>>()
        // Code 0 is success, so the payload is posted as `Success`. Code 5 becomes an `Error`
        // carrying 5 and the server's message.
        state.paresResult(BaseResponse(0, "ok", "data"))
        assertEquals(ResultState.Success("data"), state.value)
        state.paresResult(BaseResponse(5, "refused", "data"))
        val refused = (state.value as ResultState.Error).error
        assertEquals(5 to "refused", refused.errCode to refused.errorMsg)
        state.paresException(SocketTimeoutException())
        assertEquals(NetworkError.TIMEOUT_ERROR.key, (state.value as ResultState.Error).error.errCode)

        // A video response counts as successful only when `getConfigResult` is set. Without it the
        // error code is -1.
        state.paresVideoResult(BaseVideoResponse<String>().apply { getConfigResult = "config" })
        assertEquals(ResultState.Success("config"), state.value)
        state.paresVideoResult(BaseVideoResponse<String>())
        assertEquals(-1, (state.value as ResultState.Error).error.errCode)

        // The two response types use opposite success codes: `BaseResponse` succeeds on 0,
        // `BaseTaskResponse` on 1.
        assertTrue(BaseResponse(0, "", "").isSucces() && !BaseResponse(1, "", "").isSucces())
        assertTrue(BaseTaskResponse(1, "", "").isSucces() && !BaseTaskResponse(0, "", "").isSucces())
    }

    @Test
    fun coroutineRequestToastsTheMappedErrorWhenTheServerIsUnreachable() {
        // `getOkHttpClient` is private, so it is reached by reflection on the object's singleton
        // `INSTANCE`.
        val client = NetworkApi::class.java.getDeclaredMethod("getOkHttpClient").apply { isAccessible = true }
            .invoke(NetworkApi.INSTANCE) as OkHttpClient
        assertEquals(30_000, client.readTimeoutMillis())
        // This changes the global base URL for the rest of the run. `ApiServerTest` subclasses set
        // it again in their `@BeforeClass`.
        RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:9")
        val viewModel = RegisterViewModel()
        viewModel.getPhone().set("13900000009")
        viewModel.sendSmsCode()
        // The failed connection must reach the user as the network-error toast.
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == NetworkError.NETWORK_ERROR.value })
        // On failure, the status `LiveData` is never posted to and stays null.
        assertEquals(null, viewModel.sendSmsStatus.value)
    }

    @Test
    fun rxjavaNetManagerBuildsOneRetrofitWithRxGsonAndInterceptors() {
        val manager = RxjavaNetManager.getInstance()
        assertSame(manager, RxjavaNetManager.getInstance())
        val retrofit = manager.getmRetrofit()
        assertTrue(retrofit.callAdapterFactories().any { it is RxJava2CallAdapterFactory })
        assertTrue(retrofit.converterFactories().any { it is GsonConverterFactory })
        val client = retrofit.callFactory() as OkHttpClient
        // Logging comes first, then headers. The list order is the order OkHttp runs the
        // interceptors.
        assertEquals(listOf(LoggingInterceptor::class.java, HeaderInterceptor::class.java), client.interceptors().map { it.javaClass })
        assertEquals(30_000, client.readTimeoutMillis())
    }

    @Test
    fun rxObserverPassesValuesOnAndToastsEachErrorKind() {
        val values = mutableListOf<String?>()
        val errors = mutableListOf<Throwable>()
        val observer = object : RxObserver<String>() {
            override fun onRequestSuccess(t: String?) {
                values += t
            }

            override fun onRequestError(throwable: Throwable) {
                errors += throwable
            }
        }
        // Calling through reflection gets past Kotlin's typing, so that null and a non-String
        // value can be handed to `onNext`.
        val onNext = RxObserver::class.java.getMethod("onNext", Any::class.java)
        observer.onNext("value")
        onNext.invoke(observer, null)
        onNext.invoke(observer, 5)
        // Null is passed on as a value, while the `Int` 5 is dropped without an exception.
        assertEquals(listOf("value", null), values)

        // An `ApiException` shows the server's own message. The other kinds show fixed texts.
        val cases = listOf(
            ApiException(3, "server says no") to "server says no",
            UnknownHostException() to "网络异常",
            JsonSyntaxException("x") to "数据解析异常",
            SocketTimeoutException() to "连接超时",
            ConnectException() to "网络异常",
            httpError to "网络异常",
        )
        for ((error, toast) in cases) {
            // The reset makes the latest toast come from this error alone.
            ShadowToast.reset()
            observer.onError(error)
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
        ShadowToast.reset()
        observer.onError(IllegalStateException())
        assertEquals(0, ShadowToast.shownToastCount())
        // The unhandled `IllegalStateException` shows no toast but still reaches `onRequestError`,
        // which makes the count one more than the table.
        assertEquals(cases.size + 1, errors.size)
    }
}

/*
 * Stand-in for the LoggingInterceptor library, which no registry serves here: a small working OkHttp
 * interceptor written from this app's calls. See README.md, "Stand-ins".
 */
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the builder's headers and query parameters to every request and logs it at the builder's level. */
public class LoggingInterceptor implements Interceptor {
    private static final String TAG = "LoggingI";
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        HttpUrl.Builder url = original.url().newBuilder();
        for (Map.Entry<String, String> query : builder.queries.entrySet()) {
            url.addQueryParameter(query.getKey(), query.getValue());
        }
        Request.Builder request = original.newBuilder().url(url.build());
        for (Map.Entry<String, String> header : builder.headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        Request sent = request.build();
        if (builder.level == Level.NONE) {
            return chain.proceed(sent);
        }
        Log.println(builder.type, TAG, "--> " + sent.method() + " " + sent.url());
        long start = System.nanoTime();
        Response response = chain.proceed(sent);
        Log.println(builder.type, TAG, "<-- " + response.code() + " " + sent.url()
                + " (" + (System.nanoTime() - start) / 1_000_000 + " ms)");
        return response;
    }

    public static class Builder {
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> queries = new LinkedHashMap<>();
        private Level level = Level.BASIC;
        private int type = Log.DEBUG;

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /** type is one of android.util.Log's priorities. */
        public Builder log(int type) {
            this.type = type;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Builder addQueryParam(String name, String value) {
            queries.put(name, value);
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}

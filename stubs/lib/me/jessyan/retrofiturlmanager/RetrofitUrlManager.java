/*
 * Stand-in for RetrofitUrlManager, which no registry serves here: a small working replacement written from
 * this app's calls. See README.md, "Stand-ins".
 */
package me.jessyan.retrofiturlmanager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Swaps scheme, host and port of every request for the global domain, once one is set. */
public class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private volatile HttpUrl globalDomain;

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(pointAtDomain(chain.request())));
    }

    /** Runs and tests point the app at a server on this machine with this, e.g. http://127.0.0.1:8080. */
    public void setGlobalDomain(String url) {
        globalDomain = HttpUrl.get(url);
    }

    private Request pointAtDomain(Request request) {
        HttpUrl domain = globalDomain;
        if (domain == null) {
            return request;
        }
        HttpUrl url = request.url().newBuilder().scheme(domain.scheme()).host(domain.host()).port(domain.port()).build();
        return request.newBuilder().url(url).build();
    }
}

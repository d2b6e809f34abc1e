/*
 * Builds the Retrofit instance shared by the network layer. It uses a fixed base URL, RxJava2 call
 * adapters and Gson conversion on top of an OkHttpClient created once in the constructor. The
 * client logs at BASIC level, retries failed connections, applies a 30-second connect, write and
 * read timeout, and adds HeaderInterceptor after the logging interceptor. On devices below Android
 * Q it installs an SSL socket factory backed by DelegatingTrustManager, which forwards all
 * certificate checks to the platform's default X509TrustManager. Subclasses such as
 * RxjavaNetManager get the built instance through the protected mRetrofit field.
 */
package com.garnevia.xajy.network.rxjava;

import android.os.Build;
import android.util.Log;

import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.garnevia.xajy.network.interceptor.HeaderInterceptor;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitConfig {
    protected Retrofit mRetrofit;
    /**
     * Measured in milliseconds: 30 * 1000 is 30 000 ms, which is 30 seconds, and every timeout
     * below passes TimeUnit.MILLISECONDS.
     */
    private static final long TIMEOUT = 30 * 1000;

    public RetrofitConfig() {
        // The client has to be ready before Retrofit is built, so createOkHttpClient runs here,
        // during construction.
        mRetrofit = new Retrofit.Builder().baseUrl("https://api.example/resource-api/resource/").client(createOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public Retrofit getmRetrofit() {
        return mRetrofit;
    }

    /**
     * Replaces the instance built in the constructor. Code that already copied the old reference
     * keeps using it.
     */
    public void setmRetrofit(Retrofit mRetrofit) {
        this.mRetrofit = mRetrofit;
    }

    private OkHttpClient createOkHttpClient() {
        // Created on every API level, although it is only installed below Q. Building it looks up
        // the platform trust manager and can throw IllegalStateException, which would abort this
        // constructor.
        DelegatingTrustManager trust = new DelegatingTrustManager();
        synchronized (this) {
            final OkHttpClient.Builder client = new OkHttpClient().newBuilder();
            LoggingInterceptor loggingInterceptor = new LoggingInterceptor.Builder()
                    .setLevel(Level.BASIC)
                    .log(Log.VERBOSE)
                    .build();
            // Interceptors run in the order they are added, so the logging interceptor runs before
            // HeaderInterceptor and sits outside it.
            client.addInterceptor(loggingInterceptor)
                    .retryOnConnectionFailure(true)
                    .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                    .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                    .addInterceptor(new HeaderInterceptor());
            // On Q and above no socket factory is set, and OkHttp keeps its own default TLS setup.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                SSLSocketFactory factory = sslSocketFactory(trust);
                // A null factory, meaning SSLContext setup failed, leaves the builder's default
                // factory in place rather than failing the build.
                if (factory != null) {
                    client.sslSocketFactory(factory, trust);
                }
            }
            return client.build();
        }
    }

    /**
     * Returns a socket factory whose certificate checks go through the given trust manager, or
     * null if the SSL context cannot be created or initialised. The stack trace is printed in that
     * case.
     */
    SSLSocketFactory sslSocketFactory(DelegatingTrustManager trust) {
        try {
            // A null key-manager array in init means no client certificate is offered, and the
            // SecureRandom seeds the handshake.
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{trust}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Implements X509TrustManager by passing every call to the platform's default trust manager,
     * so OkHttp can be handed both the factory and a matching X509TrustManager.
     */
    class DelegatingTrustManager implements X509TrustManager {

        /**
         * Resolved once per instance, when the object is constructed.
         */
        private final X509TrustManager delegate = platformTrustManager();

        private X509TrustManager platformTrustManager() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system's default trusted certificates.
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (NoSuchAlgorithmException | KeyStoreException e) {
                throw new IllegalStateException(e);
            }
            // Reached only when the factory returns no X509TrustManager at all. Like the lookup
            // errors above, it surfaces as an IllegalStateException when the object is
            // constructed.
            throw new IllegalStateException("No X509TrustManager available");
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            delegate.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Throws CertificateException when the platform rejects the server chain, which makes
            // the TLS handshake fail.
            delegate.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return delegate.getAcceptedIssuers();
        }
    }
}

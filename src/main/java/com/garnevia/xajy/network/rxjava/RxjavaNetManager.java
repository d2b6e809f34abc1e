/*
 * Process-wide network manager that inherits the configured Retrofit instance from RetrofitConfig.
 * It also keeps a Gson instance. Three private helpers subscribe a request on the io scheduler,
 * deliver results on the Android main thread, and map each response before passing it to the given
 * Observer. Two of them unwrap a response envelope: they throw ApiException on a failing code and
 * replace a null payload with an empty string. The third passes a BaseVideoResponse through
 * unchanged.
 */
package com.garnevia.xajy.network.rxjava;

import com.garnevia.xajy.network.coroutine.BaseTaskResponse;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求的封装
 */
public class RxjavaNetManager extends RetrofitConfig{
    /**
     * Created lazily by initClient, and held for the life of the process once created.
     */
    private static RxjavaNetManager mInstance;
    private Gson mGson;

    /**
     * The first check skips locking once the instance exists. The second check, inside the class
     * lock, stops two threads that both saw null from each building their own instance.
     */
    public static RxjavaNetManager initClient(){
        if (null == mInstance) {
            synchronized (RxjavaNetManager.class) {
                if (null == mInstance) {
                    mInstance = new RxjavaNetManager();
                }
            }
        }
        return mInstance;
    }

    public static RxjavaNetManager getInstance(){
        return initClient();
    }

    /**
     * The implicit RetrofitConfig constructor runs first, so the OkHttpClient and Retrofit are
     * already built by the time mGson is set.
     */
    private RxjavaNetManager() {
        mGson = new Gson();
    }

    private <T> void subscribe(Observable<BaseResponse<T>> call, Observer observer) {
        // observeOn comes before map, so the code check and unwrapping run on the main thread, and
        // so does the Observer.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(res -> {
                    // For BaseResponse, a code of 0 means success. A code of 5, for example,
                    // becomes ApiException(5, message), which goes to the observer's onError. With
                    // RxObserver that shows the message as a toast.
                    if (res != null && res.getRspCode() != 0) {
                        throw new ApiException(res.getRspCode(), res.getRspMsg());
                    }
                    // Emits the payload, or an empty string when it is null. An RxObserver typed
                    // to a non-String payload can then hit a ClassCastException, which
                    // RxObserver.onNext turns into onRequestSuccess(null).
                    return res.getData() == null ? "" : res.getData();
                }).subscribe(observer);
    }

    private <T> void subscribe2(Observable<BaseTaskResponse<T>> call, Observer observer) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(res -> {
                    // Same unwrapping as subscribe, but BaseTaskResponse counts code 1 as success,
                    // and any other code, including 0, becomes an ApiException.
                    if (res != null && res.getRspCode() != 1) {
                        throw new ApiException(res.getRspCode(), res.getRspMsg());
                    }
                    return res.getData() == null ? "" : res.getData();
                }).subscribe(observer);
    }

    /**
     * No code check or unwrapping happens here: the whole BaseVideoResponse reaches the observer,
     * and the caller reads getGetConfigResult.
     */
    private <T> void subscribe3(Observable<BaseVideoResponse> call, Observer observer) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(res -> {
                    return res;
                }).subscribe(observer);
    }
}

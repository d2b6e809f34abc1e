/*
 * RxJava Observer base for network calls that reduces the callbacks to two abstract hooks.
 * Non-null items go to onRequestSuccess. Errors first show a short toast chosen by exception type,
 * then always go to onRequestError. onSubscribe and onComplete do nothing, so subclasses cannot
 * dispose the subscription through this class.
 */
package com.garnevia.xajy.network.rxjava;

import com.google.gson.JsonSyntaxException;
import com.garnevia.xajy.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class RxObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull T t) {
        // A null item is silently ignored, and neither hook is called.
        if (t != null) {
            try {
                onRequestSuccess(t);
            } catch (ClassCastException e) {
                onRequestSuccess(null);
            }
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // A null throwable returns early, so onRequestError is not called.
        if (e == null) {
            return;
        }
        // ApiException shows its own message. The network and parsing types listed below each show
        // a fixed text, and any other throwable shows no toast.
        if (e instanceof ApiException) {
            ToastUtils.showShortToast(e.getMessage());
        } else {
            if (e instanceof UnknownHostException) {
                ToastUtils.showShortToast("网络异常");
            } else if (e instanceof JsonSyntaxException) {
                ToastUtils.showShortToast("数据解析异常");
            } else if (e instanceof SocketTimeoutException) {
                ToastUtils.showShortToast("连接超时");
            } else if (e instanceof ConnectException) {
                ToastUtils.showShortToast("网络异常");
            } else if (e instanceof HttpException) {
                //HTTP错误
                ToastUtils.showShortToast("网络异常");
            }
        }
        // Called after any toast, whatever the exception type.
        onRequestError(e);
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onRequestError(Throwable throwable);

    protected abstract void onRequestSuccess(T t);
}

/*
 * Generic holder for a response whose payload sits in a single GetConfigResult property.
 */
package com.garnevia.xajy.network.rxjava;

public class BaseVideoResponse <T>{
    private T GetConfigResult;

    public T getGetConfigResult() {
        return GetConfigResult;
    }

    public void setGetConfigResult(T getConfigResult) {
        GetConfigResult = getConfigResult;
    }
}

/*
 * Empty interface with no request methods declared.
 */
package com.garnevia.xajy.network.rxjava;

public interface RetrefitApi {
}

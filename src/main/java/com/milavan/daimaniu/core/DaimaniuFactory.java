/*
 * Lazily creates one HttpClient and hands out the single HttpApi it produces, stored in a static
 * field for later calls.
 */
package com.milavan.daimaniu.core;

import com.milavan.daimaniu.model.http.HttpApi;
import com.milavan.daimaniu.model.http.HttpClient;

public class DaimaniuFactory {
    private static final Object WATCH_DOG = new Object();

    private static HttpApi sInstance;

    public static HttpClient daimaniuClient;

    private DaimaniuFactory(){}

    /**
     * 获取Daimaniu实例，单例，保证不会多次new
     */
    public static HttpApi getDaimaniu() {
        // Locking on WATCH_DOG turns the null check and the creation into one step, so concurrent
        // first calls build only one client.
        synchronized (WATCH_DOG) {
            if (sInstance == null) {
                daimaniuClient = new HttpClient();
                sInstance = daimaniuClient.getDaimaniu();
            }
            return sInstance;
        }
    }
}

/*
 * Stand-in for the lock SDK's ThreadPool (com.ttlock.bl.sdk is not served): one shared executor.
 */
package com.ttlock.bl.sdk.service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {

    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static ExecutorService getThreadPool() {
        return POOL;
    }
}

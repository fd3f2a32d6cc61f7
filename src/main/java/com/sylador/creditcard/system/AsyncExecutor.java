package com.sylador.creditcard.system;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The worker threads that run the requests (RequestTask) off the UI thread.
 */
public class AsyncExecutor {
    private static AsyncExecutor instance;

    public final Executor executor = Executors.newCachedThreadPool();

    private AsyncExecutor() {
    }

    public static synchronized AsyncExecutor getInstance() {
        if (instance == null) {
            instance = new AsyncExecutor();
        }
        return instance;
    }
}

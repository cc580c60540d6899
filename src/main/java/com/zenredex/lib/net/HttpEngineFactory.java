/*
 * Builds OkHttpEngine instances that all share one lazily created OkHttpClient and post their
 * callbacks to a main-looper Handler.
 */
package com.zenredex.lib.net;

import android.os.Handler;
import android.os.Looper;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.hjq.gson.factory.GsonFactory;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public abstract class HttpEngineFactory {

    public static OkHttpEngine create() {
        OkHttpEngine engine = new OkHttpEngine();
        // Only the side effect matters here; the returned Gson is discarded.
        GsonFactory.getSingletonGson();

        // 主线程 handler
        engine.handler = new Handler(Looper.getMainLooper());

        // Double-checked locking: the volatile sharedClient lets the unlocked read see a fully
        // built client, and the second check stops two threads from each building one.
        if (OkHttpClientHelper.sharedClient == null) {
            // 防止多线程创建 OkHttpClient 对象
            synchronized (OkHttpClientHelper.class) {
                if (OkHttpClientHelper.sharedClient == null) {
                    // At most 8 calls run at once on the client, and at most 4 per host; further
                    // calls wait in the dispatcher's queue.
                    int maxRequestCount = 8;
                    Dispatcher dispatcher = new Dispatcher();
                    dispatcher.setMaxRequests(maxRequestCount);
                    dispatcher.setMaxRequestsPerHost(4);
                    OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
                    builder.dispatcher(dispatcher);
                    builder.addInterceptor(new ExceptionInterceptor());
                    builder.addInterceptor(new CustomLogInterceptor());
                    // 设置开启阿里监控
                    OkHttpClientHelper.sharedClient = TrackInstrument.trackOkHttpBuilder(builder);
                }
            }
        }

        engine.client = OkHttpClientHelper.sharedClient;

        return engine;
    }

    public static OkHttpEngine getEngine() {
        return create();
    }

    public static OkHttpEngine createEngine() {
        return create();
    }
}

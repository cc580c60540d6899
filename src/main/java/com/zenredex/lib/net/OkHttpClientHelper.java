/*
 * Holds process-wide OkHttpClient references; HttpEngineFactory fills sharedClient once.
 */
package com.zenredex.lib.net;

import okhttp3.OkHttpClient;

public abstract class OkHttpClientHelper {

    public static volatile OkHttpClient backupClient;

    public static volatile OkHttpClient sharedClient;
}

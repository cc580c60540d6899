/*
 * Sends one HTTP request described by an HttpRequest over a shared OkHttpClient and delivers the
 * outcome to a listener. Callers set request and listener, then call one send method (get,
 * postForm, postJson, postWithInterceptor or download). Each send method enqueues the call
 * asynchronously and returns the engine. On OkHttp callback threads, buildResponse turns each
 * result into an HttpResponse and dispatchResponse either feeds a model listener or posts
 * onResponse to handler. The volatile canceled flag, set by cancel, is read on those threads to
 * drop results and stop file writes, while downloads skip buildResponse and report each file to
 * downloadListener.
 */
package com.zenredex.lib.net;

import android.os.Handler;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.base.request.ModelRequestListener;
import chat.bithouse.kachi.biz.base.request.SimpleRequestListener;
import chat.bithouse.kachi.lib.log.Zlog;
import chat.bithouse.kachi.lib.utils.ThreadUtils;
import chat.bithouse.kachi.manager.TokenRefreshInterceptor;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.zenredex.lib.net.file.DownloadFile;
import com.zenredex.lib.net.request.HttpRequest;
import com.zenredex.lib.net.response.HttpResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

public class OkHttpEngine implements IHttpEngine {
    /**
     * For an AsyncRequestListener, dispatchResponse sets this to null once a response has been
     * handled.
     */
    public RequestListener listener;
    public DownloadListener downloadListener;
    /**
     * Set by HttpEngineFactory to a main-looper Handler; listener and download callbacks go
     * through it, except the model-listener calls in dispatchResponse.
     */
    public Handler handler;
    /**
     * Shared by all engines; postWithInterceptor derives a per-call client from it instead of
     * changing it.
     */
    public OkHttpClient client;
    /**
     * Holds only the most recently enqueued call, which is the one cancel() acts on.
     */
    public RealCall call;
    public HttpRequest request;

    /**
     * Written by cancel() on the caller's thread and read on OkHttp threads, hence volatile;
     * nothing resets it, so a canceled engine stays canceled.
     */
    public volatile boolean canceled;

    /**
     * Copies headers in iteration order and turns null values into empty strings, since OkHttp's
     * Headers.of throws on null or non-printable values. A deviceFingerprint key is matched
     * case-insensitively, and its value must hold only characters 0x20 to 0x7E. Example: an empty
     * fingerprint matches the pattern and is kept. Other keys are copied without this check.
     */
    public static LinkedHashMap sanitizeHeaders(Map<String, String> headers) {
        LinkedHashMap<String, String> safe = new LinkedHashMap<>();

        for (Map.Entry<String, String> entry : headers.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (value == null) {
                value = "";
            }

            // 含非可打印 ASCII 字符的 deviceFingerprint 不放进请求头，只记录日志
            if ("deviceFingerprint".equalsIgnoreCase(key) && !value.matches("^[\\x20-\\x7E]*$")) {
                Zlog.write("Head", "box id = " + value);
            } else {
                safe.put(key, value);
            }
        }
        return safe;
    }

    /**
     * Builds a GET to buildUrl() with headers from request.getParams(); a null map gives an empty
     * header set. The call is stored before enqueue so cancel() can reach it.
     */
    public OkHttpEngine get() {
        String urlString = buildUrl();
        HashMap headers = this.request.getParams();

        final Request request = new Request.Builder()
                .url(urlString)
                .headers(headers == null ? new Headers.Builder().build() : Headers.of(sanitizeHeaders(headers)))
                .get()
                .build();


        this.call = (RealCall) this.client.newCall(request);
        //请求加入调度
        this.call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                // Results that slip past this check are still dropped by the canceled flag in
                // dispatchResponse.
                if (((RealCall) call).isCanceled()) {
                    return;
                }
                HttpResponse res = buildResponse(response, null);
                dispatchResponse(res);
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                if (((RealCall) call).isCanceled()) {
                    return;
                }
                // With no response, buildResponse sets the code to -99999.
                HttpResponse res = buildResponse(null, exception);
                dispatchResponse(res);
            }
        });

        return this;
    }

    /**
     * Form fields come from request.getHeaders() and HTTP headers from request.getParams(). The
     * field map must be non-null, since keySet() is called on it directly.
     */
    public OkHttpEngine postForm() {
        String urlString = buildUrl();
        HashMap formParams = this.request.getHeaders();

        FormBody.Builder builder = new FormBody.Builder();
        for(Object o : formParams.keySet()) {
            //把参数添加到builder当中
            String key = (String)o;
            String value = (String)formParams.get(key);
            if (value == null) {
                value = "";
            }

            // A null field value was replaced above, so every field is sent, possibly as an empty
            // string.
            builder.add(key, value);
        }

        FormBody bodyFormData = builder.build();
        HashMap headers = this.request.getParams();

        final Request request = new Request.Builder()
                .url(urlString)
                .headers(headers == null ? new Headers.Builder().build() : Headers.of(sanitizeHeaders(headers)))
                .post(bodyFormData)
                .build();
        this.call = (RealCall) this.client.newCall(request);

        //请求加入调度
        this.call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (((RealCall) call).isCanceled()) {
                    return;
                }

                HttpResponse res = buildResponse(response, null);
                dispatchResponse(res);
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                if (((RealCall) call).isCanceled()) {
                    return;
                }
                HttpResponse res = buildResponse(null, exception);
                dispatchResponse(res);
            }
        });

        return this;
    }

    /**
     * Posts the string returned by request.getBaseUrl() as the JSON body to the URL from
     * buildUrl().
     */
    public OkHttpEngine postJson() {
        String urlString = buildUrl();

        // 处理body
        MediaType mediaTypeJson = null;
        // If parsing ever failed, mediaTypeJson would stay null and the body would be sent without
        // a Content-Type.
        try {
            mediaTypeJson = MediaType.Companion.get("application/json; charset=utf-8");
        } catch (IllegalArgumentException e) {
        }
        RequestBody body = RequestBody.create(mediaTypeJson,
                this.request.getBaseUrl());

        HashMap headers = this.request.getParams();

        final Request request = new Request.Builder()
                .url(urlString)
                .headers(headers == null ? new Headers.Builder().build() : Headers.of(sanitizeHeaders(headers)))
                .post(body)
                .build();

        this.call = (RealCall) this.client.newCall(request);

        //请求加入调度
        this.call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (((RealCall) call).isCanceled()) {
                    return;
                }

                HttpResponse res = buildResponse(response, null);
                dispatchResponse(res);
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                if (((RealCall) call).isCanceled()) {
                    return;
                }
                HttpResponse res = buildResponse(null, exception);
                dispatchResponse(res);
            }
        });

        return this;
    }

    /**
     * Sends the same request as postJson through a client derived from this.client. newBuilder
     * keeps the shared client's dispatcher, connection pool and interceptors, so the given
     * interceptor runs after them. The derived client serves this call only.
     */
    public OkHttpEngine postWithInterceptor(TokenRefreshInterceptor interceptor) {
        OkHttpClient.Builder builder = this.client.newBuilder();
        builder.addInterceptor(interceptor);

        // 设置开启阿里监控
        OkHttpClient client = TrackInstrument.trackOkHttpBuilder(builder);

        String urlString = buildUrl();

        // 处理body
        MediaType mediaTypeJson = null;
        try {
            mediaTypeJson = MediaType.Companion.get("application/json; charset=utf-8");
        } catch (IllegalArgumentException e) {
        }
        RequestBody body = RequestBody.create(mediaTypeJson,
                this.request.getBaseUrl());

        HashMap headers = this.request.getParams();

        final Request request = new Request.Builder()
                .url(urlString)
                .headers(headers == null ? new Headers.Builder().build() : Headers.of(sanitizeHeaders(headers)))
                .post(body)
                .build();

        this.call = (RealCall) client.newCall(request);

        //请求加入调度
        this.call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (((RealCall) call).isCanceled()) {
                    return;
                }

                HttpResponse res = buildResponse(response, null);
                dispatchResponse(res);
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                if (((RealCall) call).isCanceled()) {
                    return;
                }
                HttpResponse res = buildResponse(null, exception);
                dispatchResponse(res);
            }
        });

        return this;
    }

    /**
     * Enqueues one GET per DownloadFile in request.getMultipartParts(), taking URL and headers
     * from this.request each time. Only the last call stays in this.call, so cancel() aborts that
     * one directly, while the others stop through the canceled flag. Enqueueing also stops once
     * canceled is set.
     */
    public OkHttpEngine download() {
        for (DownloadFile file : (ArrayList<DownloadFile>) this.request.getMultipartParts()) {
            String urlString = buildUrl();
            HashMap headers = this.request.getParams();
            final Request request = new Request.Builder()
                    .url(urlString)
                    .headers(headers == null ? new Headers.Builder().build() : Headers.of(sanitizeHeaders(headers)))
                    .build();

            this.call = (RealCall) this.client.newCall(request);
            //请求加入调度
            this.call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // A non-2xx status reports failure and closes the response without creating
                    // the file.
                    boolean successful = response.isSuccessful();
                    if (!successful) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (downloadListener != null) {
                                    downloadListener.onDownloadFailed(file);
                                }
                            }
                        });
                        response.close();
                        return;
                    }

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });

                    // A cancel before reading closes the response and tells no listener.
                    if (canceled) {
                        response.close();
                        return;
                    }

                    InputStream inputStream = response.body().byteStream();
                    // 保存文件
                    FileOutputStream stream = null;
                    File outputFile = new File(file.filepath);
                    // Missing parent directories are created first, because FileOutputStream fails
                    // when the directory does not exist.
                    File dirFile = new File(outputFile.getParent());
                    if(!dirFile.exists()){
                        dirFile. mkdirs();
                    }
                    boolean ok = false;
                    try {
                        stream = new FileOutputStream(outputFile);
                        // Copies in 8 KB chunks, checking canceled after each write. A cancel
                        // therefore stops the copy within one chunk and leaves a partial file.
                        byte[] buf = new byte[8192];
                        int len;
                        response.body().contentLength();
                        while ((len = inputStream.read(buf)) != -1) {
                            stream.write(buf, 0, len);
                            if (canceled) {
                                break;
                            }
                        }
                        stream.flush();
                        // Reached only when the loop ends; any exception skips it and leaves ok
                        // false.
                        ok = true;
                    } catch (Exception e) {
                    } finally {
                        //关闭IO流
                        try {
                            if (stream != null) {
                                stream.close();
                            }
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        } catch (IOException e) {
                            // A failure while closing also counts as a failed download.
                            ok = false;
                        }
                    }
                    // A cancel during the copy suppresses both callbacks, even when ok is true.
                    if (canceled) {
                        return;
                    }
                    // 下载完成
                    if (ok) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (downloadListener != null) {
                                    downloadListener.onDownloadSucceeded(file);
                                }
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (downloadListener != null) {
                                    downloadListener.onDownloadFailed(file);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call call, IOException exception) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (downloadListener != null) {
                                downloadListener.onDownloadFailed(file);
                            }
                        }
                    });
                }
            });

            if (canceled) {
                break;
            }
        }
        return this;
    }

    /**
     * The code is -99999 when there is no response; otherwise it is the HTTP status, with its
     * message. string() reads and closes the body, whose text goes to request.parseResponse. Any
     * exception there sets the code to -99998 and leaves body unassigned. Example: a 200 whose
     * parse throws reaches dispatchResponse as -99998 and takes the non-200 path.
     */
    public HttpResponse buildResponse(Response response, IOException ex) {
        HttpResponse res = new HttpResponse();
        res.code = response != null ? response.code() : -99999;
        if (response != null) {
            res.message = response.message();
        } else if (ex != null) {
            ex.getMessage();
        }
        if (response != null && response.body() != null) {
            try {
                String body = response.body().string();
                res.body = this.request.parseResponse(body);
            } catch (Exception e) {
                res.code = -99998;
                e.getMessage();
            }
        }
        return res;
    }

    public void dispatchResponse(HttpResponse response) {
        if (this.canceled) {
            return;
        }

        // The listener is cast to SimpleRequestListener to reach its model listener, so an
        // AsyncRequestListener must be one.
        if (this.listener != null && this.listener instanceof AsyncRequestListener) {
            AsyncRequestListener listener = (AsyncRequestListener) this.listener;
            HttpRequest request = this.request;
            ModelRequestListener modelListener = ((SimpleRequestListener) listener).listener;
            if (modelListener != null) {
                if (request != null) {
                    int code = response.code;
                    String message = response.message;
                    Object body = response.body;
                    // Success needs HTTP 200 and a BizInfo with errno 0. Example: 200 with errno 5
                    // goes to dispatchResult as 5 with info.errmsg, and 200 with a non-BizInfo
                    // body goes out as -1 with an empty message.
                    if (code == 200) {
                        if (!(body instanceof BizInfo)) {
                            SimpleRequestListener.dispatchResult(modelListener, -1, "", null);
                        } else {
                            BizInfo info = (BizInfo) body;
                            int errno = info.errno;
                            if (errno != 0) {
                                SimpleRequestListener.dispatchResult(modelListener, errno, info.errmsg, info);
                            } else {
                                // onSuccess runs on the OkHttp callback thread. onData is then
                                // posted through ThreadUtils.
                                modelListener.onSuccess(info);
                                ThreadUtils.post(() -> modelListener.onData(info));
                            }
                        }
                    } else if (!(body instanceof BizInfo)) {
                        SimpleRequestListener.dispatchResult(modelListener, code, message, null);
                    } else {
                        SimpleRequestListener.dispatchResult(modelListener, code, message, (BizInfo) body);
                    }
                } else {
                    // With no request set, the result is reported as -1 with an empty message.
                    SimpleRequestListener.dispatchResult(modelListener, -1, "", null);
                }
            }
            this.call = null;
            // Clearing this makes the posted block below find null and skip onResponse, so an
            // async listener is not called twice.
            this.listener = null;
        }

        // The lambda reads this.listener and this.request when it runs on the main thread, not
        // when it is posted.
        handler.post(() -> {
            if (listener != null) {
                listener.onResponse(request, response);
            }
        });
    }

    public void cancel() {
        // The flag is set before the call is canceled so that callbacks already running see it; a
        // repeat cancel() changes nothing further.
        this.canceled = true;

        if (this.call != null && !this.call.isCanceled()) {
            this.call.cancel();
            this.toString();
        }
    }

    public String buildUrl() {
        // Rebuilt from the request's URI builder on each call, so request must be set first.
        return request.getUriBuilder().build().toString();
    }

    // Chainable set-up: newRequest(r).listener(l).enqueue() sends r as a GET.

    public OkHttpEngine newRequest(HttpRequest request) {
        // Callback threads read this field again in buildResponse and dispatchResponse, so
        // replacing it while a call is in flight changes how that call is parsed.
        this.request = request;
        return this;
    }

    public OkHttpEngine listener(RequestListener listener) {
        this.listener = listener;
        return this;
    }

    public OkHttpEngine enqueue() {
        return get();
    }

    /**
     * Same as enqueue: a GET.
     */
    public OkHttpEngine submit() {
        return get();
    }

    public OkHttpEngine execute(TokenRefreshInterceptor interceptor) {
        // Sends a JSON POST through a client that adds the given TokenRefreshInterceptor.
        return postWithInterceptor(interceptor);
    }
}

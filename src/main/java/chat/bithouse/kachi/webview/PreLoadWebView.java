/*
 * Preloads H5 pages into pooled SonicWebViews, one page at a time. loadUrl queues URLs in
 * urlCache. loadNextUrl starts the next one only when nothing is in flight (preloading) and fewer
 * than preloadLimit WebViews are held in webViewMap under their preload tags. Page-finish and
 * error callbacks clear the in-flight flag and pull the next URL. loadedMap makes the listener's
 * onPageFinished fire once per tag. Callers fetch a ready view with getWebView(tag) and free its
 * slot with removeWebView, which also starts the next queued URL. release drops everything.
 */
package chat.bithouse.kachi.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import chat.bithouse.kachi.biz.base.utils.IntentUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 *  传入需要预加载的h5地址进行预加载
 */
public class PreLoadWebView {

    private final String TAG = PreLoadWebView.class.getSimpleName();
    // 缓存多个URL及对应的WebView
    private final int maxCacheSize = 5;
    /**
     * Caps how many preloaded WebViews are held at once, not the queue length.
     */
    private int preloadLimit = 5;
    // 加载状态管理
    private AtomicBoolean preloading = new AtomicBoolean(false);
    private LinkedList<String> urlCache = new LinkedList<>();
    private HashMap<String, SonicWebView> webViewMap = new HashMap<>();
    private HashMap<String, Boolean> loadedMap = new HashMap(); //页面是否加载完成
    // 标记是否启用预加载
    private boolean enabled = true;
    private IPreloadWebViewListener listener;
    private Context context;
    private String userAgent;

    public PreLoadWebView(Context context) {
        // Only the application context is kept, which is why the intents started below carry
        // FLAG_ACTIVITY_NEW_TASK.
        this.context = context.getApplicationContext();
    }

    /**
     * @param limit 最大缓存条数
     */
    public void setPreloadLimit(int limit) {
        // For example, setPreloadLimit(0) or a negative value falls back to 5, while
        // setPreloadLimit(3) keeps 3.
        if (limit <= 0) {
            preloadLimit = maxCacheSize;
        } else {
            preloadLimit = limit;
        }
    }

    /**
     * Listener for preload
     */
    public void setListener(IPreloadWebViewListener listener) {
        this.listener = listener;
    }

    public void setUserAgent(String ua) {
        this.userAgent = ua;
    }

    //加载URL
    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Duplicates are queued as given. Each call tries to start a load immediately if the gates
        // allow it.
        urlCache.add(url);
        // 提前预加载下一个
        loadNextUrl();
    }

    private void preloadUrl(String url) {
        if (listener != null) {
            listener.onPreloadStart(url);
        }
        // 创建新的WebView
        SonicWebView sonicWebView = createWebView(url);
        // 加载URL
        webViewMap.put(sonicWebView.getPreloadTag(), sonicWebView);
        // The view is registered before loading, so the scheme check in loadUrlInWebView can find
        // it by tag and release it.
        loadUrlInWebView(url, sonicWebView);
    }

    // 创建新的WebView实例
    private SonicWebView createWebView(String url) {
        // The URL captured here is also the one opened externally when loading fails with a
        // non-network error.
        SonicWebView sonicWebView = SonicHelper.getInstance(context).obtainWebView(url);
        if (!TextUtils.isEmpty(userAgent)) {
            sonicWebView.setUserAgent(userAgent);
        }
        sonicWebView.setPreloadUrl(url);
        sonicWebView.initWebView(context);
        sonicWebView.setSonicClient(new SonicWebView.SonicClient() {

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                return false;
            }

            @Override
            public void onReceivedError(SonicWebView sonicWebView, WebView webView, int errorCode, String description, String failingUrl) {
                // 处理加载失败
                urlCache.remove(sonicWebView.getPreloadUrl());
                preloading.set(false);
                // The next URL is tried before the failing view is removed. removeWebView below
                // calls loadNextUrl again once its slot is freed.
                loadNextUrl();
                // Only lookup, connect and timeout failures reach the listener. Any other error
                // code hands the URL to whatever app handles ACTION_VIEW.
                if (errorCode == WebViewClient.ERROR_HOST_LOOKUP ||
                        errorCode == WebViewClient.ERROR_CONNECT ||
                        errorCode == WebViewClient.ERROR_TIMEOUT) {
                    if (listener != null) {
                        listener.onReceivedError(sonicWebView, errorCode, description, failingUrl);
                    }

                } else {//加载失败跳转外部
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    IntentUtils.startActivity(context, intent);
                }
                removeWebView(failingUrl);
            }


            @Override
            public void onReceivedSslError(SonicWebView sonicWebView, WebView webView, SslErrorHandler handler, SslError error) {
            }

            @Override
            public void onPageStarted(final SonicWebView sonicWebView, WebView webView, String url, Bitmap favicon) {
                //开始加载网页
                if (listener != null) {
                    listener.onPageStarted(sonicWebView);
                }
            }

            @Override
            public void onReceivedHttpError(SonicWebView sonicWebView, WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(SonicWebView sonicWebView, WebView webView, String url) {
                // Links with this scheme are opened as intents and return true, so the WebView
                // does not navigate. A missing handler is caught.
                if (!TextUtils.isEmpty(url) && url.startsWith("huajiao://")) {
                    //拦截网络请求 用于内部跳转
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(url));
                    try {
                        IntentUtils.startActivity(context, intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(SonicWebView sonicWebView, WebView webView, String url) {
                // The in-flight flag is cleared before the URL checks, so even an about:blank
                // finish lets the queue advance.
                preloading.set(false);
                loadNextUrl();

                if (TextUtils.equals(url, "about:blank")) {
                    return;
                }
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                if (webView == null) {
                    return;
                }
                String tag = sonicWebView.getPreloadTag();
                Boolean isFinish = loadedMap.get(tag);
                // A page can report finishing more than once, for example after a redirect, but
                // the listener hears only the first finish per tag.
                if (isFinish == null || !isFinish) {
                    loadedMap.put(tag, true);
                    if (listener != null) {
                        listener.onPageFinished(sonicWebView);
                    }
                }
            }
        });
        return sonicWebView;
    }

    private void loadUrlInWebView(String url, SonicWebView webView) {
        // 加载URL
        // Other schemes are skipped: the in-flight flag stays false and the next queued URL is
        // tried. The WebView created for the skipped URL is removed from webViewMap and released.
        if (!url.startsWith("https://") &&
                !url.startsWith("http://") &&
                !url.startsWith("huajiao://")) {
            preloading.set(false);
            removeWebView(webView.getPreloadTag());
        } else {
            // The flag is set after loadUrl returns and stays set until a finish or error callback
            // clears it, which blocks loadNextUrl meanwhile.
            webView.loadUrl(url);
            preloading.set(true);
        }
    }

    // 加载下一个URL,优先把前面的加载再盘算后面的
    private void loadNextUrl() {
        // For example, with a limit of 5 and five views held, queued URLs wait until removeWebView
        // frees a slot.
        if (!urlCache.isEmpty() && !preloading.get() && webViewMap.size() < preloadLimit) {
            preloadUrl(urlCache.poll());
        }
    }

    public SonicWebView getWebView(String tag) {
        return webViewMap.get(tag);
    }

    /**
     * @param tag web tag
     *            销毁WebView
     */
    public void removeWebView(String tag) {
        // Errors while releasing are swallowed so that loadNextUrl below still runs.
        try {
            loadedMap.remove(tag);
            SonicWebView sonicWebView = webViewMap.remove(tag);
            if (sonicWebView != null) {
                sonicWebView.releaseWebView();
            }
        } catch (Exception e) {
        }
        loadNextUrl();
    }

    /**
     * 释放整个预加载资源
     */
    public void release() {
        // The queue is emptied first, so no new preload starts while the views are released.
        // Unlike removeWebView, nothing is loaded afterwards.
        urlCache.clear();
        preloading.set(false);
        if (webViewMap != null) {
            for (Map.Entry<String, SonicWebView> entry : webViewMap.entrySet()) {
                SonicWebView webView = entry.getValue();
                if (webView != null) {
                    webView.releaseWebView();
                }
            }
            webViewMap.clear();
            loadedMap.clear();
        }

    }

}

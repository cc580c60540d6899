/*
 * Times each phase of an OkHttp call and hands the timings to ResourceManager under a per-call id.
 * The nested factory builds one listener per Call. It stores a fresh UUID for the call in a static
 * map and builds the user's own listener when a delegate factory was given. It wraps that listener
 * only when the capture service is on and the URL filter does not ignore the URL. Each override
 * forwards its event to the wrapped listener through runSafely, then writes ClockUtil.nanoTime()
 * into its field, and callEnd or callFailed makes report copy all fields into a NetStatusBean and
 * stop the resource.
 */
package com.tordenix.rum.android.sdk.eventlistener;

import com.tordenix.rum.android.sdk.capture.CaptureService;
import com.tordenix.rum.android.sdk.logging.Logger2;
import com.tordenix.rum.android.sdk.resource.ResourceHandler;
import com.tordenix.rum.android.sdk.resource.ResourceManager;
import com.tordenix.rum.android.sdk.clock.ClockUtil;
import com.tordenix.rum.core.model.network.NetStatusBean;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

public class ResourceEventListener extends EventListener {

    /**
     * Key under which report files the timings with ResourceManager; the factory generates it and
     * also stores it in resourceIds for the same Call.
     */
    public final String resourceId;
    /**
     * Receives every event as well; runSafely skips forwarding when it is null.
     */
    public final EventListener delegate;
    /**
     * Public and not final, so it can be reassigned; the listener and its factory both log under
     * whatever value it holds at the time.
     */
    public static String TAG = "ResourceEventListener";
    public static String getTag() {
        return TAG;
    }

    /**
     * Every time field starts at -1, which report passes on unchanged when its phase never fired.
     * A call served on a pooled connection gets no dns, connect or secure-connect events, so those
     * six values stay -1.
     */
    public String requestHost = null;
    public long fetchStartTime = -1;
    public long requestStartTime = -1;
    public long responseStartTime = -1;
    public long responseEndTime = -1;
    public long dnsEndTime = -1;
    public long dnsStartTime = -1;
    public long sslEndTime = -1;
    public long sslStartTime = -1;
    public long tcpStartTime = -1;
    public long tcpEndTime = -1;
    public long connectionAcquiredTime = -1;
    //重定向次数
    public int redirectCount = 0;
    //首次 call 开始时间
    public long firstCallStartTime = -1;
    //请求头发送完成时间
    public long requestHeadersEndTime = -1;
    //开始发送请求体的时间
    public long requestBodyStartTime = -1;
    //完成发送请求体的时间
    public long requestBodyEndTime = -1;
    //接收响应头完成的时间
    public long responseHeadersEndTime = -1;
    //开始接收响应体的时间
    public long responseBodyStartTime = -1;
    //Call 完成的时间
    public long callEndTime = -1;
    //连接被释放的时间
    public long connectionReleasedTime = -1;

    /**
     * Fixed at construction; when false, requestPort is never set and stays null.
     */
    public final boolean requestPortEnabled;
    /**
     * Stays null unless port capture is on and connectStart has fired.
     */
    public Integer requestPort;

    /**
     * Does no timing itself; all fields keep their defaults until OkHttp starts delivering events.
     */
    public ResourceEventListener(String resourceId, Boolean requestPortEnabled, EventListener eventListener) {
        Logger2.debug(TAG, "Factory create:" + resourceId);
        this.requestPortEnabled = requestPortEnabled;
        this.resourceId = resourceId;
        this.delegate = eventListener;
    }


    /**
     * Each notify helper passes one callback, with its arguments unchanged, to the delegate; they
     * are invoked only inside runSafely lambdas.
     */
    private void notifyCallEnd(Call call) {
        delegate.callEnd(call);
    }

    private void notifyCallFailed(Call call, IOException ioe) {
        delegate.callFailed(call, ioe);
    }

    private void notifyDnsStart(Call call, String domainName) {
        delegate.dnsStart(call, domainName);
    }

    private void notifyDnsEnd(Call call, String domainName, List inetAddressList) {
        delegate.dnsEnd(call, domainName, inetAddressList);
    }

    private void notifySecureConnectEnd(Call call, Handshake handshake) {
        delegate.secureConnectEnd(call, handshake);
    }

    private void notifyConnectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        delegate.connectStart(call, inetSocketAddress, proxy);
    }

    private void notifyConnectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        delegate.connectEnd(call, inetSocketAddress, proxy, protocol);
    }

    private void notifyConnectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        delegate.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
    }

    private void notifyConnectionAcquired(Call call, Connection connection) {
        delegate.connectionAcquired(call, connection);
    }

    private void notifyProxySelectEnd(Call call, HttpUrl httpUrl, List proxyList) {
        delegate.proxySelectEnd(call, httpUrl, proxyList);
    }

    private void notifyProxySelectStart(Call call, HttpUrl httpUrl) {
        delegate.proxySelectStart(call, httpUrl);
    }

    private void notifyRequestBodyEnd(Call call, long byteCount) {
        delegate.requestBodyEnd(call, byteCount);
    }

    private void notifyRequestHeadersEnd(Call call, Request request) {
        delegate.requestHeadersEnd(call, request);
    }

    private void notifyResponseHeadersEnd(Call call, Response response) {
        delegate.responseHeadersEnd(call, response);
    }

    private void notifyCanceled(Call call) {
        delegate.canceled(call);
    }

    private void notifyRequestBodyStart(Call call) {
        delegate.requestBodyStart(call);
    }

    private void notifyRequestHeadersStart(Call call) {
        delegate.requestHeadersStart(call);
    }

    private void notifyResponseBodyStart(Call call) {
        delegate.responseBodyStart(call);
    }

    private void notifyResponseHeadersStart(Call call) {
        delegate.responseHeadersStart(call);
    }

    private void notifyCallStart(Call call) {
        delegate.callStart(call);
    }

    private void notifyResponseBodyEnd(Call call, long byteCount) {
        delegate.responseBodyEnd(call, byteCount);
    }

    private void notifyResponseFailed(Call call, IOException ioe) {
        delegate.responseFailed(call, ioe);
    }

    private void notifyConnectionReleased(Call call, Connection connection) {
        delegate.connectionReleased(call, connection);
    }

    private void notifyRequestFailed(Call call, IOException ioe) {
        delegate.requestFailed(call, ioe);
    }

    private void notifySecureConnectStart(Call call) {
        delegate.secureConnectStart(call);
    }

    /**
     * Runs one forwarding step and swallows anything it throws, logging the callback's tag. An
     * exception from the user's listener therefore neither reaches OkHttp nor stops the timestamp
     * and report steps that follow it in every override.
     */
    public final void runSafely(Runnable runnable, final String tag) {
        if (delegate == null) return;
        try {
            runnable.run();
        } catch (Throwable e) {
            Logger2.error(TAG, "User EventListener threw exception in %s: %s", tag, e.toString());
        }
    }

    /**
     * Factory handed to OkHttp; it decides per Call whether the call is timed, and otherwise
     * returns the user's listener or the no-op one unchanged.
     */
    public static class ResourceEventListenerFactory implements Factory {

        public final boolean requestPortEnabled;
        public final ResourceHandler urlFilter; // URL 过滤规则
        public final EventListener.Factory delegateFactory;
        /**
         * Static, so shared by every factory instance; holds a Call's resourceId from create until
         * removeResourceId runs, in a concurrent map since calls may be created from several
         * threads.
         */
        public static final ConcurrentHashMap<Call, String> resourceIds = new ConcurrentHashMap<>();

        /**
         * Returned when no delegate factory exists; this one instance is shared by all calls of
         * the factory.
         */
        public EventListener listener = new NoOpEventListener();


        /**
         * 创建 EventListener Factory
         * @param requestPortEnabled 是否记录请求端口
         * @param urlFilter URL 过滤器
         * @param eventListenerFactory 用户自定义的 Factory（可为 null）
         */
        public ResourceEventListenerFactory(boolean requestPortEnabled, ResourceHandler urlFilter, Factory eventListenerFactory) {
            this.requestPortEnabled = requestPortEnabled;
            this.urlFilter = urlFilter;
            this.delegateFactory = eventListenerFactory;
        }

        /**
         * Returns null for a call never created here, or one skipped because capture was off or
         * its URL was filtered.
         */
        public static String getResourceId(Call call) {
            return resourceIds.get(call);
        }

        public static void removeResourceId(Call call) {
            resourceIds.remove(call);
        }

        @Override
        public EventListener create(Call call) {
            // Uses the original request, so a redirect later in the call does not change the URL
            // checked against the filter.
            String url = ((RealCall) call).getOriginalRequest().url().toString();

            // 生成 resourceId 并关联到 call
            String resourceId = UUID.randomUUID().toString();
            // The id is stored before the checks below, so each early return removes it again to
            // keep untimed calls out of the map.
            resourceIds.put(call, resourceId);

            Logger2.info(getTag(), "Factory.create called for URL: " + url + ", generated resourceId: " + resourceId);

            EventListener listener = this.listener;
            if (this.delegateFactory != null) {
                // Without a delegate factory this stays the NoOpEventListener, so the wrapper
                // always gets a non-null delegate from here. Each call keeps its own listener.
                listener = this.delegateFactory.create(call);
            }

            // 获取捕获服务
            CaptureService captureService = CaptureOkHttp3Service.getInstance();
            // Checked on every create, so turning capture off takes effect from the next call
            // without rebuilding the client.
            if (captureService == null || !captureService.isEnabled()) {
                // 服务未启动或未启用，直接返回 listener
                resourceIds.remove(call);
                return listener;
            }

            // 检查是否应该过滤这个 URL
            if (urlFilter != null) {
                // Filtered URLs are not timed at all; the caller still gets the user's listener or
                // the no-op one.
                if (urlFilter.shouldIgnore(url)) {
                    resourceIds.remove(call);
                    return listener;
                }
            }

            Logger2.info(getTag(), "Creating new ResourceEventListener for " + url);
            // Only this path keeps the resourceId mapping, and the wrapper is built with the same
            // id.
            return new ResourceEventListener(resourceId, requestPortEnabled, listener);
        }

        /**
         * Inherits only EventListener's empty methods.
         */
        public static class NoOpEventListener extends EventListener {
        }


    }

    /**
     * Copies every field as it stands, so phases that never fired are sent as -1, and requestPort
     * as null when unset. The net status is set before stopResource is called, so it is in place
     * when the resource is stopped.
     */
    public final void report(){
        NetStatusBean netStatusBean = new NetStatusBean();
        netStatusBean.requestHost = requestHost;
        netStatusBean.fetchStartTime = fetchStartTime;
        netStatusBean.responseStartTime = responseStartTime;
        netStatusBean.responseEndTime = responseEndTime;
        netStatusBean.dnsEndTime = dnsEndTime;
        netStatusBean.dnsStartTime = dnsStartTime;
        netStatusBean.sslEndTime = sslEndTime;
        netStatusBean.sslStartTime = sslStartTime;
        netStatusBean.tcpStartTime = tcpStartTime;
        netStatusBean.tcpEndTime = tcpEndTime;
        netStatusBean.connectionAcquiredTime = connectionAcquiredTime;
        netStatusBean.requestStartTime = requestStartTime;
        netStatusBean.requestPort = requestPort;
        netStatusBean.redirectCount = redirectCount;
        netStatusBean.firstCallStartTime = firstCallStartTime;
        netStatusBean.requestHeadersEndTime = requestHeadersEndTime;
        netStatusBean.requestBodyStartTime = requestBodyStartTime;
        netStatusBean.requestBodyEndTime = requestBodyEndTime;
        netStatusBean.responseHeadersEndTime = responseHeadersEndTime;
        netStatusBean.responseBodyStartTime = responseBodyStartTime;
        netStatusBean.callEndTime = callEndTime;
        netStatusBean.connectionReleasedTime = connectionReleasedTime;

        //标记 OkHttp3
        netStatusBean.setRequestType("OkHttp3");

        ResourceManager resourceManager = ResourceManager.Holder.INSTANCE;
        resourceManager.setNetStatus(resourceId, netStatusBean);
        resourceManager.stopResource(resourceId);
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);

        // The delegate runs first, so callEndTime also covers time spent in the delegate's
        // callEnd; the other overrides stamp after forwarding in the same way.
        this.runSafely(() -> notifyCallEnd(call), "callEnd");

        callEndTime = ClockUtil.nanoTime();
        report();
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        this.runSafely(() -> notifyCallFailed(call, ioe), "callFailed");

        // A failed call is reported the same way, with whatever phases were reached. After a DNS
        // failure, for example, only firstCallStartTime, fetchStartTime and dnsStartTime are set
        // besides callEndTime.
        callEndTime = ClockUtil.nanoTime();
        report();
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        this.runSafely(() -> notifyCallStart(call), "callStart");

        // Taken from the original request, so it keeps the first host even when a redirect leads
        // elsewhere.
        requestHost = ((RealCall)call).getOriginalRequest().url().host();

        // A value of -1 (or 0) means this listener has not seen callStart yet. callStart fires
        // once per call, redirects included; they are counted in responseHeadersEnd.
        if (firstCallStartTime <=0) firstCallStartTime = ClockUtil.nanoTime();

        // Overwritten on every callStart, unlike firstCallStartTime.
        fetchStartTime = ClockUtil.nanoTime();
    }

    @Override
    public void canceled(Call call) {
        super.canceled(call);

        // Nothing is recorded here; reporting waits for callEnd or callFailed.
        this.runSafely(() -> notifyCanceled(call), "canceled");
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        this.runSafely(() -> notifyConnectEnd(call, inetSocketAddress, proxy, protocol), "connectEnd");
        // In OkHttp the TLS handshake runs inside connect, so this is stamped after sslEndTime and
        // the TCP span includes the handshake.
        tcpEndTime = ClockUtil.nanoTime();
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        // A failed attempt records nothing, so tcpStartTime keeps that attempt's start until a
        // later connectStart for another route overwrites it.
        this.runSafely(() -> notifyConnectFailed(call, inetSocketAddress, proxy, protocol, ioe), "connectFailed");
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        this.runSafely(() -> notifyConnectStart(call, inetSocketAddress, proxy), "connectStart");
        // Overwritten on each connect attempt, so it ends up holding the last route tried.
        tcpStartTime = ClockUtil.nanoTime();

        if (this.requestPortEnabled) {
            // Read from the URL, not the socket address, so it is the requested port; HttpUrl
            // fills in the scheme default, e.g. 443 for an https URL without an explicit port.
            requestPort = ((RealCall)call).getOriginalRequest().url().port();
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
        this.runSafely(() -> notifyConnectionAcquired(call, connection), "connectionAcquired");

        // Fires for pooled connections too, so on a reused connection this may be the only
        // connection time set.
        connectionAcquiredTime = ClockUtil.nanoTime();
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
        this.runSafely(() -> notifyConnectionReleased(call, connection), "connectionReleased");

        connectionReleasedTime = ClockUtil.nanoTime();
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        this.runSafely(() -> notifyDnsEnd(call, domainName, inetAddressList), "dnsEnd");
        dnsEndTime = ClockUtil.nanoTime();
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        this.runSafely(() -> notifyDnsStart(call, domainName), "dnsStart");
        dnsStartTime = ClockUtil.nanoTime();
    }

    @Override
    public void proxySelectEnd(Call call, HttpUrl url, List<Proxy> proxies) {
        super.proxySelectEnd(call, url, proxies);
        // Proxy selection is forwarded only and never timed.
        this.runSafely(() -> notifyProxySelectEnd(call, url, proxies), "proxySelectEnd");
    }

    @Override
    public void proxySelectStart(Call call, HttpUrl url) {
        super.proxySelectStart(call, url);
        this.runSafely(() -> notifyProxySelectStart(call, url), "proxySelectStart");
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        this.runSafely(() -> notifyRequestBodyEnd(call, byteCount), "requestBodyEnd");

        requestBodyEndTime = ClockUtil.nanoTime();
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        this.runSafely(() -> notifyRequestBodyStart(call), "requestBodyStart");

        requestBodyStartTime = ClockUtil.nanoTime();
    }

    @Override
    public void requestFailed(Call call, IOException ioe) {
        super.requestFailed(call, ioe);
        // Request failures are forwarded only; the moment of failure shows up as callEndTime once
        // callFailed reports.
        this.runSafely(() -> notifyRequestFailed(call, ioe), "requestFailed");
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        this.runSafely(() -> notifyRequestHeadersEnd(call, request), "requestHeadersEnd");

        requestHeadersEndTime = ClockUtil.nanoTime();
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        this.runSafely(() -> notifyRequestHeadersStart(call), "requestHeadersStart");

        // Named requestStartTime but stamped when the headers start to be written, the first
        // moment of sending.
        requestStartTime = ClockUtil.nanoTime();
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        this.runSafely(() -> notifyResponseBodyEnd(call, byteCount), "responseBodyEnd");
        // Marks the end of the body, not the headers, and stays -1 if the body is never fully read
        // or closed before the call ends.
        responseEndTime = ClockUtil.nanoTime();
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        this.runSafely(() -> notifyResponseBodyStart(call), "responseBodyStart");

        // Like the other response stamps, it is overwritten for each response in a redirect chain,
        // so it keeps the last one.
        responseBodyStartTime = ClockUtil.nanoTime();
    }

    @Override
    public void responseFailed(Call call, IOException ioe) {
        super.responseFailed(call, ioe);
        // Forwarded only; a response failure ends in callFailed, which does the reporting.
        this.runSafely(() -> notifyResponseFailed(call, ioe), "responseFailed");
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        this.runSafely(() -> notifyResponseHeadersEnd(call, response), "responseHeadersEnd");

        // Each response of the call passes here, so every redirect answer counts once.
        if (response.isRedirect()) redirectCount++;
        // Only the last response's time is kept. For a 302 followed by a 200, this ends as the
        // 200's time and redirectCount ends at 1, since isRedirect is true for 300, 301, 302, 303,
        // 307 and 308.
        responseHeadersEndTime = ClockUtil.nanoTime();
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        this.runSafely(() -> notifyResponseHeadersStart(call), "responseHeadersStart");

        // Paired with responseEndTime in report; both describe the last response when redirects
        // occur.
        responseStartTime = ClockUtil.nanoTime();
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        this.runSafely(() -> notifySecureConnectEnd(call, handshake), "secureConnectEnd");

        // Stays -1 for plain http calls and for reused connections, since no handshake happens
        // there.
        sslEndTime = ClockUtil.nanoTime();
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        this.runSafely(() -> notifySecureConnectStart(call), "secureConnectStart");

        // With several connect attempts, this holds the start of the last handshake tried.
        sslStartTime = ClockUtil.nanoTime();
    }
}

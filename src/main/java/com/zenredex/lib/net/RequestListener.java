/*
 * Callback that receives an HttpRequest with its HttpResponse on the main thread.
 */
package com.zenredex.lib.net;

import com.zenredex.lib.net.request.HttpRequest;
import com.zenredex.lib.net.response.HttpResponse;

public interface RequestListener {
    void onResponse(HttpRequest request, HttpResponse response);
}

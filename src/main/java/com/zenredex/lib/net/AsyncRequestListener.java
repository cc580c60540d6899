/*
 * Marker subtype of RequestListener that OkHttpEngine routes through model-listener dispatch.
 */
package com.zenredex.lib.net;

public interface AsyncRequestListener extends RequestListener {}

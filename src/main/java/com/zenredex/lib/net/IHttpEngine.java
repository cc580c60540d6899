/*
 * Empty interface that OkHttpEngine implements; it declares no methods.
 */
package com.zenredex.lib.net;

public interface IHttpEngine {
}

/*
 * Contract for a request. It covers the base URL, URI builder, parameters, headers and multipart
 * parts, plus a parser that turns reply text into an object and may throw JSONException.
 */
package com.zenredex.lib.net.request;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public interface IRequest {
    
    String getBaseUrl ();
    Uri.Builder getUriBuilder ();
    HashMap getParams ();
    HashMap getHeaders ();
    Object parseResponse (String json) throws JSONException;
    ArrayList getMultipartParts ();
}

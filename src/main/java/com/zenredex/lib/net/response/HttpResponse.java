/*
 * Plain holder for a reply's status code, message and body. All three are public and stay unset
 * until assigned.
 */
package com.zenredex.lib.net.response;

public class HttpResponse {
    public int code;
    public String message;
    public Object body;
}

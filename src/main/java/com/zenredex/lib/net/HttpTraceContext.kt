/*
 * Mutable holder for a response's raw and display bodies with its errno, errmsg and data, all null
 * by default.
 */
package com.zenredex.lib.net

import org.json.JSONObject

data class HttpTraceContext(
    var rawBody: String? = null,
    var displayBody: String? = null,
    var errno: Int? = null,
    var errmsg: String? = null,
    var data: JSONObject? = null
)

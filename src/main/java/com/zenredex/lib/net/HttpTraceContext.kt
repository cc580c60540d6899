package com.zenredex.lib.net

import org.json.JSONObject

/**
 * Every field is mutable and nullable, so equality and hashCode change as fields are filled.
 */
data class HttpTraceContext(
    var rawBody: String?,
    var displayBody: String?,
    var errno: Int?,
    var errmsg: String?,
    var data: JSONObject?
)

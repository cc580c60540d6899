/*
 * IOException carrying an error number, a message and optional JSON data; errmsg also becomes the
 * exception message.
 */
package com.zenredex.lib.net.exception

import org.json.JSONObject
import java.io.IOException

class CustomHttpException(
    val errno: Int, val errmsg: String, val data: JSONObject?,
) : IOException(errmsg)

package com.zenredex.lib.net

import chat.bithouse.kachi.biz.base.data.BizInfo
import com.zenredex.lib.net.request.HttpRequest

/** The app's requests go by this name too. */
typealias BaseRequest = HttpRequest

/** A parsed reply. */
typealias BaseEntry<T> = BizInfo<T>

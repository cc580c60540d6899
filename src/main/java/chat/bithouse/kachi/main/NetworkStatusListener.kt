/*
 * Network status change listener that declares no members of its own.
 */
package chat.bithouse.kachi.main

import chat.bithouse.kachi.biz.base.utils.NetworkUtils

class NetworkStatusListener() : NetworkUtils.OnNetworkStatusChangedListener {
}

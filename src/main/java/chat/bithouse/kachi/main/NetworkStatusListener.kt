package chat.bithouse.kachi.main

import com.blankj.utilcode.util.NetworkUtils

/**
 * Declares no members of its own.
 */
class NetworkStatusListener() : NetworkUtils.OnNetworkStatusChangedListener {
}

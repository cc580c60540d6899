/*
 * Empty implementation of the network status change listener interface with no members of its own.
 */
package unnamed;

import chat.bithouse.kachi.biz.base.utils.NetworkUtils;

public final class NetworkStatusListener implements NetworkUtils.OnNetworkStatusChangedListener
{
}

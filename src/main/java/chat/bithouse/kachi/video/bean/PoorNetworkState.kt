/*
 * Network-quality state; both subclasses pass their nullable flag up to the shared base property.
 */
package chat.bithouse.kachi.video.bean

sealed class PoorNetworkState(val flag: Boolean?) {
	class PoorNetwork(flag: Boolean?) : PoorNetworkState(flag)
	class NetworkGood(flag: Boolean?) : PoorNetworkState(flag)
}

/*
 * Lazily created, synchronized shared instance that holds one optional H5 listener.
 */
package chat.bithouse.kachi.biz.h5

class BizH5Manager {
    var listener: BizH5Listener? = null

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BizH5Manager()
        }
    }
}

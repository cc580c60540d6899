/*
 * Keeps one lazily created BizIMManager, reached through the companion object's lazyInstance.
 */
package chat.bithouse.kachi.biz.im

class BizIMManager {

    // 只加载一次，并且线程安全
    companion object {
        val lazyInstance : BizIMManager by lazy { BizIMManager() }
    }


}

/*
 * Router-provided service that supplies the user's own BlackVM, which may be null.
 */
package chat.bithouse.kachi.biz.base.jump.arouter

import chat.bithouse.kachi.biz.base.request.retrofit.vm.BlackVM
import com.alibaba.android.arouter.facade.template.IProvider

interface MainBlackVMBuriedService : IProvider {
    /**
     * 获取自己的黑名单VM
     */
    fun getBlackVM():BlackVM?
}

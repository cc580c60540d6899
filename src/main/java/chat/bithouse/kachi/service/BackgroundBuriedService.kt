/*
 * ARouter provider contract that exposes a single boolean background check.
 */
package chat.bithouse.kachi.service

import com.alibaba.android.arouter.facade.template.IProvider

interface BackgroundBuriedService : IProvider {
    /**
     *    判断是否在app后台
     */
    fun isInBackground(): Boolean
}

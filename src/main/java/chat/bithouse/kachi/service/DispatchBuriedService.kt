/*
 * ARouter provider contract for tracking a dispatch event given by name.
 */
package chat.bithouse.kachi.service

import com.alibaba.android.arouter.facade.template.IProvider

interface DispatchBuriedService : IProvider {

    fun trackDispatch(event: String)
}

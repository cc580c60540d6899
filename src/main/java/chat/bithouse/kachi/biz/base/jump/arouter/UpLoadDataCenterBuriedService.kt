/*
 * Router-provided service that uploads a TrackParams record to the data center.
 */
package chat.bithouse.kachi.biz.base.jump.arouter

import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import com.alibaba.android.arouter.facade.template.IProvider

interface UpLoadDataCenterBuriedService : IProvider {
    /**
     * 上报数据中心
     */
    fun uploadTrack(trackParams:TrackParams)
}

/*
 * Gson type token for a socket envelope carrying VideoProcessStateData, so the generic payload
 * type survives erasure.
 */
package chat.bithouse.kachi.manager

import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.video.bean.VideoProcessStateData
import com.google.gson.reflect.TypeToken

class CheckCallProcessReportType : TypeToken<BaseSocketBean<VideoProcessStateData>>()

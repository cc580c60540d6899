/*
 * ARouter provider contract for sending a raw JsonObject, which UploadDataWithJsonServiceImpl
 * posts asynchronously.
 */
package chat.bithouse.kachi.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.google.gson.JsonObject

interface UploadDataWithJsonService : IProvider {
    fun uploadDataWithJson(jsonObject: JsonObject)
}

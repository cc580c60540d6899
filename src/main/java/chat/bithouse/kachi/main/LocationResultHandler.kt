/*
 * Handles a location result by posting the coordinates as a profile sync, but only when a location
 * is present and a non-empty token exists. The coordinates go into a HashMap, which the singleton
 * Gson turns into JSON for the profiles field, and the request is form-posted. The engine's
 * listener is TaggedListener with the user and tag 22, and the engine is handed to the activity
 * through addHttpEngine.
 */
package chat.bithouse.kachi.main

import android.location.Location
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.user.BizUser
import chat.bithouse.kachi.biz.user.request.BizProfileSyncRequest
import com.hjq.gson.factory.GsonFactory
import com.zenredex.lib.net.HttpEngineFactory
import unnamed.TaggedListener

class LocationResultHandler(private val activity: MainActivity) : Function1<Location?, Unit> {

    override fun invoke(location: Location?) {
        // This is set before the checks, so it becomes true even when location is null or no token
        // exists.
        activity.locationRequested = true
        // A null token fails "== true" just as an empty one does.
        if (null != location && BizUtils.getToken()?.isNotEmpty() == true) {
            val user = BizUser.getInstance()
            val bizProfileSyncRequest = BizProfileSyncRequest()
            val paramsMap = HashMap<String, Any>().apply {
                put("latitude", location.latitude)
                put("longitude", location.longitude)
            }
            val paramsJsonString = GsonFactory.getSingletonGson().toJson(paramsMap)
            bizProfileSyncRequest.profiles = paramsJsonString
            val httpEngine = HttpEngineFactory.create()
            httpEngine.request = bizProfileSyncRequest
            httpEngine.listener = TaggedListener(user, 22)
            httpEngine.postForm()
            activity.addHttpEngine(httpEngine)
        }
    }

}

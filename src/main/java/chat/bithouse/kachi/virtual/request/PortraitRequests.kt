/*
 * Three requests against the portrait endpoints. Each sets its own path on the base request's URI
 * builder and parses the answer with Gson into a BizInfo of the matching type, and the apply
 * request also sends two query parameters.
 */
package chat.bithouse.kachi.virtual.request

import android.net.Uri
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.UserPortrait
import chat.bithouse.kachi.biz.link.request.BizLinkBaseRequest
import chat.bithouse.kachi.virtual.bean.PortraitMineItem
import chat.bithouse.kachi.virtual.bean.PortraitPeopleListInfo
import com.google.gson.reflect.TypeToken

/** The people picker's tabs and people. */
class PortraitPeopleListRequest : BizLinkBaseRequest() {
    override fun getUriBuilder(): Uri.Builder = super.getUriBuilder().path("/portrait/peopleList")

    /**
     * The anonymous TypeToken subclass keeps the generic arguments at runtime, so Gson builds a
     * PortraitPeopleListInfo inside BizInfo rather than a plain map.
     */
    override fun parseResponse(result: String?): Any =
        gson.fromJson<BizInfo<PortraitPeopleListInfo?>>(result, object : TypeToken<BizInfo<PortraitPeopleListInfo?>?>() {}.type)
}

/** The current user's portraits. */
class PortraitMineRequest : BizLinkBaseRequest() {
    override fun getUriBuilder(): Uri.Builder = super.getUriBuilder().path("/portrait/mine")

    override fun parseResponse(result: String?): Any =
        gson.fromJson<BizInfo<ArrayList<PortraitMineItem>?>>(result, object : TypeToken<BizInfo<ArrayList<PortraitMineItem>?>?>() {}.type)
}

/** Sets the person of portrait [portraitId]; [resources] is JSON `{"people": id}`; answers the portrait set. */
class PortraitApplyRequest : BizLinkBaseRequest() {
    @JvmField var portraitId: String? = null
    @JvmField var resources: String? = null

    /**
     * Both fields must be set before the URI is built. appendQueryParameter percent-encodes each
     * value, so {"people": "12"} goes out encoded in the query string.
     */
    override fun getUriBuilder(): Uri.Builder = super.getUriBuilder().path("/portrait/apply")
        .appendQueryParameter("portraitId", portraitId)
        .appendQueryParameter("resources", resources)

    override fun parseResponse(result: String?): Any =
        gson.fromJson<BizInfo<UserPortrait?>>(result, object : TypeToken<BizInfo<UserPortrait?>?>() {}.type)
}

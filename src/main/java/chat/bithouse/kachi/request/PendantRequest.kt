/*
 * Builds a query for the mini pendant endpoint from three values set through chained with-methods,
 * and parses the reply into a BizInfo holding a list of WidgetViewBean items.
 */
package chat.bithouse.kachi.request

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.baseui.widget.autoscrollviewpager.bean.WidgetViewBean
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

@StabilityInferred(parameters = 0)
class PendantRequest : BaseActivityRequest() {

    companion object {
        @JvmStatic
        fun getInstance(): PendantRequest {
            return PendantRequest();
        }
    }

    /**
     * Each field starts empty and is sent unchanged as a query parameter, so unset values still
     * appear in the URI.
     */
    var position: String? = "";
    var groupNum: String? = "";
    var prid: String? = "";

    fun withPosition(position: String?): PendantRequest {
        this.position = position;
        return this;
    }

    fun withGroupNum(groupNum: String?): PendantRequest {
        this.groupNum = groupNum;
        return this;
    }

    fun withPrid(prid: String?): PendantRequest {
        this.prid = prid;
        return this;
    }

    override fun buildUri(): Uri.Builder? {
        // Safe calls mean a null base builder yields null; otherwise, for example,
        // withPosition("home") adds position=home alongside group_num and prid.
        val builder: Uri.Builder? = super.buildUri()?.path("/mini/pendant")?.appendQueryParameter("position", position)
            ?.appendQueryParameter("group_num", groupNum)?.appendQueryParameter("prid", prid);
        return builder;
    }

    override fun parseResponse(json: String?): BizInfo<ArrayList<WidgetViewBean?>?>? {
        val jsonType: Type = object : TypeToken<BizInfo<ArrayList<WidgetViewBean?>?>?>() {}.getType();
        return gson.fromJson(json, jsonType);
    }
}

/*
 * Helpers for the chat feature: maps notification source ids to display names, shows or hides a
 * praise icon by type, and builds JSON strings. The JSON builders share one pattern. Optional
 * fields go into a root object, then every entry from BaseParams.instance.build("tim") is copied
 * into a nested "params" object. Any JSONException is swallowed, so the caller still receives
 * whatever had been added before the failure.
 */
package chat.bithouse.kachi.biz.im.utils

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.params.BaseParams
import chat.bithouse.kachi.biz.base.utils.StringUtils

import org.json.JSONException
import org.json.JSONObject

abstract class IMUtils {
    companion object {
        @JvmStatic
        fun isNonBlankAndDifferent(value: String?, other: String?): Boolean =
            value != null && !value.isBlank() && !TextUtils.equals(value, other)


        /**
         * 获取通知名称
         */
        @JvmStatic
        fun getNotifyName(sourceId: String): String {
            // Each listed id maps to one string resource.
            when (sourceId) {
                "10000101" -> {
                    return StringUtils.getString(R.string.biz_im_notify_name_assistant)
                }
                "10000102" -> {
                    return StringUtils.getString(R.string.biz_im_notify_name_whisper)
                }
                "10000100" -> {
                    return StringUtils.getString(R.string.biz_im_notify_name_official)
                }
                "10000104" -> {
                    return StringUtils.getString(R.string.biz_im_notify_name_voice)
                }
                "10000105" -> {
                    return StringUtils.getString(R.string.biz_im_notify_name_follower)
                }
                "10000106" -> {
                    return StringUtils.getString(R.string.Message_post_ent)
                }
            }
            // Any id not matched above, including an empty one, yields an empty string rather than
            // null.
            return ""
        }

        @JvmStatic
        fun setPraiseIcon(view: ImageView?, iconType: Int) {
            if (view == null) {
                return
            }
            // Made visible before the type is checked, so the else branch below must hide it
            // again.
            view.visibility = View.VISIBLE

            val res = when (iconType) {
                1 -> R.drawable.biz_im_praise_qinqin

                2 -> R.drawable.biz_im_praise_liele

                3 -> R.drawable.biz_im_praise_chigua

                4 -> R.drawable.biz_im_praise_xiaoku

                5 -> R.drawable.biz_im_praise_guzhang

                else -> {
                    // For a type outside 1 to 5 the view is hidden and keeps whatever image it had
                    // before.
                    view.visibility = View.GONE
                    return
                }
            }
            view.setImageResource(res)
        }


        /**
         * 创建通用JSON
         */
        @JvmStatic
        fun buildSourceJson(source: String?): String {
            val jsonObj = JSONObject()
            try {
                // Null or empty source is left out entirely, so the result may hold only "params",
                // as in {"params":{...}}.
                if (!TextUtils.isEmpty(source)) {
                    jsonObj.put("source", source)
                }
                // 参数列表
                val select = JSONObject()
                // The map from build is copied key by key, so "params" holds the same entries with
                // their values as returned.
                BaseParams.instance.build("tim").run {
                    entries.forEach {
                        select.put(it.key, it.value)
                    }
                }
                jsonObj.put("params", select)
            } catch (e: org.json.JSONException) {
            }

            return jsonObj.toString()
        }


        /**
         * 创建气泡JSON
         */
        @JvmStatic
        fun buildBubbleJson(
            source: String?,
            chatBubble: String?,
            rightTextColor: String?,
            tabBubble: Int?,
            llmBatchId: String?,
            sayHiId: String?
        ): String {
            val jsonObj = JSONObject()
            try {
                // Source, chatBubble and rightTextColor are added only when non-empty;
                // rightTextColor is stored under the key "textColor".
                if (!TextUtils.isEmpty(source)) {
                    jsonObj.put("source", source)
                }
                if (!TextUtils.isEmpty(chatBubble)) {
                    jsonObj.put("chatBubble", chatBubble)
                }
                if (!TextUtils.isEmpty(rightTextColor)) {
                    jsonObj.put("textColor", rightTextColor)
                }
                // tabBubble must be non-null: a null throws NullPointerException, which the
                // JSONException catch below does not handle, so it reaches the caller.
                jsonObj.put("tagBubble", tabBubble!!)
                // Unlike the fields above, these two are added whenever they are non-null, even if
                // empty.
                llmBatchId?.run { jsonObj.put("llmBatchId", this) }
                sayHiId?.run { jsonObj.put("sayHiId", this) }
                // 参数列表
                val select = JSONObject()
                BaseParams.instance.build("tim").run {
                    entries.forEach {
                        select.put(it.key, it.value)
                    }
                }
                jsonObj.put("params", select)
            } catch (e: JSONException) {
            }

            return jsonObj.toString()
        }
    }
}

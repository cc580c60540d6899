package chat.bithouse.kachi.biz.base.jump.arouter

import android.app.Activity
import android.content.Intent
import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean
import chat.bithouse.kachi.biz.base.data.video.UserCostBean
import chat.bithouse.kachi.biz.base.data.video.VideoMessageData
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Navigation helpers built on ARouter.
 */
object RouterConfig {

    object Home {
        /**
         * Opens a **Phrases** activity.
         */
        fun openPhrases(
            text:String? = null, image: String? = null, voice: String? = null, voiceDuration: Int? = null, batchId: String? = null,
            batchName: String? = null, status: Int? = null, textReason: String? = null, imageReason: String? = null, audioReason: String?,
            contentCharMin: Int) {
            // Null and empty strings are treated alike. Neither adds an extra, so the target sees
            // the key as absent.
            ARouter.getInstance().build("/app/home/phrases").let { post ->
                if (!text.isNullOrEmpty()) {
                    post.withString("key_phrases_text", text)
                }
                if (!image.isNullOrEmpty()) {
                    post.withString("key_phrases_image", image)
                }
                if (!voice.isNullOrEmpty()) {
                    post.withString("key_phrases_voice", voice)
                }
                // Only null is skipped for numbers, so a voiceDuration of 0 is still sent.
                if (voiceDuration != null) {
                    post.withInt("key_phrases_voice_duration", voiceDuration)
                }
                if (!batchId.isNullOrEmpty()) {
                    post.withString("key_phrases_batch_id", batchId)
                }
                if (!batchName.isNullOrEmpty()) {
                    post.withString("key_phrases_batch_name", batchName)
                }
                if (!textReason.isNullOrEmpty()) {
                    post.withString("key_phrases_text_reason", textReason)
                }
                if (!imageReason.isNullOrEmpty()) {
                    post.withString("key_phrases_image_reason", imageReason)
                }
                if (!audioReason.isNullOrEmpty()) {
                    post.withString("key_phrases_audio_reason", audioReason)
                }
                // A status of 0 is sent; only null is left out.
                if (status != null) {
                    post.withInt("key_phrases_status", status)
                }
                // contentCharMin has no default and is always sent, even when 0.
                post.withInt("key_phrases_content_char_min", contentCharMin)
            }.navigation()
        }
    }

    object Dynamic {
        fun openDynamicDetails(dynamicId: String, from: String, openKeyboard: Boolean) {
            // All three extras are always sent, even when from is an empty string.
            ARouter.getInstance().build("/app/dynamic/details").let { post ->
                post.withString("key_dynamic_id", dynamicId)
                post.withBoolean("key_dynamic_open_keyboard", openKeyboard)
                post.withString("key_dynamic_details_from", from)
            }.navigation()
        }

        /**
         * Opens a dynamic media details activity with the specified media bean and position.
         *
         * @param bean The dynamic media data.
         * @param position The position of the dynamic in the list.
         */
        fun openMediaDetails(bean: DynamicBean, position: Int) {
            // The bean travels as a Parcelable extra, so it is copied into the intent rather than
            // shared.
            ARouter.getInstance()
                .build("/app/dynamic/mediaDetails")
                .withParcelable("key_dynamic_bean", bean)
                .withInt("key_dynamic_position", position)
                .navigation()
        }

        /**
         * Opens the dynamic post activity.
         *
         * @param activity If non-null, startActivityForResult is called; otherwise, startActivity is called.
         * @param requestCode The request code to be used in startActivityForResult if activity is not null.
         * @param source The source of the post, passed as "key_source_dynamic_post".
         */
        fun openDynamicPost(activity: Activity?, requestCode: Int, source: Int) {
            // With a null activity no result comes back, and requestCode is ignored.
            if (activity == null) {
                ARouter.getInstance().build("/app/dynamic/post")
                    .withInt("key_source_dynamic_post", source)
                    .navigation()
            } else {
                // The result returns to this activity's onActivityResult with requestCode.
                ARouter.getInstance().build("/app/dynamic/post")
                    .withInt("key_source_dynamic_post", source)
                    .navigation(activity, requestCode)
            }

        }
    }

    object Video {
        /**
         * Opens a video call activity with the specified user details and call parameters.
         *
         * @param targetUserId The target user ID.
         * @param callId The ID of the call, passed only when non-null.
         * @param videoSource The source of the call, passed only when not empty.
         */
        fun openVideoCall(
            targetUserId: String,
            callId: Long? = null,
            callType: Int = 0,
            videoSource: String? = null,
            costBean: UserCostBean? = null,
            videoMessageData: VideoMessageData? = null
        ) {
            Exception("TAG")
            // callType is always sent and defaults to 0. NEW_TASK allows starting from a
            // non-Activity context. CLEAR_TOP reuses a call screen already in the task and closes
            // the screens above it.
            ARouter.getInstance().build("/app/video/videoCall")
                .withString("key_target_user_id", targetUserId)
                .withInt("key_call_type",callType)
                .apply {
                    // Only null is skipped, so a callId of 0 is still sent.
                    if (callId != null) {
                        withLong("key_call_id", callId)
                    }
                }
                .apply {
                    // An empty videoSource is treated like null and left out.
                    if (!videoSource.isNullOrEmpty()) {
                        withString("key_video_source", videoSource)
                    }
                }
                .apply {
                    if (costBean != null) {
                        withParcelable("key_bean_cost", costBean)
                    }
                }
                .apply {
                    if (videoMessageData != null) {
                        withParcelable("key_bean_video_data", videoMessageData)
                    }
                }
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation()
        }
    }

    object Room {
        /**
         * Opens a room information activity with the given room details or JSON info string.
         *
         * @param liveId The live room ID.
         * @param tag The label name.
         * @param name The room name.
         * @param cover The room cover.
         * @param password The room password.
         * @param mode The room mode.
         * @param infoJson The JSON string of room information.
         */
        fun openRoomInfo(
            liveId: String? = null,
            tag: String? = null,
            name: String? = null,
            cover: String? = null,
            password: String? = null,
            mode: String? = null,
            infoJson: String? = null,
            authInfoJson: String? = null
        ) {
            // Each field is added only when non-null and non-empty, so the target cannot tell null
            // from empty. Any mix of fields and infoJson may be passed together.
            ARouter.getInstance().build("/app/room/info")
                .apply {
                    if (!liveId.isNullOrEmpty()) withString("key_room_live_id", liveId)
                }
                .apply {
                    if (!tag.isNullOrEmpty()) withString("key_room_tag", tag)
                }
                .apply {
                    if (!name.isNullOrEmpty()) withString("key_room_name", name)
                }
                .apply {
                    if (!cover.isNullOrEmpty()) withString("key_room_cover", cover)
                }
                .apply {
                    if (!password.isNullOrEmpty()) withString("key_room_password", password)
                }
                .apply {
                    if (!mode.isNullOrEmpty()) withString("key_room_mode", mode)
                }
                .apply {
                    if (!infoJson.isNullOrEmpty()) withString("key_room_info_json", infoJson)
                }
                .apply {
                    if (!authInfoJson.isNullOrEmpty()) withString("key_room_auth_info_json", authInfoJson)
                }
                .navigation()
        }
    }

    object Report {
        /**
         * Opens a verification activity with the specified user ID, source, and optional extension.
         *
         *
         * @param uid The user ID.
         * @param from Where the verification was opened from.
         * @param extension An optional extension string.
         * @param source The source value passed to the verification page.
         */
        fun openVerification(uid: String, from: String?, extension: String?, source: String?) {
            // from and source are put even when null. extension is added only when non-null, so an
            // empty extension is still sent.
            ARouter.getInstance().build("/app/report/verification")
                .withString("uid", uid)
                .withString("from", from)
                .withString("source", source)
                .apply { extension?.let { this.withString("key_extension", it) } }
                .navigation()
        }
    }

}

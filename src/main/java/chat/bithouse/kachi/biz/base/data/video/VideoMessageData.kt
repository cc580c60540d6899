/*
 * Describes a video call invitation message and lets it pass between Android components as a
 * Parcelable. parseModel builds it from JSON text with Gson by unwrapping the extends payload of a
 * BaseSocketBean envelope. The Parcel constructor and writeToParcel then copy the fields in one
 * fixed order. Nullable numbers go through writeValue and readValue so a missing value stays null.
 * Nested configs and tips are written as nested Parcelables, and the four nested classes carry
 * screenshot, cancel-reason and audio-capture settings, each with its own CREATOR.
 */
package chat.bithouse.kachi.biz.base.data.video

import android.os.Parcel
import android.os.Parcelable

import chat.bithouse.kachi.biz.base.data.BaseSocketBean

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.reflect.TypeToken

/**
 * 视频邀请消息
 */
class VideoMessageData() : Parcelable {

    /** 视频通话邀请者id */
    var inviteUid: Long? = null
    var nickname: String? = null
    var avatar: String? = null
    var gender: String? = null
    var age: Int? = null

    /** 视频通话id */
    var callId: Long? = null

    /** 余额 */
    var remainingAmount: Long? = null

    /** 通话时长 */
    var duration: Long? = null

    /** 金额 */
    var amount: Long? = null

    /** 提示消息 */
    var msg: String? = null

    /**
     * 1需要充值
     */
    var status: Int? = null

    /**
     * 类型
     */
    var type: String? = null

    /** 频道名 */
    var channelName: String? = null

    /** 频道token */
    var token: String? = null

    /**
     * 通话接通状态
     */
    var connectResponse: String? = null

    /** 创建时间 */
    var time: Long? = null

    /**
     * 货币类型
     */
    var currency: Int? = null

    /** 费率单位 */
    var unit: String? = null

    /** 免费时长 */
    var freeCost: Int? = null

    /** 显示收益的最低时长 */
    var showIncomeOfMinDuration: Int? = null

    /**
     * 截屏配置
     */
    var screenshotConfig: ScreenshotConfig? = null

    /** 余额不足提示语 */
    var amountTip: Languages? = null

    /** 加时消耗提示语 */
    var invitationTip: Languages? = null

    /** 通话提示语 */
    var callTip: Languages? = null
    @JvmName("callTipValue") fun getCallTip(): Languages? = callTip

    /** 挂断禁止配置：1 - 禁止挂断 */
    var notAllowHangup: Int? = null

    /** 允许挂断的倒计时 */
    var allowHangupCountdown: Int? = null

    /**  1 - 随机匹配
     */
    var isMatchCall: Int? = null

    /** 通话取消原因 */
    var cancelReason: CancelReasonInfo? = null

    /** 通话取消原因 */
    @Expose
    var cancelReasonText: String? = null

    /** 1 - 显示用户的真实性校验提示文案 */
    var isShowVerify: Int? = null

    @Expose
    var cancelReasonType: List<Int>? = null

    /** 通话录音配置 */
    var audioCaptureConfig: AudioCaptureConfig? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them. readValue returns null for a
     * slot written as null, and each as? cast turns a value of another type into null rather than
     * throwing.
     */
    constructor(parcel: Parcel) : this() {
        inviteUid = parcel.readValue(Long::class.java.classLoader) as? Long
        nickname = parcel.readString()
        avatar = parcel.readString()
        gender = parcel.readString()
        age = parcel.readValue(Int::class.java.classLoader) as? Int
        callId = parcel.readValue(Long::class.java.classLoader) as? Long
        remainingAmount = parcel.readValue(Long::class.java.classLoader) as? Long
        duration = parcel.readValue(Long::class.java.classLoader) as? Long
        amount = parcel.readValue(Long::class.java.classLoader) as? Long
        msg = parcel.readString()
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        type = parcel.readString()
        channelName = parcel.readString()
        token = parcel.readString()
        connectResponse = parcel.readString()
        time = parcel.readValue(Long::class.java.classLoader) as? Long
        currency = parcel.readValue(Int::class.java.classLoader) as? Int
        unit = parcel.readString()
        freeCost = parcel.readValue(Int::class.java.classLoader) as? Int
        showIncomeOfMinDuration = parcel.readValue(Int::class.java.classLoader) as? Int
        // readParcelable gives null where writeParcelable wrote null, so absent configs and tips
        // stay absent after the round trip.
        screenshotConfig = parcel.readParcelable(ScreenshotConfig::class.java.classLoader)
        amountTip = parcel.readParcelable(Languages::class.java.classLoader)
        invitationTip = parcel.readParcelable(Languages::class.java.classLoader)
        callTip = parcel.readParcelable(Languages::class.java.classLoader)
        notAllowHangup = parcel.readValue(Int::class.java.classLoader) as? Int
        allowHangupCountdown = parcel.readValue(Int::class.java.classLoader) as? Int
        isMatchCall = parcel.readValue(Int::class.java.classLoader) as? Int
        // The cancel reason comes back with its nested list of CancelReasonItem, because its own
        // writeToParcel and constructor handle that list.
        cancelReason = parcel.readParcelable(CancelReasonInfo::class.java.classLoader)
        isShowVerify = parcel.readValue(Int::class.java.classLoader) as? Int
        audioCaptureConfig = parcel.readParcelable(AudioCaptureConfig::class.java.classLoader)
    }

    /**
     * Each of these checks is true only for the value 1; null or any other number gives false, so
     * an absent field counts as off.
     */
    fun isNotAllowHangup() = notAllowHangup == 1
    fun checkIsVerified() = isShowVerify == 1
    fun isShowChargeTip() = status == 1

    override fun describeContents(): Int = 0

    /**
     * Writes 30 entries that must match the constructor one for one. If a field is added here but
     * not there, every later read takes the wrong slot, for example readValue landing on a value
     * that writeString wrote.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(inviteUid)
        parcel.writeString(nickname)
        parcel.writeString(avatar)
        parcel.writeString(gender)
        parcel.writeValue(age)
        parcel.writeValue(callId)
        parcel.writeValue(remainingAmount)
        parcel.writeValue(duration)
        parcel.writeValue(amount)
        parcel.writeString(msg)
        parcel.writeValue(status)
        parcel.writeString(type)
        parcel.writeString(channelName)
        parcel.writeString(token)
        parcel.writeString(connectResponse)
        parcel.writeValue(time)
        parcel.writeValue(currency)
        parcel.writeString(unit)
        parcel.writeValue(freeCost)
        parcel.writeValue(showIncomeOfMinDuration)
        parcel.writeParcelable(screenshotConfig, flags)
        parcel.writeParcelable(amountTip, flags)
        parcel.writeParcelable(invitationTip, flags)
        parcel.writeParcelable(callTip, flags)
        parcel.writeValue(notAllowHangup)
        parcel.writeValue(allowHangupCountdown)
        parcel.writeValue(isMatchCall)
        parcel.writeParcelable(cancelReason, flags)
        parcel.writeValue(isShowVerify)
        parcel.writeParcelable(audioCaptureConfig, flags)
    }

    /**
     * Three nullable screenshot settings, each boxed with writeValue so that null survives
     * parceling, read back in the same order.
     */
    class ScreenshotConfig() : Parcelable {
        var maxNum: Int? = null
        var interval: Int? = null
        var begin: Int? = null

        constructor(parcel: Parcel) : this() {
            maxNum = parcel.readValue(Int::class.java.classLoader) as? Int
            interval = parcel.readValue(Int::class.java.classLoader) as? Int
            begin = parcel.readValue(Int::class.java.classLoader) as? Int
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(maxNum)
            parcel.writeValue(interval)
            parcel.writeValue(begin)
        }

        companion object CREATOR : Parcelable.Creator<ScreenshotConfig> {
            override fun createFromParcel(parcel: Parcel): ScreenshotConfig = ScreenshotConfig(parcel)

            override fun newArray(size: Int): Array<ScreenshotConfig?> = arrayOfNulls(size)
        }

    }

    /**
     * Cancel-reason title, description and list of reasons, nested inside the message when it is
     * parceled.
     */
    class CancelReasonInfo() : Parcelable {
        var title: String? = null
        var desc: String? = null
        var reasons: List<CancelReasonItem>? = null

        constructor(parcel: Parcel) : this() {
            title = parcel.readString()
            desc = parcel.readString()
            // The class name stands for its companion object CREATOR here. A list written as null
            // by writeTypedList comes back as null, and an empty list comes back empty.
            reasons = parcel.createTypedArrayList(CancelReasonItem)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(desc)
            parcel.writeTypedList(reasons)
        }

        companion object CREATOR : Parcelable.Creator<CancelReasonInfo> {
            override fun createFromParcel(parcel: Parcel): CancelReasonInfo = CancelReasonInfo(parcel)

            override fun newArray(size: Int): Array<CancelReasonInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * One selectable cancel reason: a nullable numeric type plus its text, parceled in that order.
     */
    class CancelReasonItem() : Parcelable {
        var type: Int? = null
        var text: String? = null

        constructor(parcel: Parcel) : this() {
            type = parcel.readValue(Int::class.java.classLoader) as? Int
            text = parcel.readString()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(type)
            parcel.writeString(text)
        }

        companion object CREATOR : Parcelable.Creator<CancelReasonItem> {
            override fun createFromParcel(parcel: Parcel): CancelReasonItem = CancelReasonItem(parcel)

            override fun newArray(size: Int): Array<CancelReasonItem?> = arrayOfNulls(size)
        }
    }

    /**
     * Audio recording settings for the call; both values are nullable and are parceled in the
     * order duration, then begin.
     */
    class AudioCaptureConfig() : Parcelable {
        /**
         * 录制通话时长
         */
        var duration: Int? = null
        var begin: Int? = null

        constructor(parcel: Parcel) : this() {
            duration = parcel.readValue(Int::class.java.classLoader) as? Int
            begin = parcel.readValue(Int::class.java.classLoader) as? Int
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(duration)
            parcel.writeValue(begin)
        }

        companion object CREATOR : Parcelable.Creator<AudioCaptureConfig> {
            override fun createFromParcel(parcel: Parcel): AudioCaptureConfig = AudioCaptureConfig(parcel)

            override fun newArray(size: Int): Array<AudioCaptureConfig?> = arrayOfNulls(size)
        }
    }

    /**
     * Serves as the Parcelable creator for the message and also holds the JSON entry points.
     */
    companion object CREATOR : Parcelable.Creator<VideoMessageData> {
        override fun createFromParcel(parcel: Parcel): VideoMessageData = VideoMessageData(parcel)

        override fun newArray(size: Int): Array<VideoMessageData?> = arrayOfNulls(size)

        /**
         * A null string gives null without calling Gson.
         */
        fun fromJson(json: String?): VideoMessageData? = json?.let { parseModel(it) }

        /**
         * Any exception, such as malformed JSON, is caught and gives null. JSON that Gson parses
         * to null, such as the literal null, also gives null.
         */
        fun parseModel(json: String): VideoMessageData? {
            try {
                // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
                // extends as a VideoMessageData rather than a generic map.
                val type = object : TypeToken<BaseSocketBean<VideoMessageData>>() {}.type
                val socketBean: BaseSocketBean<VideoMessageData>? = Gson().fromJson(json, type)
                socketBean?.let {
                    // Returns extends even when it is null, so an envelope without a payload also
                    // yields null.
                    return socketBean.extends
                }
            } catch (_: Exception) {
            }
            return null
        }
    }

}

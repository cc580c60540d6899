/*
 * Models one feed post for the app: who posted it, its media resources, optional live-stream info,
 * counters, the viewer's like state, comment permissions and UI flags such as whether the text is
 * expanded. Small predicate methods turn the raw codes into booleans for callers. The class is
 * Parcelable, so the Parcel constructor and writeToParcel must read and write fields in the same
 * sequence. Nested DynamicResourceBean and DynamicLiveBean objects travel through their own
 * CREATOR objects.
 */
package chat.bithouse.kachi.biz.base.data.dynamic

import android.os.Parcel
import android.os.Parcelable
import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.jump.data.JumpData
import chat.bithouse.kachi.biz.base.utils.BizUtils
import com.google.gson.annotations.Expose

open class DynamicBean(): BizDataInfo() {
    // Java-style getters some callers use.
    fun getId(): String? = id
    /**
     * Kotlin would also create a JVM getter named getUser_id for the property, so the property
     * getter is given another JVM name (user_idValue) to avoid a signature clash; the other
     * explicit getters work the same way.
     */
    fun getUser_id(): String? = user_id
    fun getLike_count(): Long = like_count
    fun getGiftCount(): Long = giftCount
    fun getContentType(): String? = contentType
    fun getTotalCommentNums(): Int? = totalCommentNums

    @get:JvmName("idValue")
    var id: String? = ""
    @get:JvmName("user_idValue")
    var user_id: String? = ""
    var resource: ArrayList<DynamicResourceBean>? = null
    var description: String? = ""
    @get:JvmName("like_countValue")
    var like_count: Long = 0
    var share_count: Long = 0
    var audit_status: Long = 0
    var live: DynamicLiveBean? = null
    var user: BizUserInfo? = null
    /**
     * Here the explicit function is renamed instead, so the property keeps the generated getUser
     * accessor and the two do not collide on the JVM.
     */
    @JvmName("userValue") fun getUser(): BizUserInfo? = user
    var is_liked: Int = 0
    /**
     * Kotlin names the setter of a property starting with "is" by swapping in "set", which gives
     * set_liked; the JVM name keeps this function from clashing with that accessor.
     */
    @JvmName("assignLiked") fun set_liked(value: Int) { is_liked = value }
    var audit_string: String? = ""
    /**
     * -1 is the default until a real time is assigned or read from a parcel.
     */
    var create_time: Long = -1
    var contentLines: Int = 0
    var checkedContentLines = false
    /**
     * content 是否已展开
     */
    var expand: Boolean = false
    var followed = false
    @Expose
    var playLikeAnima = false
    @get:JvmName("giftCountValue")
    var giftCount = 0L
    @get:JvmName("contentTypeValue")
    var contentType: String? = null
    @Expose
    var isPreView: Boolean = false
    /**
     * 标记该条动态是否需要预加载。
     */
    @Expose
    var preLoadTag = false
    /**
     * 评论计数
     */
    @get:JvmName("totalCommentNumsValue")
    var totalCommentNums: Int? = 0
    /**
     * 评论可见：1可见 0不可见
     */
    var commentVisible: Int? = 0
    /**
     * 0不允许评论，1允许评论
     */
    var commentEnable: String? = null
    /**
     * 1表示置顶 0表示没有置顶
     */
    var top: Int = 0
    var topic_map: ArrayList<Topic>? = null
    var private_message_jump_data: JumpData? = null

    /**
     * Each read must sit at the same position as the matching write in writeToParcel. Adding or
     * reordering a field on one side only shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        user_id = parcel.readString()
        resource = parcel.createTypedArrayList(DynamicResourceBean.CREATOR)
        description = parcel.readString()
        like_count = parcel.readLong()
        share_count = parcel.readLong()
        audit_status = parcel.readLong()
        live = parcel.readParcelable(DynamicLiveBean::class.java.classLoader)
        user = parcel.readParcelable(BizUserInfo::class.java.classLoader)
        is_liked = parcel.readInt()
        audit_string = parcel.readString()
        create_time = parcel.readLong()
        contentLines = parcel.readInt()
        // Booleans are stored as one byte: 1 for true, 0 for false. Any non-zero byte reads back
        // as true.
        checkedContentLines = parcel.readByte() != 0.toByte()
        expand = parcel.readByte() != 0.toByte()
        followed = parcel.readByte() != 0.toByte()
        playLikeAnima = parcel.readByte() != 0.toByte()
        giftCount = parcel.readLong()
        contentType = parcel.readString()
        isPreView = parcel.readByte() != 0.toByte()
        preLoadTag = parcel.readByte() != 0.toByte()
        // readInt never yields null, so a null count that writeToParcel stored as 0 comes back as
        // 0.
        totalCommentNums = parcel.readInt()
        commentVisible = parcel.readInt()
    }

    /**
     * True when resource is null or has no items.
     */
    fun isJustText() = resource.isNullOrEmpty()

    /**
     * 我是否为点赞状态
     */
    fun isLike() = is_liked == 1

    /**
     * 1表示置顶 0表示没有置顶
     */
    fun isStickyTop() = top == 1

    /**
     * 是否为图片
     */
    fun isImage() : Boolean {
        // Only the exact strings "2" and "3" count. Null or any other value returns false.
        return contentType == "2" || contentType == "3"
    }


    /**
     * 是否为视频
     */
    fun isVideo() : Boolean {
        return contentType == "4" || contentType == "5"
    }

    fun checkIsMyDynamic(): Boolean {
        // Compares the poster's id with the current user id using ==, so two nulls would also
        // match.
        return user_id == BizUtils.getUid()
    }

    /**
     * 该动态是否显示评论图标
     * @return true 可见
     */
    fun checkCommentVisible(): Boolean{
        // Both the default 0 and null give false, so comments stay hidden unless the value is
        // exactly 1.
        return commentVisible == 1
    }

    /**
     * @return true 可以评论
     */
    fun checkCommentEnable(): Boolean{
        // The default null and any value other than "1" give false.
        return commentEnable == "1"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(id)
        parcel.writeString(user_id)
        parcel.writeTypedList(resource)
        parcel.writeString(description)
        parcel.writeLong(like_count)
        parcel.writeLong(share_count)
        parcel.writeLong(audit_status)
        parcel.writeParcelable(live, flags)
        parcel.writeParcelable(user, flags)
        parcel.writeInt(is_liked)
        parcel.writeString(audit_string)
        parcel.writeLong(create_time)
        parcel.writeInt(contentLines)
        parcel.writeByte(if (checkedContentLines) 1 else 0)
        parcel.writeByte(if (expand) 1 else 0)
        parcel.writeByte(if (followed) 1 else 0)
        parcel.writeByte(if (playLikeAnima) 1 else 0)
        parcel.writeLong(giftCount)
        parcel.writeString(contentType)
        parcel.writeByte(if (isPreView) 1 else 0)
        parcel.writeByte(if (preLoadTag) 1 else 0)
        // Null counts are written as 0 because Parcel.writeInt needs a non-null Int.
        parcel.writeInt(totalCommentNums ?: 0)
        parcel.writeInt(commentVisible ?: 0)
    }

    /**
     * Android looks up a static field named CREATOR. Naming the companion CREATOR makes Kotlin
     * emit that field.
     */
    companion object CREATOR : Parcelable.Creator<DynamicBean> {
        override fun createFromParcel(parcel: Parcel): DynamicBean {
            return DynamicBean(parcel)
        }

        override fun newArray(size: Int): Array<DynamicBean?> {
            return arrayOfNulls(size)
        }
    }

}

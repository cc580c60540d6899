/*
 * Models one user or public room decoded from JSON through Gson annotations. It holds profile,
 * relationship, level, live-room and decoration fields, plus a few fields used only by local
 * logic. Small predicate methods turn raw codes such as "1", "AR" or role strings into booleans
 * for callers. The Parcel constructor and writeToParcel move a fixed subset of the fields across a
 * Parcel in one shared order, and CREATOR links that constructor to Android's Parcelable
 * machinery. copyBean builds a shallow field-by-field copy that covers more fields than the Parcel
 * path does.
 */
package chat.bithouse.kachi.biz.base.data.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;
import chat.bithouse.kachi.biz.base.data.adapter.FlexibleBooleanTypeAdapter;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.HttpEncryptUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息相关数据实体
 */
public class BizUserInfo extends BizDataInfo {

    /**
     * Compared with type by isUser and isRoom; a type holding any other string, or null, makes
     * both of them return false.
     */
    private static final String TYPE_USER = "user";
    private static final String TYPE_ROOM = "public_room";

    // 房管
    private static final String ROLE_ROOM_MASTER = "room_master";
    // 个人管理员
    private static final String ROLE_PERSONAL_ADMIN = "personal_admin";
    /**
     * Matched exactly and case-sensitively against gender by isFeMale and isMale, so a gender of
     * "f" or null makes both return false.
     */
    private static final String GENDER_FEMALE = "F";
    private static final String GENDER_MALE = "M";


    /**
     * 是否在榜单中隐藏资料 1是 0否
     */
    public int hideProfileInRankingList;
    /**
     * 1： 前端用新版本地区Anchor卡片 Undefined： 前端用老版本地区Anchor卡片
     */
    public int displayStyle;

    /**
     * 地区代码
     */
    public String area;

    //本地逻辑用字段
    @Expose
    public boolean isCheck;

    /**
     * Carried through a Parcel directly after nickname and copied by copyBean.
     */
    public String relationRemark;
    /**
     * 公会名称
     */
    public String guildName;

    /**
     * 认证服务版本，2 表示开启id卡认证
     */
    public int authServiceVersion;

    /**
     * 国旗信息
     */
    public String nationalFlag;

    /**
     * 推荐类型
     */
    public String recommendType;

    /**
     * Carried through a Parcel as one byte, 1 for true and 0 for false, directly after
     * brokerLevel.
     */
    @Expose
    public boolean playHiAnima;

    // 是否显示新用户标签 1是
    public int isNewUserLabel;

    //====================这里是和服务端对齐 不随意改动，加的字段在值类型后面加注释 =======================
    public String uid;
    /**
     * Copied by copyBean but not written by writeToParcel, so an instance rebuilt from a Parcel
     * has it null.
     */
    public String huajiao_id;
    /**
     * 用户昵称
     */
    public String nickname;
    /**
     * 用户所在城市
     */
    public String city;
    /**
     * 位置开关
     */
    public int locationSwitch;
    /**
     * 访客记录 0 还未看 1已看
     */
    public int isRead;

    /**
     * (可选) 访客记录未读数量
     */
    public int visitRecordUnreadNum;
    /**
     * 访客总数
     */
    public int totalVisitors;
    /**
     * 访问次数
     */
    public int visitNum;
    /**
     * 用户币币获取总数
     */
    public int giftCount;

    /**
     * 用户显示角色 personal_admin:个人管理员room_master:房管
     */
    public String role;

    /**
     * 用户访问时间
     */
    public long visitTime;

    /**
     * 用户头像链接
     */
    public String avatar;
    /**
     * 用户头像中图
     */
    public String avatar_m;
    /**
     * 用户头像大图
     */
    public String avatar_l;
    /**
     * 用户头像原图
     */
    public String avatar_o;
    /**
     * 用户签名
     */
    public String signature;

    /**
     * 虚拟房id
     */
    public String vrid;
    /**
     * 是否绑定虚拟房
     */
    @JsonAdapter(FlexibleBooleanTypeAdapter.class)
    public boolean isbindvr = false;

    /**
     * 渠道来源，移动端填android/ios
     */
    public String source;

    /**
     * 数据添加时间戳，单位秒
     */
    public long addtime;

    /**
     * 用户手机号所在地区，以 +1 格式返回
     */
    public String mbregion;

    /**
     * 用户手机号，以 1XXXXXXXX 的格式返回
     */
    public String mbcode;

    //============这里是和viewbean对齐的字段=============
    // 类型 user:用户 public_room:房间
    public String type;

    /**
     * 认证状态，1 已认证，3 审核中
     */
    public String verified;

    /**
     * 如果用户认证，可选字段，包含认证用户真实姓名、认证类型、认证凭证和头像以及官方认证标识
     */
    public BizVerifiedInfo verifiedinfo;

    /**
     * 用户经验值
     */
    public long exp;

    /**
     * 用户等级
     */
    public long level;

    /**
     * （可选）用户的主播经验值
     */
    public long authorexp;

    /**
     * （可选）用户主播等级
     */
    public long authorlevel;

    /**
     * （可选）用户的魅力值经验
     */
    public long charmexp;

    /**
     * 是否已经完成新手主播任务，0表示未完成，1表示已完成
     */
    public int is_author_task;

    /**
     * 用户标签
     */
    public ArrayList<UserLabelItem> labels;

    /**
     * 用户的星座
     */
    public String astro;
    /**
     * 音色名称
     */
    public String timbre_name;

    /**
     * 生日
     */
    public String birthday;
    /**
     * 身高 长度 公制 cm
     */
    public int height;
    /**
     * 体重 重量单位 kg
     */
    public int weight;
    /**
     * 展示userid,没有设置为注册时分配的，设置过后为用户手动设置，全局唯一
     */
    public String display_uid;
    /**
     * 用户年龄
     */
    public long age;
    /**
     * deviceid of user
     */
    public String deviceid;
    /**
     * 用户登入时的使用的渠道
     */
    public String channel;
    /**
     * unique id in adjust
     */
    public String ad_unique_id;
    /**
     * 是否已验证手机或邮箱，可选字段
     */
    @JsonAdapter(FlexibleBooleanTypeAdapter.class)
    public boolean authed;
    /**
     * 注册的时间戳
     */
    public long since_reg;
    /**
     * 共享用户cache更新时间戳，主要用于查询各项缓存更新时间
     */
    public long userCache;
    /**
     * share_user_cachex
     */
    public long userCacheEx;
    /**
     * 性别 M-男 F-女
     */
    public String gender;
    /**
     * 用户名片
     */
    public String designation_card;
    /**
     * 名片hash
     */
    public String designation_card_hash;
    /**
     * 用户心情
     */
    public BizUserMoodCalendar mood_calendar;
    /**
     * 用户粉丝数量
     */
    public long follower = 0;
    /**
     * 用户关注数量
     */
    public long following = 0;
    /**
     * 用户加入团队数量
     */
    public long groups_num = 0;
    /**
     * 已拉黑对方
     */
    @JsonAdapter(FlexibleBooleanTypeAdapter.class)
    public boolean blocked = false;
    /**
     * 被对方拉黑
     */
    @JsonAdapter(FlexibleBooleanTypeAdapter.class)
    public boolean blocked_me = false;
    /**
     * 已关注对方
     */
    @JsonAdapter(FlexibleBooleanTypeAdapter.class)
    public boolean followed = false;
    /**
     * 被对方关注
     */
    @JsonAdapter(FlexibleBooleanTypeAdapter.class)
    public boolean followed_me = false;

    /**
     * Written with writeTypedList and rebuilt with createTypedArrayList through
     * PhotoWallItem.CREATOR; a null list is still null after the round trip.
     */
    public ArrayList<PhotoWallItem> photo_wall;

    /**
     * vip的图标icon
     */
    public String vip_icon;
    /**
     * 用户财富等级icon
     */
    public String wealth_level_icon;
    /**
     * user_level
     */
    public BizLevelItem user_level;

    /**
     * 当前主播是否正在直播 0 非直播 1直播
     */
    @SerializedName(alternate = {"in_live"}, value = "inLive")
    public int inLive;

    /**
     * 在线状态
     */
    public int online;

    /**
     * 房间id
     */
    public String prid;

    /**
     * 主播的封面地址
     */
    public String cover;
    /**
     * 房名
     */
    public String prname;

    //主播个人简介
    public String description;

    /**
     * 主播的标签
     */
    public ArrayList<BizTags> tags;

    /**
     * 在线人数
     */
    public int online_num = 0;

    /**
     * 直播id
     */
    public String liveid;

    /**
     * 是否可以say hi标识
     */
    public int sayHi;
    /**
     * 经济公司经纪人等级
     */
    public int brokerLevel;

    /**
     * 用户个人验证相关信息
     */
    public String authData;
    // 用户个人验证状态：未认证以外的返回（0表示未提交，1表示认证通过，2表示拒绝，3表示审核中）
    public String authStatus;
    /**
     * Set from JSON and copied by copyBean, but not carried through a Parcel.
     */
    public int ranking;
    // 魅力等级
    public int charmLevel;
    public String charmLevelPic;
    public int wealthLevel;
    public String wealthLevelPic;
    // 亲密度
    public Integer intimacy;
    public int vipLevel;
    public String vipLevelPic;
    // 装扮-头像框
    public UserResource avatarFrame;
    // 装扮-座驾
    public UserResource ride;
    // 装扮-进场特效
    public UserResource roomEntryEffect;
    // 装扮-勋章
    public List<UserResource> userMedal;
    /** The medal wall summary; count is how many medals it holds. */
    public MedalWall medalWall;
    /** Levels shown after the main level in the profile's tag row. */
    public List<Long> shiningLevels = new java.util.ArrayList<>();

    /**
     * copyBean does not assign medalWall and writeToParcel does not write it, so both a copy and a
     * parcelled instance hold null here.
     */
    public static class MedalWall {
        public int count;
    }
    // 装扮-聊天气泡
    public UserResource chatBubble;
    // 装扮-主页背景
    public UserResource profileBackground;
    public int seat;
    public String beautyNo;
    /**
     * isHideInfo treats only the value 1 as hiding switched on; 0 or any other value leaves the
     * info shown.
     */
    public int profileInfoHide;
    // 性别认证
    public String genderVerified;
    // 用户标签信息
    public ArrayList<BizUserTag> userTags;
    // 是否显示文字标签认证弹窗
    public String textLabelVerifyDialog;
    // VIP勾选其忽略礼物确认选项
    public int disableGiftSelf;

    /**
     * The field initializers already set most of these values; the real change is that
     * designation_card and designation_card_hash start as empty strings instead of null.
     */
    public BizUserInfo() {
        isbindvr = false;
        designation_card = "";
        designation_card_hash = "";
        follower = 0;
        following = 0;
        groups_num = 0;
        blocked = false;
        blocked_me = false;
        followed = false;
        followed_me = false;
    }

    /**
     * Starts from the same defaults as the no-argument constructor and then reads fields in
     * exactly the order writeToParcel writes them. Adding, removing or moving one read without the
     * matching write shifts every later value into the wrong field.
     */
    public BizUserInfo(Parcel in) {
        isbindvr = false;
        designation_card = "";
        designation_card_hash = "";
        follower = 0;
        following = 0;
        groups_num = 0;
        blocked = false;
        blocked_me = false;
        followed = false;
        followed_me = false;

        uid = in.readString();
        nickname = in.readString();
        relationRemark = in.readString();
        avatar = in.readString();
        avatar_m = in.readString();
        avatar_l = in.readString();
        avatar_o = in.readString();
        signature = in.readString();
        city = in.readString();
        locationSwitch = in.readInt();
        vrid = in.readString();
        // A boolean arrives as one byte; any nonzero byte reads back as true, and 0 reads back as
        // false.
        isbindvr = in.readByte() != 0;
        source = in.readString();
        addtime = in.readLong();
        mbregion = in.readString();
        mbcode = in.readString();
        verified = in.readString();
        // The class loader of BizVerifiedInfo lets the nested object be rebuilt; if a null was
        // written, null comes back.
        verifiedinfo = in.readParcelable(BizVerifiedInfo.class.getClassLoader());
        exp = in.readLong();
        level = in.readLong();
        authorexp = in.readLong();
        authorlevel = in.readLong();
        charmexp = in.readLong();
        is_author_task = in.readInt();
        // Rebuilds the list through UserLabelItem.CREATOR, giving a new ArrayList, or null if a
        // null list was written.
        labels = in.createTypedArrayList(UserLabelItem.CREATOR);
        astro = in.readString();
        timbre_name = in.readString();
        birthday = in.readString();
        height = in.readInt();
        weight = in.readInt();
        display_uid = in.readString();
        age = in.readLong();
        deviceid = in.readString();
        channel = in.readString();
        ad_unique_id = in.readString();
        authed = in.readByte() != 0;
        since_reg = in.readLong();
        userCache = in.readLong();
        userCacheEx = in.readLong();
        gender = in.readString();
        designation_card = in.readString();
        designation_card_hash = in.readString();
        photo_wall = in.createTypedArrayList(PhotoWallItem.CREATOR);
        vip_icon = in.readString();
        wealth_level_icon = in.readString();
        user_level = in.readParcelable(BizLevelItem.class.getClassLoader());
        inLive = in.readInt();
        online = in.readInt();
        prid = in.readString();
        cover = in.readString();
        prname = in.readString();
        description = in.readString();
        tags = in.createTypedArrayList(BizTags.CREATOR);
        type = in.readString();
        sayHi = in.readInt();
        brokerLevel = in.readInt();
        playHiAnima = in.readByte() != 0;
        authData = in.readString();
        avatarFrame = in.readParcelable(UserResource.class.getClassLoader());
        ride = in.readParcelable(UserResource.class.getClassLoader());
        roomEntryEffect = in.readParcelable(UserResource.class.getClassLoader());
        userMedal = in.createTypedArrayList(UserResource.CREATOR);
        chatBubble = in.readParcelable(UserResource.class.getClassLoader());
        profileBackground = in.readParcelable(UserResource.class.getClassLoader());
        // guildName is the last value read, matching the last write in writeToParcel; a new
        // parcelled field has to be appended at the end of both methods.
        guildName = in.readString();
    }

    /**
     * 是否有开启id卡认证
     */
    public boolean checkAuthState() {
        // Only the value 2 counts as ID-card authentication being on; a missing JSON value leaves
        // the default 0, which gives false.
        return authServiceVersion == 2;
    }

    public boolean checkTextLabelVerifyDialog() {
        // TextUtils.equals makes a null flag give false, so only the exact string "1" returns
        // true.
        return TextUtils.equals(textLabelVerifyDialog, "1");
    }

    /**
     * Only the value 1 hides the profile in ranking lists; 0 and any other value give false.
     */
    public boolean checkHideProfile() {
        return hideProfileInRankingList == 1;
    }
    public boolean displayNewUserLabel() {
        return isNewUserLabel == 1;
    }

    public boolean checkDisplayStyle() {
        return displayStyle == 1;
    }

    /**
     * Compares case-insensitively, so "vn" or "Ar" returns true; a null area gives false because
     * equalsIgnoreCase is called on the literal.
     */
    public boolean checkNeedOmit() {
        return "AR".equalsIgnoreCase(area) || "VN".equalsIgnoreCase(area);
    }


    /**
     * Because TYPE_ROOM is not null, a null type returns false here.
     */
    public boolean isRoom() {
        return TextUtils.equals(type, TYPE_ROOM);
    }

    public boolean isUser() {
        return TextUtils.equals(type, TYPE_USER);
    }

    /**
     * TextUtils.equals lets role be null, which makes this check and isRoomPersonalAdmin both
     * return false.
     */
    public boolean isRoomMaster() {
        return TextUtils.equals(role, ROLE_ROOM_MASTER);
    }

    public boolean isInLive() {
        return inLive == 1;
    }

    public boolean isRoomPersonalAdmin() {
        return TextUtils.equals(role, ROLE_PERSONAL_ADMIN);
    }

    public boolean isHaveVerified() {
        // A null or empty status returns false, and so does "0". Any other value returns true:
        // "1", "2" and "3" all give true.
        if (TextUtils.isEmpty(authStatus)) return false;
        return !TextUtils.equals(authStatus, "0");
    }

    public boolean isFeMale() {
        return TextUtils.equals(GENDER_FEMALE, gender);
    }

    public boolean isMale() {
        return TextUtils.equals(GENDER_MALE, gender);
    }

    public boolean isSexVerified() {
        return genderVerified == null || genderVerified.equals("1");
    }

    public boolean isVerified() {
        return verified == null || verified.equals("1");
    }

    /**
     * Returns true only when sayHi is 0; any nonzero value, such as 1, gives false.
     */
    public boolean isDisplayHi() {
        return sayHi == 0;
    }

    public boolean isVerifiedReview() {
        return verified == null || verified.equals("3");
    }

    public boolean isOnline() {
        return online == 1;
    }

    public boolean isReadVisitor() {
         return isRead == 1;
    }

    public String getAuthData() {
        // A null or empty authData returns "" without calling decryptAes. Otherwise the stored
        // text is passed through HttpEncryptUtils.decryptAes and that result is returned.
        if (TextUtils.isEmpty(authData)) return "";
        return HttpEncryptUtils.decryptAes(authData);
    }

    // 经济公司经纪人
    public boolean isBroker() {
        return this.brokerLevel != 0;
    }

    //是否开启主播信息隐藏
    public boolean isHideInfo() {
        // Returns true only when profileInfoHide is 1 and uid differs from the value returned by
        // BizUtils.getUid().
        if (profileInfoHide == 1 && !BizUtils.getUid().equals(uid)) {
            return true;
        } else {
            return false;
        }
    }

    public int getIntimacy() {
        // intimacy is a boxed Integer that stays null when JSON omits it; mapping null to 0
        // prevents a NullPointerException when it is unboxed to int.
        return intimacy == null ? 0 : intimacy;
    }

    public int getProfileInfoHide() {
        return profileInfoHide;
    }

    /**
     * Builds a new instance and assigns fields one by one, so a field added to the class keeps
     * only its constructor default in the copy until it is also assigned here.
     */
    public BizUserInfo copyBean() {
        BizUserInfo it = new BizUserInfo();

        it.uid = this.uid;
        it.huajiao_id = this.huajiao_id;
        it.nickname = this.nickname;
        it.relationRemark = this.relationRemark;
        it.avatar = this.avatar;
        it.avatar_m = this.avatar_m;
        it.avatar_l = this.avatar_l;
        it.avatar_o = this.avatar_o;
        it.signature = this.signature;
        it.city = this.city;
        it.locationSwitch = this.locationSwitch;
        it.vrid = this.vrid;
        it.isbindvr = this.isbindvr;
        it.source = this.source;
        it.addtime = this.addtime;
        it.mbregion = this.mbregion;
        it.mbcode = this.mbcode;
        it.verified = this.verified;
        // Object fields such as verifiedinfo, mood_calendar and user_level are assigned by
        // reference, so the copy and the original share those objects.
        it.verifiedinfo = this.verifiedinfo;
        it.exp = this.exp;
        it.level = this.level;
        it.authorexp = this.authorexp;
        it.authorlevel = this.authorlevel;
        it.charmexp = this.charmexp;
        it.is_author_task = this.is_author_task;
        it.astro = this.astro;
        it.timbre_name = this.timbre_name;
        it.birthday = this.birthday;
        it.height = this.height;
        it.weight = this.weight;
        it.display_uid = this.display_uid;
        it.age = this.age;
        it.deviceid = this.deviceid;
        it.channel = this.channel;
        it.ad_unique_id = this.ad_unique_id;
        it.authed = this.authed;
        it.since_reg = this.since_reg;
        it.userCache = this.userCache;
        it.userCacheEx = this.userCacheEx;
        it.gender = this.gender;
        it.designation_card = this.designation_card;
        it.designation_card_hash = this.designation_card_hash;
        it.mood_calendar = this.mood_calendar;
        it.follower = this.follower;
        it.following = this.following;
        it.groups_num = this.groups_num;
        it.blocked = this.blocked;
        it.blocked_me = this.blocked_me;
        it.followed = this.followed;
        it.followed_me = this.followed_me;
        it.liveid = this.liveid;
        // The lists are assigned by reference, not duplicated; adding to or removing from labels,
        // photo_wall, tags or userMedal on the copy changes the original's list too.
        it.labels = this.labels;
        it.photo_wall = this.photo_wall;
        it.vip_icon = this.vip_icon;
        it.wealth_level_icon = this.wealth_level_icon;
        it.user_level = this.user_level;
        it.inLive = this.inLive;
        it.online_num = this.online_num;
        it.online = this.online;
        it.prid = this.prid;
        it.cover = this.cover;
        it.prname = this.prname;
        it.description = this.description;
        it.tags = this.tags;
        it.type = this.type;
        it.sayHi = this.sayHi;
        it.brokerLevel = this.brokerLevel;
        it.playHiAnima = this.playHiAnima;
        it.authData = this.authData;
        it.authStatus = this.authStatus;
        it.ranking = this.ranking;
        it.giftCount = this.giftCount;
        it.role = this.role;
        it.charmLevel = this.charmLevel;
        it.charmLevelPic = this.charmLevelPic;
        it.wealthLevel = this.wealthLevel;
        it.wealthLevelPic = this.wealthLevelPic;
        it.vipLevel = this.vipLevel;
        it.vipLevelPic = this.vipLevelPic;
        it.visitTime = this.visitTime;
        it.visitNum = this.visitNum;
        it.isRead = this.isRead;
        it.totalVisitors = this.totalVisitors;
        it.visitRecordUnreadNum = this.visitRecordUnreadNum;
        it.avatarFrame = this.avatarFrame;
        it.ride = this.ride;
        it.roomEntryEffect = this.roomEntryEffect;
        it.userMedal = this.userMedal;
        it.chatBubble = this.chatBubble;
        it.profileBackground = this.profileBackground;
        it.area = this.area;
        it.nationalFlag = this.nationalFlag;
        it.seat = this.seat;
        it.isNewUserLabel = this.isNewUserLabel;
        it.intimacy = this.intimacy;
        it.guildName = this.guildName;
        it.beautyNo = beautyNo;
        it.profileInfoHide = profileInfoHide;
        it.isCheck = isCheck;
        it.recommendType = recommendType;
        it.disableGiftSelf = disableGiftSelf;
        it.displayStyle=displayStyle;
        return it;
    }

    /**
     * createFromParcel hands the Parcel to the Parcel constructor, which reads the fields in
     * writeToParcel's order.
     */
    public static final Parcelable.Creator<BizUserInfo> CREATOR = new Parcelable.Creator<BizUserInfo>() {
        @Override
        public BizUserInfo createFromParcel(Parcel source) {
            return new BizUserInfo(source);
        }

        @Override
        public BizUserInfo[] newArray(int size) {
            return new BizUserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0, which marks the parcelled content as having no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its part first, and then each field follows in the exact order the
        // Parcel constructor reads them.
        super.writeToParcel(dest, flags);

        dest.writeString(uid);
        dest.writeString(nickname);
        dest.writeString(relationRemark);
        dest.writeString(avatar);
        dest.writeString(avatar_m);
        dest.writeString(avatar_l);
        dest.writeString(avatar_o);
        dest.writeString(signature);
        dest.writeString(city);
        dest.writeInt(locationSwitch);
        dest.writeString(vrid);
        // isbindvr is stored as the byte 1 or 0, which the constructor turns back into a boolean
        // with != 0.
        dest.writeByte(this.isbindvr ? (byte) 1 : (byte) 0);
        dest.writeString(source);
        dest.writeLong(addtime);
        dest.writeString(mbregion);
        dest.writeString(mbcode);
        dest.writeString(verified);
        // writeParcelable records the object's class before its content and also accepts null,
        // which readParcelable then returns as null.
        dest.writeParcelable(verifiedinfo, flags);
        dest.writeLong(exp);
        dest.writeLong(level);
        dest.writeLong(authorexp);
        dest.writeLong(authorlevel);
        dest.writeLong(charmexp);
        dest.writeInt(is_author_task);
        // writeTypedList writes each element's own Parcel content without class names, which is
        // why the reader has to supply UserLabelItem.CREATOR.
        dest.writeTypedList(labels);
        dest.writeString(astro);
        dest.writeString(timbre_name);
        dest.writeString(birthday);
        dest.writeInt(height);
        dest.writeInt(weight);
        dest.writeString(display_uid);
        dest.writeLong(age);
        dest.writeString(deviceid);
        dest.writeString(channel);
        dest.writeString(ad_unique_id);
        dest.writeByte(this.authed ? (byte) 1 : (byte) 0);
        dest.writeLong(since_reg);
        dest.writeLong(userCache);
        dest.writeLong(userCacheEx);
        dest.writeString(gender);
        dest.writeString(designation_card);
        dest.writeString(designation_card_hash);
        dest.writeTypedList(photo_wall);
        dest.writeString(vip_icon);
        dest.writeString(wealth_level_icon);
        dest.writeParcelable(user_level, flags);
        dest.writeInt(inLive);
        dest.writeInt(online);
        dest.writeString(prid);
        dest.writeString(cover);
        dest.writeString(prname);
        dest.writeString(description);
        dest.writeTypedList(tags);
        dest.writeString(type);
        dest.writeInt(sayHi);
        dest.writeInt(brokerLevel);
        dest.writeByte(playHiAnima ? (byte) 1 : (byte) 0);
        dest.writeString(authData);
        dest.writeParcelable(avatarFrame, flags);
        dest.writeParcelable(ride, flags);
        dest.writeParcelable(roomEntryEffect, flags);
        dest.writeTypedList(userMedal);
        dest.writeParcelable(chatBubble, flags);
        dest.writeParcelable(profileBackground, flags);
        // guildName is the last value written, matching the last read in the Parcel constructor.
        dest.writeString(guildName);
    }
}

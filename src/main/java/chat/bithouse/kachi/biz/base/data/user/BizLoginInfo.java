package chat.bithouse.kachi.biz.base.data.user;

import android.text.TextUtils;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

import java.util.ArrayList;

public class BizLoginInfo extends BizDataInfo{

    public String avatar;
    public String nickname;
    public String uid;
    public String huajiao_id;
    public String gender;
    public String city;
    public String area;
    public boolean authed;
    public boolean is_new;
    public String source;
    public String verified;
    public int guide;
    public int wealthLevel;
    public int vipLevel;

    public String token; //token的值
    public String trtc_sig;
    public String tim_sig;
    public int authServiceVersion;
    public BizPermissionAllowed permission_allowed;
    public String role_type_name;
    public String broadcast_group_id;
    public int disableGiftSelf;
    public String signature; //个性签名
    public String birthday; //生日
    public int age;
    public ArrayList<UserLabelItem> labels;

    public UserResource roomEntryEffect; //入场特效
    public UserResource chatBubble; //聊天气泡
    public UserResource avatarFrame; //头像框
    public UserResource ride; //坐骑
    public UserPortrait user_portrait;

    public BizForbiddenInfo forbiddenInfo;

    /**
     * True only when source is exactly "destroying". TextUtils.equals accepts null, so a null
     * source gives false.
     */
    public boolean isDestroying(){
        return TextUtils.equals("destroying", source);
    }

    /**
     * Only the string "1" counts as verified; "true" or null gives false.
     */
    public boolean isVerified(){
        return TextUtils.equals("1", verified);
    }
}

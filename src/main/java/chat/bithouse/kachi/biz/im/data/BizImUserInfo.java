package chat.bithouse.kachi.biz.im.data;

import java.io.Serializable;

/**
 * A chat party as the chat screens show it. The id, nickname and avatar are read both as fields
 * and through the accessors below (userId/uid, nickname/nickName/userName, avatarUrl).
 */
public class BizImUserInfo implements Serializable {
    public String user_id;
    public String nick_name;
    public String avatar;
    public String gender;
    public String signature;
    public String area;
    public String tag;
    public String name;
    /** "1" when the user is certified. */
    public String certified;

    public String getUserId() {
        return user_id;
    }

    public void setUserId(String userId) {
        user_id = userId;
    }

    public String getUid() {
        return user_id;
    }

    public String getNickname() {
        return nick_name;
    }

    public void setNickname(String nickname) {
        nick_name = nickname;
    }

    public String getNickName() {
        return nick_name;
    }

    public String getUserName() {
        return nick_name;
    }

    public void setUserName(String userName) {
        nick_name = userName;
    }

    public String getAvatarUrl() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}

/*
 * Holds the parameters of a jump link, read from a Uri's query string by initFromUri, either
 * through the Uri constructor or on an instance created empty. Most fields take the query
 * parameter of the same name. The exceptions are the three game fields, whose keys are all lower
 * case (fullgameurl, halfgameurl, gameratio), and url, which may get append added. All reads
 * happen in one try block, so a failure part way through leaves every later field at its earlier
 * value.
 */
package chat.bithouse.kachi.biz.base.jump.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import unnamed.MiscHelpers;

public class JumpDataDetail implements Parcelable {
    public String url;
    public String expo_type;
    public String screen_type;
    /**
     * Zero unless the ratio parameter is present, non-empty and parses; see initFromUri.
     */
    public float ratio;
    public boolean is_transparent;
    public boolean is_hidden_toolbar;
    public String liveid;
    /**
     * These empty-string defaults last only until initFromUri runs: getQueryParameter returns null
     * for an absent key, so afterwards a missing parameter leaves the field null.
     */
    public String inviteCode = "";
    public String uid = "";
    public String conversationId = "";
    public String avatar = "";
    public String nickname = "";
    public String toastMsg = "";
    public String guideStr = "";
    public String enter_way;
    public String append;
    public String mode;
    public String request_url;
    public String from;
    public String content;
    public String receiver;
    public String id;
    public String topic_name;
    public String topic_id;
    public String sharer_uid;
    public String gid;

    public String fullGameUrl;
    public String halfGameUrl;
    public String gameRatio;
    public String bizFrom;

    public String in_app;

    public String cover;
    public String tag_icon;
    public String tag_name;
    public String cp_id;
    public String game_id;
    public String room_name;
    public String momentId;

    public String bizType;
    public String type;
    public String params;

    public JumpDataDetail() {
    }

    public JumpDataDetail(Uri data) {
        initFromUri(data);
    }

    public void initFromUri(Uri data) {
        // A null Uri leaves every field at its default.
        if (data == null) {
            return;
        }
        try {
            url = data.getQueryParameter("url");
            expo_type = data.getQueryParameter("expo_type");
            append = data.getQueryParameter("append");
            if (!TextUtils.isEmpty(append)) {
                url += "#/" + append;
            }
            screen_type = data.getQueryParameter("screen_type");

            // getBooleanQueryParameter gives the default false when the key is absent, false for
            // "false" or "0" in any case, and true for any other value.
            is_transparent = data.getBooleanQueryParameter("is_transparent", false);

            liveid = data.getQueryParameter("liveid");

            inviteCode = data.getQueryParameter("inviteCode");
            uid = data.getQueryParameter("uid");
            conversationId = data.getQueryParameter("conversationId");
            avatar = data.getQueryParameter("avatar");
            nickname = data.getQueryParameter("nickname");
            toastMsg = data.getQueryParameter("toastMsg");
            guideStr = data.getQueryParameter("guideStr");

            enter_way = data.getQueryParameter("enter_way");

            mode = data.getQueryParameter("mode");
            request_url = data.getQueryParameter("request_url");
            from = data.getQueryParameter("from");
            content = data.getQueryParameter("content");
            receiver = data.getQueryParameter("receiver");
            id = data.getQueryParameter("id");
            sharer_uid = data.getQueryParameter("sharer_uid");
            topic_id = data.getQueryParameter("topic_id");
            topic_name = data.getQueryParameter("topic_name");

            gid = data.getQueryParameter("gid");
            is_hidden_toolbar = data.getBooleanQueryParameter("is_hidden_toolbar", false);

            String ratioStr = data.getQueryParameter("ratio");
            if (!TextUtils.isEmpty(ratioStr)) {
                // "1.5" gives 1.5f. Text that Float.parseFloat rejects throws, and the catch below
                // ends parsing. ratio then stays 0, and every field read after it, from
                // fullGameUrl to params, keeps its earlier value.
                ratio = Float.parseFloat(ratioStr);
            }
            //game params
            fullGameUrl = data.getQueryParameter("fullgameurl");
            halfGameUrl = data.getQueryParameter("halfgameurl");
            gameRatio = data.getQueryParameter("gameratio");
            bizFrom = data.getQueryParameter("bizFrom");

            in_app = data.getQueryParameter("in_app");

            cover = data.getQueryParameter("cover");
            tag_icon = data.getQueryParameter("tag_icon");
            tag_name = data.getQueryParameter("tag_name");
            room_name = data.getQueryParameter("room_name");
            cp_id = data.getQueryParameter("cp_id");
            game_id = data.getQueryParameter("game_id");
            momentId = data.getQueryParameter("momentId");

            bizType = data.getQueryParameter("bizType");
            type = data.getQueryParameter("type");
            params = data.getQueryParameter("params");

        } catch (Exception e) {
            // The exception is swallowed; fields already read stay set.
            e.toString();
        }
    }

    @Override
    public String toString() {
        // Lists the fields from url through in_app. is_transparent and every field declared after
        // in_app, from cover to params, are left out. The builder, in_app and the closing text are
        // handed to MiscHelpers.appendTwoStrings to finish the string.
        return MiscHelpers.appendTwoStrings(new StringBuilder("JumpDataDetail{" +
                "url='" + url + '\'' +
                ", expo_type='" + expo_type + '\'' +
                ", screen_type='" + screen_type + '\'' +
                ", ratio=" + ratio +
                ", is_hidden_toolbar=" + is_hidden_toolbar +
                ", liveid='" + liveid + '\'' +
                ", inviteCode='" + inviteCode + '\'' +
                ", uid='" + uid + '\'' +
                ", conversationId='" + conversationId + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", toastMsg='" + toastMsg + '\'' +
                ", guideStr='" + guideStr + '\'' +
                ", enter_way='" + enter_way + '\'' +
                ", mode='" + mode + '\'' +
                ", request_url='" + request_url + '\'' +
                ", from='" + from + '\'' +
                ", content='" + content + '\'' +
                ", receiver='" + receiver + '\'' +
                ", id='" + id + '\'' +
                ", sharer_uid='" + sharer_uid + '\'' +
                ", topic_id='" + topic_id + '\'' +
                ", topic_name='" + topic_name + '\'' +
                ", gid='" + gid + '\'' +
                ", fullGameUrl='" + fullGameUrl + '\'' +
                ", halfGameUrl='" + halfGameUrl + '\'' +
                ", gameRatio='" + gameRatio + '\'' +
                ", bizFrom='" + bizFrom + '\'' +
                ", in_app='"), in_app, "'}");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}

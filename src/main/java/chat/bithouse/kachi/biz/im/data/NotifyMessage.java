/*
 * Turns IM SDK custom messages into notification objects. parseV2TIMMessages calls
 * parseV2TIMMessage for each message, which hands custom elements to parseCustomMsg.
 * parseCustomMsg decodes the bytes and passes them to buildReceiveMessage, which picks a subclass
 * and conversationType from the JSON "type" field and then runs parse and parseExtends to fill the
 * fields. Any failure along this path yields null, and the list method drops those entries. The
 * object is Parcelable, so writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package chat.bithouse.kachi.biz.im.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import chat.bithouse.kachi.lib.utils.JSONUtils;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyMessage implements Parcelable {
    /**
     * Always rebuilds a plain NotifyMessage, so the subclass type and subclass-only fields such as
     * img are lost across a parcel.
     */
    public static final Creator<NotifyMessage> CREATOR = new Creator<NotifyMessage>() {
        @Override
        public NotifyMessage createFromParcel(Parcel in) {
            return new NotifyMessage(in);
        }

        @Override
        public NotifyMessage[] newArray(int size) {
            return new NotifyMessage[size];
        }
    };


    /**
     * Codes compared with the JSON "type" value in buildReceiveMessage.
     */
    public final static int BIZ_MSG_TYPE_26 = 26;

    public final static int BIZ_MSG_TYPE_304 = 304;
    public final static int BIZ_MSG_TYPE_307 = 307;
    public final static int BIZ_MSG_TYPE_309 = 309;

    public final static int BIZ_MSG_TYPE_226 = 226;
    public final static int BIZ_MSG_TYPE_257 = 257;
    public final static int BIZ_MSG_TYPE_305 = 305;


    /**
     * Parsing never sets _id; in the code here only the Parcel constructor fills it.
     */
    public int _id; //消息ID
    public String text; //简单文本形式的描述
    public String content;
    public String traceid;
    public long mTime;
    public String title;
    //发送者信息
    public String senderUid;
    public String senderUserName;
    public String senderAvatar;

    /**
     * Like _id, this is not touched by parse, only by the Parcel constructor.
     */
    public String selfId;
    public int conversationType;

    /**
     * Both maps are filled through JSONUtils.toMap in parseExtends. If that throws, the error is
     * swallowed and the fields keep what they held.
     */
    public HashMap<String, String> title_languages;
    public HashMap<String, String> languages;

    /**
     * JSON string of the form {"emoji_type":n,"db_contents":s}, rebuilt whenever an extends object
     * is present. A missing key gives 0 or "".
     */
    public String param2;


    /**
     * Chooses the subclass by type. For example, 26 gives OfficialNotifyMessage with
     * conversationType 14; 304, 307, 309 or 257 give PraiseMessage with 20; 305 or 226 give
     * SecretaryNotifyMessage with 15. Any other code returns null, and so does JSON that fails to
     * parse.
     */
    private static NotifyMessage buildReceiveMessage(String jsonData) {
        NotifyMessage message = null;
        try {

            JSONObject httpJson = new JSONObject(jsonData);

            // A missing or non-numeric type becomes 0, which matches no case and gives null.
            int type = httpJson.optInt("type", 0);
            if (BIZ_MSG_TYPE_26 == type) {
                message = new OfficialNotifyMessage();
                message.conversationType = 14;
            } else if (BIZ_MSG_TYPE_304 == type) {
                message = new PraiseMessage();
                message.conversationType = 20;
            } else if (BIZ_MSG_TYPE_307 == type || BIZ_MSG_TYPE_309 == type
                    || BIZ_MSG_TYPE_257 == type) {
                message = new PraiseMessage();
                message.conversationType = 20;
            } else if (BIZ_MSG_TYPE_305 == type
                    ||BIZ_MSG_TYPE_226==type) {
                message = new SecretaryNotifyMessage();
                message.conversationType = 15;
            }
            if (message != null) {
                message.parse(httpJson);
            }
        } catch (Exception e) {
            // The exception is swallowed. If parse throws after the subclass was created, the
            // partly filled object is still returned.
            e.toString();
        }
        return message;
    }

    /**
     * Reads the custom element's bytes and decodes them with the platform default charset. Any
     * exception, such as a missing custom element, gives null.
     */
    private static NotifyMessage parseCustomMsg(V2TIMMessage message) {
        try {
            V2TIMCustomElem customElem = message.getCustomElem();
            byte[] customBytes = customElem.getData();
            String jsonData = new String(customBytes);

            NotifyMessage baseMsg = buildReceiveMessage(jsonData);
            return baseMsg;
        } catch (Exception e) {
            return null;

        }
    }

    /**
     * Only custom-element messages are handled; every other element type returns null before any
     * parsing.
     */
    public static NotifyMessage parseV2TIMMessage(V2TIMMessage message) {
        NotifyMessage row = null;
        try {
            if (message.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return null;
            }
            row = parseCustomMsg(message);

            // optString returns "" for missing keys, so a payload with no sender uid takes the
            // sender id, nickname and face url from the SDK message instead.
            if(row!=null && TextUtils.isEmpty(row.senderUid)){
                row.senderUid = message.getSender();
                row.senderUserName = message.getNickName();
                row.senderAvatar = message.getFaceUrl();
            }
        } catch (Exception e) {
            e.toString();
        }

        return row;
    }

    /**
     * Never returns null. A null or empty input gives an empty list, and messages that parse to
     * null are skipped while the order of the rest is kept.
     */
    public static List<NotifyMessage> parseV2TIMMessages(List<V2TIMMessage> messages) {
        List<NotifyMessage> notifyMessages = new ArrayList<>();
        if (messages != null && !messages.isEmpty()) {
            for (V2TIMMessage message : messages) {
                NotifyMessage msg = parseV2TIMMessage(message);
                if (msg != null) {
                    notifyMessages.add(msg);
                }
            }
        }
        return notifyMessages;
    }

    public NotifyMessage() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; a change on one side only shifts every
     * later field into the wrong member.
     */
    public NotifyMessage(Parcel in) {
        _id = in.readInt();
        selfId = in.readString();
        mTime = in.readLong();
        traceid = in.readString();
        text = in.readString();
        senderUid = in.readString();
        senderUserName = in.readString();
        senderAvatar = in.readString();
        conversationType = in.readInt();
        param2 = in.readString();
        title = in.readString();
        content = in.readString();
        title_languages = in.readHashMap(String.class.getClassLoader());
        languages = in.readHashMap(String.class.getClassLoader());
    }

    /**
     * A null object leaves all fields as they were. Otherwise it reads text, micro_time (0 if
     * missing) and traceid, then delegates to parseExtends. A null "extends" leaves title, content
     * and sender fields unset.
     */
    public void parse(JSONObject dataObj) {

        if (dataObj == null) {
            return;
        }

        text = dataObj.optString("text");
        mTime = dataObj.optLong("micro_time");
        traceid = dataObj.optString("traceid");

        JSONObject extendObj = dataObj.optJSONObject("extends");
        parseExtends(extendObj);
    }

    public void parseExtends(JSONObject extendObj){
        if (extendObj != null) {
            title = extendObj.optString("title");
            content = extendObj.optString("contents");
            // Relies on parse having set text first. For example, an empty "contents" with text
            // "hi" gives content "hi".
            if (TextUtils.isEmpty(content)) {
                content = text;
            }

            try {
                JSONObject titleObj = extendObj.optJSONObject("title_languages");
                title_languages = JSONUtils.toMap(titleObj);
                JSONObject langObj = extendObj.optJSONObject("languages");
                languages = JSONUtils.toMap(langObj);
            } catch (Exception ex) {

            }

            //emoji
            int emoji_type = extendObj.optInt("emoji_type");
            String emoji_contents = extendObj.optString("db_contents");
            JSONObject param2Obj = new JSONObject();
            try {
                param2Obj.put("emoji_type",emoji_type);
                param2Obj.put("db_contents",emoji_contents);
            } catch (JSONException e) {

            }
            param2 = param2Obj.toString();

            // A nested "sender" object wins. Without it, the flat uid and nickname keys are used,
            // and the avatar comes from "c2cFaceUrl" rather than "avatar".
            JSONObject senderObj = extendObj.optJSONObject("sender");
            if (senderObj != null) {
                senderUid = senderObj.optString("uid");
                senderUserName = senderObj.optString("nickname");
                senderAvatar = senderObj.optString("avatar");
            } else {
                senderUid = extendObj.optString("uid");
                senderUserName = extendObj.optString("nickname");
                senderAvatar = extendObj.optString("c2cFaceUrl");
            }
        }
    }

    /**
     * super is Object.toString, so the result is the class name and hash followed directly by
     * "Content = " and the content.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("Content = ");
        sb.append(content);
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(_id);
        dest.writeString(selfId);
        dest.writeLong(mTime);
        dest.writeString(traceid);
        dest.writeString(text);
        dest.writeString(senderUid);
        dest.writeString(senderUserName);
        dest.writeString(senderAvatar);
        dest.writeInt(conversationType);
        dest.writeString(param2);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeMap(title_languages);
        dest.writeMap(languages);
    }
}

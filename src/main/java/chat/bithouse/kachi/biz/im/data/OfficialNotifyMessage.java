/*
 * Official notification built for type code 26. On top of the base parsing it keeps the extends
 * "jump_data" object as a JSON string and reads the "img" string. Equality and hashing use only
 * senderUid and mTime.
 */
package chat.bithouse.kachi.biz.im.data;

import org.json.JSONObject;

public class OfficialNotifyMessage extends NotifyMessage{

    public String img;
    public String jump_json_data;

    /**
     * super runs first, so base fields such as content are set before the official-specific keys
     * are read.
     */
    @Override
    public void parseExtends(JSONObject extendObj) {
        super.parseExtends(extendObj);
        JSONObject jumpObj = extendObj.optJSONObject("jump_data");
        if(jumpObj!=null){
            jump_json_data = jumpObj.toString();
        }
        // A missing "img" gives "". jump_json_data stays null when no jump_data object exists.
        img = extendObj.optString("img");
    }

    /**
     * Two official messages are equal when sender uid and micro time match, whatever their text;
     * hashCode combines the same two fields so hashed collections stay consistent.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof OfficialNotifyMessage)
        {
            OfficialNotifyMessage data = (OfficialNotifyMessage)obj;
            if(data.senderUid.equals(this.senderUid) && data.mTime==this.mTime){
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (senderUid != null ? senderUid.hashCode() : 0) * 31 + (int) (mTime ^ (mTime >>> 32));
    }
}

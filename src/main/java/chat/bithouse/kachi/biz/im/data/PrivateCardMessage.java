/*
 * Card chat message parsed from its JSON at construction: image, content, and an optional jump
 * type, url and in-app flag.
 */
package chat.bithouse.kachi.biz.im.data;

import org.json.JSONObject;

public class PrivateCardMessage extends CustomMessage {

    public String image = "";
    public String content = "";
    /** The card's content, shown in the chat and in the conversation list. */
    public String displayText = "";
    public String listText = "";
    public String jumpType = "";
    public String jumpUrl = "";
    public int inApp = 1;


    /**
     * The inherited type is set to 524 before parsing, so it holds even when the JSON is invalid.
     * In that case the exception is swallowed and every other field keeps its default ("" strings,
     * inApp 1).
     */
    public PrivateCardMessage(String  jsonData){
        type = 524;
        try{
            JSONObject dataObj = new JSONObject(jsonData);
            image = dataObj.optString("image");
            content = dataObj.optString("content");
            // displayText and listText are plain copies of content made at parse time; changing
            // content later does not update them.
            displayText = content;
            listText = content;
            JSONObject jumpDataObj = dataObj.optJSONObject("jumpData");
            if(jumpDataObj!=null){
                jumpType = jumpDataObj.optString("type");
                JSONObject jumpDataObj2 = jumpDataObj.optJSONObject("data");
                if(jumpDataObj2!=null){
                    jumpUrl = jumpDataObj2.optString("url");
                    // Missing "in_app" keeps the default 1, the same value the field starts with.
                    inApp = jumpDataObj2.optInt("in_app",1);
                }
            }
        }catch (Exception ex){

        }

    }
}

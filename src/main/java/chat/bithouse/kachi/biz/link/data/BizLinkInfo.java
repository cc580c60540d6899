/*
 * Holds the token, channel name and stream id for a link. Each is a private string reached through
 * a plain getter and setter that neither checks nor changes the value.
 */
package chat.bithouse.kachi.biz.link.data;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

public class BizLinkInfo extends BizDataInfo {
    private String agora_token;
    private String agora_channel_name;
    private String stream_id;

    public String getAgora_token() {
        return agora_token;
    }

    public void setAgora_token(String agora_token) {
        this.agora_token = agora_token;
    }

    public String getAgora_channel_name() {
        return agora_channel_name;
    }

    public void setAgora_channel_name(String agora_channel_name) {
        this.agora_channel_name = agora_channel_name;
    }

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

}

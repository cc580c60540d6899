package chat.bithouse.kachi.biz.base.data;

import com.google.gson.annotations.SerializedName;

public class BizMsgPeerInfo<T> extends BizDataInfo{

    public int type; //消息类型
    public String text;
    public long time;
    public long micro_time;
    public long expire; //消息过期时间
    /**
     * The JSON key "extends" is a Java keyword, hence extendsX.
     */
    @SerializedName("extends")
    public T extendsX; //扩展字段
    public String traceid;
}

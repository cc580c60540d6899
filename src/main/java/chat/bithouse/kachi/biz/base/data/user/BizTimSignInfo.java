package chat.bithouse.kachi.biz.base.data.user;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

import java.util.List;

/**
 * join_group_id stays null when the key is absent from the response.
 */
public class BizTimSignInfo extends BizDataInfo{

    public String tim_sig;
    public String broadcast_group_id;
    public List<String> join_group_id;

}

/*
 * Holds the temporary security token, access key id, key secret and expiration string that
 * BizOssAuthRequest parses from the auth endpoint; toString prints every field.
 */
package chat.bithouse.kachi.biz.updownload.data;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

public class BizOssAuthInfo extends BizDataInfo {
    public String SecurityToken;
    public String AccessKeyId;
    public String AccessKeySecret;
    public String Expiration;

    @Override
    public String toString() {
        return "BizOssAuthInfo{" +
                "SecurityToken='" + SecurityToken + '\'' +
                ", AccessKeyId='" + AccessKeyId + '\'' +
                ", AccessKeySecret='" + AccessKeySecret + '\'' +
                ", Expiration='" + Expiration + '\'' +
                '}';
    }
}

package chat.bithouse.kachi.biz.base.request;

import android.text.TextUtils;

import chat.bithouse.kachi.biz.base.utils.HttpEncryptUtils;

public abstract class BizSecurityBaseRequest extends BizBaseRequest {

    /**
     * The body is the encryption of an empty text; subclasses with parameters encrypt their own.
     */
    @Override
    public String getBaseUrl() {
        return HttpEncryptUtils.encryptAes("");
    }

    /**
     * Returns the trimmed result of HttpEncryptUtils.decryptAes. An exception gives "", and an
     * empty result is returned unchanged.
     */
    public static String encryptParam(String base) {
        String string = "";
        try {
            string = HttpEncryptUtils.decryptAes(base);
            if (!TextUtils.isEmpty(string)) {
                return string.trim();
            }
        } catch (Exception e) {
        }
        return string;
    }
}

/*
 * Stores the result of a profile-update request. The in-memory BizUtils fields and
 * PreferenceHelper storage change only when the HTTP code is 200, the body is non-null and its
 * errno is 0. A non-200 code or a null body shows the response message as a toast if it is not
 * empty. Every path ends in BizUser.handleResponse with the caller's listener.
 */
package unnamed;

import android.text.TextUtils;

import chat.bithouse.kachi.MyApplication;
import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.ToastUtils;
import chat.bithouse.kachi.biz.user.BizUser;
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper;

import com.zenredex.lib.net.RequestListener;
import com.zenredex.lib.net.request.HttpRequest;
import com.zenredex.lib.net.response.HttpResponse;

/**
 * Profile-update response listener. The mode byte picks the branch, and target, payload and extra
 * are cast to that branch's types, so the constructor arguments must match the mode or the cast
 * throws ClassCastException.
 */
public final class DispatchAdapter implements RequestListener {

    public final byte mode;

    /**
     * In mode 1 this holds the gender; in every other mode it holds the profile field name.
     */
    public final Object target;
    /**
     * In mode 1 this holds the invite code; otherwise it holds the new field value, a String for
     * every key except "verified", which needs a Boolean.
     */
    public final Object payload;
    public final Object extra;

    public DispatchAdapter(BizUser bizUser, String key, Object value, BizUser.IRequestListener iRequestListener, byte mode) {
        this.mode = mode;
        this.target = key;
        this.payload = value;
        this.extra = iRequestListener;
    }

    @Override
    public void onResponse(HttpRequest httpRequest, HttpResponse httpResponse) {
        switch (this.mode) {
            case 1:
                String gender = (String) this.target;
                String invite = (String) this.payload;
                BizUser.IRequestListener listener1 = (BizUser.IRequestListener) this.extra;
                // A 200 response with a non-zero errno changes nothing and shows no toast; only a
                // non-200 code or a missing body reaches the toast branch.
                if (httpResponse.code == 200 && httpResponse.body != null) {
                    BizInfo bizInfo = (BizInfo) httpResponse.body;
                    if (bizInfo.errno == 0) {
                        BizUtils.userGender = gender;
                        // Writes to the same "user_gender" preference key that the default branch
                        // uses for key "gender".
                        PreferenceHelper.putString("user_gender", gender);
                        PreferenceHelper.putString("inviteCode", invite);
                    }
                }
                else if (!TextUtils.isEmpty(httpResponse.message)) {
                    ToastUtils.showText(httpResponse.message);
                }
                // This runs after the local fields are written, and it also runs on failure, so
                // the caller's listener is always invoked.
                BizUser.handleResponse(httpRequest, httpResponse, listener1);
                break;
            default:
                String key = (String) this.target;
                BizUser.IRequestListener iRequestListener = (BizUser.IRequestListener) this.extra;
                if (httpResponse.code == 200 && httpResponse.body != null) {
                    BizInfo bizInfo = (BizInfo) httpResponse.body;
                    if (bizInfo.errno == 0) {
                        // Each key is tested separately with no else, and a key string matches at
                        // most one of them. An unrecognised key stores nothing but still reaches
                        // handleResponse. For example, key "signature" with value "hi" sets
                        // BizUtils.signature to "hi" and saves it under "signature".
                        if (TextUtils.equals("avatar", key)) {
                            BizUtils.setAvatar((String) payload);
                        }
                        if (TextUtils.equals("nickname", key)) {
                            BizUtils.setNickname((String) payload);
                        }
                        if (TextUtils.equals("birthday", key)) {
                            BizUtils.birthday = (String) payload;
                            PreferenceHelper.putString("birthday", BizUtils.birthday);
                        }
                        if (TextUtils.equals("signature", key)) {
                            BizUtils.signature = (String) payload;
                            PreferenceHelper.putString("signature", BizUtils.signature);
                        }
                        if (TextUtils.equals("gender", key)) {
                            BizUtils.userGender = (String) payload;
                            PreferenceHelper.putString("user_gender", BizUtils.userGender);
                        }
                        if (TextUtils.equals("verified", key)) {
                            // A payload that is not a Boolean throws ClassCastException here.
                            Boolean verified = (Boolean) payload;
                            MyApplication myApplication = BizUtils.app;
                            // Throws NullPointerException for a null payload before anything is
                            // stored.
                            verified.getClass();
                            PreferenceHelper.putBoolean("verified", verified);
                        }
                    }
                } else if (!TextUtils.isEmpty(httpResponse.message)) {
                    ToastUtils.showText(httpResponse.message);
                }
                BizUser.handleResponse(httpRequest, httpResponse, iRequestListener);
                break;
        }
    }
}

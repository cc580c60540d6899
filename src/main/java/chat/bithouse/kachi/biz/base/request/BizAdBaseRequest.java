/*
 * Picks the ad service host from the debug flag, taking the parent's URI builder and replacing
 * only its authority, so everything else the parent set stays.
 */
package chat.bithouse.kachi.biz.base.request;

import android.net.Uri;

import chat.bithouse.kachi.biz.base.utils.BizUtils;

public class BizAdBaseRequest extends BizBaseRequest {

    @Override
    public Uri.Builder buildUri() {
        Uri.Builder builder = super.buildUri();
        if (BizUtils.isDebug()) {
            builder.authority("ad.staging.example");
        } else {
            builder.authority("ad.service.example");
        }
        return builder;
    }
}

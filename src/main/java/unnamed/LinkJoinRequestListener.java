/*
 * Handles the server reply that carries link credentials. On success it stores the returned link
 * info on the BizLink. It then either renews the RTC engine's token or joins the RTC channel,
 * depending on the tokenOnly flag fixed at construction. The released flag, HTTP status, body and
 * business errno all gate this, and any reply failing them leaves the BizLink untouched.
 */
package unnamed;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.link.BizLink;
import chat.bithouse.kachi.biz.link.data.BizLinkInfo;
import chat.bithouse.kachi.biz.link.engine.AgoraTRtcEngineManager;
import chat.bithouse.kachi.biz.link.engine.JoinLinkParam;

import com.zenredex.lib.net.RequestListener;
import com.zenredex.lib.net.request.HttpRequest;
import com.zenredex.lib.net.response.HttpResponse;

import java.util.Objects;

public final class LinkJoinRequestListener implements RequestListener
{
    public final BizLink bizLink;
    public final boolean tokenOnly;
    
    public LinkJoinRequestListener(final BizLink bizLink, final boolean tokenOnly) {
        super();
        this.bizLink = bizLink;
        this.tokenOnly = tokenOnly;
    }
    
    @Override
    public final void onResponse(final HttpRequest httpRequest, final HttpResponse httpResponse) {
        final BizLink bizLink = this.bizLink;
        // A released link ignores even a successful reply, so no join or renewal starts after
        // release.
        if (!bizLink.released && httpResponse.code == 200) {
            final Object body = httpResponse.body;
            if (body != null) {
                final BizInfo bizInfo = (BizInfo)body;
                if (bizInfo.errno == 0) {
                    final Object data = bizInfo.data;
                    if (data != null) {
                        // linkInfo is stored before the engine check, so it is updated even when
                        // no engine manager exists.
                        bizLink.linkInfo = (BizLinkInfo)data;
                        final AgoraTRtcEngineManager engineManager = bizLink.engineManager;
                        if (this.tokenOnly) {
                            // Already in the channel: only the token is refreshed.
                            if (engineManager != null) {
                                final String agora_token = bizLink.linkInfo.getAgora_token();
                                engineManager.renewToken(agora_token);
                            }
                        }
                        else if (engineManager != null) {
                            final AgoraTRtcEngineManager engineManager2 = bizLink.engineManager;
                            int int1;
                            try {
                                final String uid = BizUtils.getUid();
                                int1 = Integer.parseInt(uid);
                            }
                            catch (final Exception ex) {
                                int1 = 0;
                            }
                            // Token and channel name come from the link info stored just above.
                            final JoinLinkParam.AgoraParam agoraParam = new JoinLinkParam.AgoraParam(bizLink.linkInfo.getAgora_token(), bizLink.linkInfo.getAgora_channel_name(), int1);
                            engineManager2.joinLink(agoraParam);
                        }
                        return;
                    }
                }
                Objects.toString(bizInfo.data);
            }
        }
    }
}

// Stand-in for the VAP player core (com.tencent.qgame.animplayer.mix.MixAnimPlugin, not served): holds the app's
// resource fetcher and click listener; the stand-in player has no mix slots to fill.
package com.tencent.qgame.animplayer.mix;

import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.inter.OnResourceClickListener;

public class MixAnimPlugin {
    private IFetchResource resourceRequest;
    private OnResourceClickListener resourceClickListener;
    private boolean autoTxtColorFill = true;

    public IFetchResource getResourceRequest() { return resourceRequest; }
    public void setResourceRequest(IFetchResource request) { resourceRequest = request; }
    public OnResourceClickListener getResourceClickListener() { return resourceClickListener; }
    public void setResourceClickListener(OnResourceClickListener listener) { resourceClickListener = listener; }
    public boolean getAutoTxtColorFill() { return autoTxtColorFill; }
    public void setAutoTxtColorFill(boolean fill) { autoTxtColorFill = fill; }
}

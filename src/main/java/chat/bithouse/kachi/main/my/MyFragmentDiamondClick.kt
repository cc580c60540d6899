/*
 * Click handler that reports the click and then opens MyDiamondActivity with an explicit intent
 * launched through IntentUtils.startIntent.
 */
package chat.bithouse.kachi.main.my

import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.IntentUtils
import chat.bithouse.kachi.main.my.wallet.MyDiamondActivity
import com.tordenix.rum.android.sdk.track.TrackInstrument

class MyFragmentDiamondClick(val fragment: MyFragment) : Function1<View, Unit> {

    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(MyFragmentDiamondClick::class.java, v);
        // Falls back to the application when the fragment has no activity, so the intent always
        // gets a context. Both values fit the ContextWrapper type.
        val ctx: ContextWrapper = this.fragment.activity ?: BizUtils.app
        val intent = Intent(ctx, MyDiamondActivity::class.java)
        IntentUtils.startIntent(ctx, intent)
    }
}

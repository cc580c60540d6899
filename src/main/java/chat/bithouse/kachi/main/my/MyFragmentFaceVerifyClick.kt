/*
 * Click handler that reports the click and then navigates with ARouter to the
 * /app/verification/verification route, passing no extras and no context.
 */
package chat.bithouse.kachi.main.my

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.tordenix.rum.android.sdk.track.TrackInstrument

object MyFragmentFaceVerifyClick : Function1<View, Unit> {

    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(MyFragmentFaceVerifyClick::class.java, v);
        ARouter.getInstance().build("/app/verification/verification").navigation();
    }
}

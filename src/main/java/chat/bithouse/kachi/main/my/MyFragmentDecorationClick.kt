/*
 * Click handler that reports the click and then opens DecorationActivity through its start method.
 * It passes the fragment's activity, which is null while the fragment is not attached.
 */
package chat.bithouse.kachi.main.my

import android.view.View
import chat.bithouse.kachi.main.my.decoration.DecorationActivity
import com.tordenix.rum.android.sdk.track.TrackInstrument

class MyFragmentDecorationClick(val fragment: MyFragment) : Function1<View, Unit> {

    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(MyFragmentDecorationClick::class.java, v);
        DecorationActivity.start(
            fragment.activity
        )
    }
}

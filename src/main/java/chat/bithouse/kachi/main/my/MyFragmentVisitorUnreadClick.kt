/*
 * Click handler for the unread visitor entry. It reports the click under its own class and opens
 * the same VisitorLogActivity as the visitor entry.
 */
package chat.bithouse.kachi.main.my

import android.content.Intent
import android.view.View
import chat.bithouse.kachi.main.my.visitor.VisitorLogActivity
import com.tordenix.rum.android.sdk.track.TrackInstrument

class MyFragmentVisitorUnreadClick(val fragment: MyFragment) : Function1<View, Unit> {

    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(MyFragmentVisitorUnreadClick::class.java, v);
        // With a null fragment context nothing is started. Otherwise that context launches the
        // intent directly, without IntentUtils.
        fragment.context?.apply {
            val intent = Intent(this, VisitorLogActivity::class.java)
            startActivity(intent)
        }
    }
}

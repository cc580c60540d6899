/*
 * A text view that holds a public reference to another view. setTargetView reports this class and
 * the new view to TrackInstrument before storing it, and getTargetView returns the stored view
 * unchanged.
 */
package chat.bithouse.kachi.biz.im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;

public class TouchForwardingTextView extends AppCompatTextView {

    /**
     * The field is public, so direct assignment skips the tracking call in setTargetView.
     */
    public View targetView;
    public TouchForwardingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getTargetView() {
        return targetView;
    }

    public void setTargetView(View targetView) {
        TrackInstrument.trackViewOnClick(this.getClass(),targetView);
        this.targetView = targetView;
    }
}

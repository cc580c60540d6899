/*
 * Handles clicks for tag items and for the back action on two activity screens, casting the
 * captured target according to kind.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.activity.ComponentActivity;

import chat.bithouse.kachi.biz.baseui.widget.tagging.bean.Tag;
import chat.bithouse.kachi.biz.baseui.widget.tagging.views.UnsetTagItemView;
import chat.bithouse.kachi.main.my.UserLabelsActivity;
import chat.bithouse.kachi.my.VideoPriceActivity;


/**
 * Kind fixes the expected target type: 0 UnsetTagItemView, 1 UserLabelsActivity, 2
 * VideoPriceActivity; other kinds do nothing. A mismatch throws ClassCastException.
 */
public final class TagClickListener implements View.OnClickListener {
    /**
     * Typed as KeyEvent.Callback because both views and activities implement it, so one field can
     * hold either kind of target.
     */
    public final KeyEvent.Callback target;
    public final byte kind;

    public TagClickListener(KeyEvent.Callback target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override

    public final void onClick(View v) {
        byte kind = this.kind;
        KeyEvent.Callback target = this.target;
        switch (kind) {
            case 0: {
                UnsetTagItemView tagItemView = (UnsetTagItemView) target;
                int DEFAULT_INDEX = UnsetTagItemView.DEFAULT_INDEX;
                Tag tag = tagItemView.tag;
                // Tags marked add are not toggled. Any other tag, or a missing one, flips the
                // clicked view's selected state.
                if (tag == null || !tag.add) {
                    v.setSelected(!v.isSelected());
                    Tag tag2 = tagItemView.tag;
                    if (tag2 != null) {
                        // Copies the new state into the tag so the selection is kept with the
                        // data, not only with the view.
                        tag2.selected = v.isSelected();
                    }
                }
                return;
            }
            case 1: {
                ComponentActivity activity = (UserLabelsActivity) target;
                int DEFAULT_TAB = UserLabelsActivity.DEFAULT_TAB;
                // Both activity kinds simply go back, as a back key press would.
                activity.onBackPressed();
                return;
            }
            case 2: {
                ComponentActivity activity = (VideoPriceActivity) target;
                int videoType = VideoPriceActivity.videoType;
                activity.onBackPressed();
                return;
            }

        }
    }

}

/*
 * Binds the biz_link_linking_list_item_view layout, which holds two Buttons, a CircleImageView and
 * two TextViews under a ConstraintLayout root. Both inflate overloads first inflate without
 * attaching and then call bind. bind looks up the five ids one after another and builds the
 * binding through the private constructor only when every lookup finds a view. The fields are
 * final and public, so callers read the child views directly once the binding exists.
 */
package chat.bithouse.kachi.biz.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;

import unnamed.ThrowHelperAdapter;

public final class BizLinkLinkingListItemViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button btnAudioControl;

    public final Button btnRemoveMic;

    public final CircleImageView imgPortrait;

    public final TextView tvAnchorNickname;

    public final TextView tvApplyPos;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the item view is returned detached
     * and without parent LayoutParams.
     */
    public static BizLinkLinkingListItemViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Private, so instances come only from bind, which guarantees that no argument is null.
     */
    private BizLinkLinkingListItemViewBinding(ConstraintLayout rootView, Button btnAudioControl, Button btnRemoveMic, CircleImageView imgPortrait, TextView tvAnchorNickname, TextView tvApplyPos) {
        this.rootView = rootView;
        this.btnAudioControl = btnAudioControl;
        this.btnRemoveMic = btnRemoveMic;
        this.imgPortrait = imgPortrait;
        this.tvAnchorNickname = tvAnchorNickname;
        this.tvApplyPos = tvApplyPos;
    }

    public static BizLinkLinkingListItemViewBinding bind(View view) {
        // id tracks the id currently being looked up. A failure names the first missing one, in the
        // order btn_audio_control, btn_remove_mic, img_portrait, tv_anchor_nickname, tv_apply_pos.
        int id = R.id.btn_audio_control;
        Button btnAudioControl = (Button) ViewBindings.findChildViewById(view, R.id.btn_audio_control);
        if (btnAudioControl != null) {
            id = R.id.btn_remove_mic;
            Button btnRemoveMic = (Button) ViewBindings.findChildViewById(view, R.id.btn_remove_mic);
            if (btnRemoveMic != null) {
                id = R.id.img_portrait;
                CircleImageView imgPortrait = (CircleImageView) ViewBindings.findChildViewById(view, R.id.img_portrait);
                if (imgPortrait != null) {
                    id = R.id.tv_anchor_nickname;
                    TextView tvAnchorNickname = (TextView) ViewBindings.findChildViewById(view, R.id.tv_anchor_nickname);
                    if (tvAnchorNickname != null) {
                        id = R.id.tv_apply_pos;
                        TextView tvApplyPos = (TextView) ViewBindings.findChildViewById(view, R.id.tv_apply_pos);
                        if (tvApplyPos != null) {
                            // The root cast happens only after all five children are found, so a
                            // wrong root type shows up as a ClassCastException and not as the
                            // missing-view error.
                            return new BizLinkLinkingListItemViewBinding((ConstraintLayout) view, btnAudioControl, btnRemoveMic, imgPortrait, tvAnchorNickname, tvApplyPos);
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null. The message takes the resource name of id.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Follows the throw helper only in case that call returns, so a partial binding is never
        // produced.
        return null;
    }

    public static BizLinkLinkingListItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so viewGroup still supplies LayoutParams. Attaching
        // happens by hand only when attachToParent is true, and a null viewGroup fails there.
        View inflate = layoutInflater.inflate(R.layout.biz_link_linking_list_item_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Validates the inflated view right away, so a layout missing any of the five ids fails at
        // inflation time.
        return bind(inflate);
    }
}

/*
 * Binds a chat message row layout whose root is a ConstraintLayout, holding ten child views in
 * final fields. The children are a container, a linear group, four text views, an avatar image,
 * send-fail and read icons, and a progress bar. Both inflate overloads pass their root to bind,
 * and only bind constructs the binding. bind looks up the IDs in a fixed order and builds the
 * binding only when every lookup succeeds. Otherwise it throws, naming the first ID it did not
 * find, so a binding never holds a null view.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BizImGroupContentRightBinding implements ViewBinding {

    /**
     * The root is typed as ConstraintLayout, so getRoot can return it without a cast. bind casts
     * the root before it calls the constructor.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout cloudDataLL;

    @NonNull
    public final TextView coinsBackTipsTV;

    @NonNull
    public final FrameLayout contentFL;

    @NonNull
    public final TextView diamondTV;

    @NonNull
    public final TextView errorTV;

    @NonNull
    public final CircleImageView imgChatAvatar;

    @NonNull
    public final ImageView imgChatSendfail;

    @NonNull
    public final ProgressBar probarSending;

    @NonNull
    public final ImageView readIV;

    @NonNull
    public final TextView tvChatTime;

    /**
     * This constructor is private, and its one caller is bind, after all ten lookups have returned
     * non-null.
     */
    private BizImGroupContentRightBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout cloudDataLL, @NonNull TextView coinsBackTipsTV, @NonNull FrameLayout contentFL, @NonNull TextView diamondTV, @NonNull TextView errorTV, @NonNull CircleImageView imgChatAvatar, @NonNull ImageView imgChatSendfail, @NonNull ProgressBar probarSending, @NonNull ImageView readIV, @NonNull TextView tvChatTime) {
        this.rootView = rootView;
        this.cloudDataLL = cloudDataLL;
        this.coinsBackTipsTV = coinsBackTipsTV;
        this.contentFL = contentFL;
        this.diamondTV = diamondTV;
        this.errorTV = errorTV;
        this.imgChatAvatar = imgChatAvatar;
        this.imgChatSendfail = imgChatSendfail;
        this.probarSending = probarSending;
        this.readIV = readIV;
        this.tvChatTime = tvChatTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BizImGroupContentRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BizImGroupContentRightBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params that suit the parent's
        // type without attaching the view. Attaching, when requested, is done by the addView call
        // below.
        View root = inflater.inflate(R.layout.biz_im_group_content_right, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BizImGroupContentRightBinding bind(@NonNull View rootView) {
        int id;
        // Each ID is stored in id before its lookup, so a null result exits the block with id
        // naming that view. For example, if the cloudDataLL and coinsBackTipsTV lookups succeed
        // but contentFL returns null, id is R.id.contentFL when control reaches the throw.
        missingId: {
            id = R.id.cloudDataLL;
            LinearLayout cloudDataLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (cloudDataLL != null) {
                id = R.id.coinsBackTipsTV;
                TextView coinsBackTipsTV = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (coinsBackTipsTV != null) {
                    id = R.id.contentFL;
                    FrameLayout contentFL = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (contentFL != null) {
                        id = R.id.diamondTV;
                        TextView diamondTV = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (diamondTV != null) {
                            id = R.id.errorTV;
                            TextView errorTV = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (errorTV != null) {
                                id = R.id.img_chat_avatar;
                                CircleImageView imgChatAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imgChatAvatar != null) {
                                    id = R.id.img_chat_sendfail;
                                    ImageView imgChatSendfail = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imgChatSendfail != null) {
                                        id = R.id.probar_sending;
                                        ProgressBar probarSending = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                        if (probarSending != null) {
                                            id = R.id.readIV;
                                            ImageView readIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (readIV != null) {
                                                id = R.id.tv_chat_time;
                                                TextView tvChatTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvChatTime != null) {
                                                    // This cast requires the layout's root to be a
                                                    // ConstraintLayout. Otherwise it throws a
                                                    // ClassCastException, even after every child lookup
                                                    // has succeeded.
                                                    return new BizImGroupContentRightBinding((ConstraintLayout) rootView, cloudDataLL, coinsBackTipsTV, contentFL, diamondTV, errorTV, imgChatAvatar, imgChatSendfail, probarSending, readIV, tvChatTime);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName returns the full "package:id/entry" form. In the contentFL example
        // above, the message ends with ":id/contentFL", which tells you which view the layout is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

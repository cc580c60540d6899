package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;

import unnamed.ThrowHelperAdapter;

/**
 * Holds the views of R.layout.activity_chat_switch. Every field is final and is set only by the
 * private constructor. bind constructs a binding only after all twenty child lookups come back
 * non-null.
 */
public final class ActivityChatSwitchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Switch chatSwitch;
    @NonNull
    public final ConstraintLayout itemPrivateChat;
    @NonNull
    public final ConstraintLayout itemStrangerChat;
    @NonNull
    public final ConstraintLayout itemVideoPrice;
    @NonNull
    public final ConstraintLayout itemVoicePrice;
    @NonNull
    public final TextView privateChatContentTV;
    @NonNull
    public final TextView privateChatTV;
    @NonNull
    public final TextView strangerContentTV;
    @NonNull
    public final Switch strangerSwitch;
    @NonNull
    public final TextView strangerTV;
    @NonNull
    public final TopBarView topBar;
    @NonNull
    public final View vChat;
    @NonNull
    public final View vVideo;
    @NonNull
    public final View vVoice;
    @NonNull
    public final TextView videoChatTV;
    @NonNull
    public final TextView videoPriceContentTV;
    @NonNull
    public final Switch videoSwitch;
    @NonNull
    public final TextView voiceChatTV;
    @NonNull
    public final TextView voicePriceContentTV;
    @NonNull
    public final Switch voiceSwitch;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityChatSwitchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, LayoutInflater has nothing to generate params from, so the root's
        // layout_* attributes are dropped until the view is added somewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityChatSwitchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is always inflated unattached, even when attachToParent is true, so the value
        // passed to bind is the layout's own root, never the parent. viewGroup is still passed so
        // the root receives layout params generated for that parent.
        View inflate = layoutInflater.inflate(R.layout.activity_chat_switch, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null despite @Nullable; a null parent
        // reaches addView and throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityChatSwitchBinding bind(@NonNull View view) {
        // id always holds the ID of the lookup in progress, so the message at the end names the
        // view that came back null. Lookups stop at the first null, so only the first missing view
        // in this order is reported, even if several are absent.
        int id = R.id.chatSwitch;
        Switch chatSwitch = (Switch) ViewBindings.findChildViewById(view, R.id.chatSwitch);
        if (chatSwitch != null) {
            id = R.id.item_private_chat;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_private_chat);
            if (constraintLayout != null) {
                id = R.id.item_stranger_chat;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_stranger_chat);
                if (constraintLayout2 != null) {
                    id = R.id.item_video_price;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_video_price);
                    if (constraintLayout3 != null) {
                        id = R.id.item_voice_price;
                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_voice_price);
                        if (constraintLayout4 != null) {
                            id = R.id.privateChatContentTV;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.privateChatContentTV);
                            if (textView != null) {
                                id = R.id.privateChatTV;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.privateChatTV);
                                if (textView2 != null) {
                                    id = R.id.strangerContentTV;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.strangerContentTV);
                                    if (textView3 != null) {
                                        id = R.id.strangerSwitch;
                                        Switch strangerSwitch = (Switch) ViewBindings.findChildViewById(view, R.id.strangerSwitch);
                                        if (strangerSwitch != null) {
                                            id = R.id.strangerTV;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.strangerTV);
                                            if (textView4 != null) {
                                                id = R.id.top_bar;
                                                TopBarView topBarView = (TopBarView) ViewBindings.findChildViewById(view, R.id.top_bar);
                                                if (topBarView != null) {
                                                    id = R.id.v_chat;
                                                    View chatView = ViewBindings.findChildViewById(view, R.id.v_chat);
                                                    if (chatView != null) {
                                                        id = R.id.v_video;
                                                        View videoView = ViewBindings.findChildViewById(view, R.id.v_video);
                                                        if (videoView != null) {
                                                            id = R.id.v_voice;
                                                            View voiceView = ViewBindings.findChildViewById(view, R.id.v_voice);
                                                            if (voiceView != null) {
                                                                id = R.id.videoChatTV;
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.videoChatTV);
                                                                if (textView5 != null) {
                                                                    id = R.id.videoPriceContentTV;
                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.videoPriceContentTV);
                                                                    if (textView6 != null) {
                                                                        id = R.id.videoSwitch;
                                                                        Switch videoSwitch = (Switch) ViewBindings.findChildViewById(view, R.id.videoSwitch);
                                                                        if (videoSwitch != null) {
                                                                            id = R.id.voiceChatTV;
                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.voiceChatTV);
                                                                            if (textView7 != null) {
                                                                                id = R.id.voicePriceContentTV;
                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.voicePriceContentTV);
                                                                                if (textView8 != null) {
                                                                                    id = R.id.voiceSwitch;
                                                                                    Switch voiceSwitch = (Switch) ViewBindings.findChildViewById(view, R.id.voiceSwitch);
                                                                                    if (voiceSwitch != null) {
                                                                                        // This is reached only when all twenty lookups are
                                                                                        // non-null. The root cast happens here, last, so a
                                                                                        // layout whose root is not a ConstraintLayout passes
                                                                                        // every lookup and then throws ClassCastException.
                                                                                        // Each lookup's cast likewise throws if the layout
                                                                                        // declares a different view class under that ID.
                                                                                        return new ActivityChatSwitchBinding((ConstraintLayout) view, chatSwitch, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, textView, textView2, textView3, strangerSwitch, textView4, topBarView, chatView, videoView, voiceView, textView5, textView6, videoSwitch, textView7, textView8, voiceSwitch);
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
        // getResourceName turns the numeric ID into its "package:type/entry" form so the message
        // is readable.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // This line is reached only if throwException returns normally, in which case bind returns
        // null.
        return null;
    }

    /**
     * Arguments are matched to bind's call by position. Many share a type: four ConstraintLayouts
     * after the root, eight TextViews, four Switches and three Views. A reordering still compiles
     * and silently wires the wrong view to a field.
     */
    private ActivityChatSwitchBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Switch chatSwitch, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout5, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull Switch strangerSwitch, @NonNull TextView textView4, @NonNull TopBarView topBarView, @NonNull View view, @NonNull View view2, @NonNull View view3, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull Switch videoSwitch, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull Switch voiceSwitch) {
        this.rootView = constraintLayout;
        this.chatSwitch = chatSwitch;
        this.itemPrivateChat = constraintLayout2;
        this.itemStrangerChat = constraintLayout3;
        this.itemVideoPrice = constraintLayout4;
        this.itemVoicePrice = constraintLayout5;
        this.privateChatContentTV = textView;
        this.privateChatTV = textView2;
        this.strangerContentTV = textView3;
        this.strangerSwitch = strangerSwitch;
        this.strangerTV = textView4;
        this.topBar = topBarView;
        this.vChat = view;
        this.vVideo = view2;
        this.vVoice = view3;
        this.videoChatTV = textView5;
        this.videoPriceContentTV = textView6;
        this.videoSwitch = videoSwitch;
        this.voiceChatTV = textView7;
        this.voicePriceContentTV = textView8;
        this.voiceSwitch = voiceSwitch;
    }
}

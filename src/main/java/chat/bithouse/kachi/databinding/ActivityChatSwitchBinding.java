/*
 * Inflates or wraps the activity_chat_switch layout and returns one object whose final fields
 * point at its root and twenty child views, so callers reach each view without running their own
 * lookups. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. An instance therefore exists only for a view tree in which all twenty IDs were
 * found and each view passed its cast. The fields are assigned once, so an instance stays tied to
 * the tree it was built from, and another tree needs its own inflate or bind call.
 */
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
 * The fields, the lookup steps in bind and the constructor parameters all follow one sequence,
 * sorted by the views' ID names. A new view needs a field, a lookup step and a parameter at
 * matching places. With eight TextView fields and four Switch fields, swapping two arguments of
 * the same type still compiles but stores the wrong view in a field.
 */
public final class ActivityChatSwitchBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the very object bind received, cast to
     * ConstraintLayout, so the layout's root must be a ConstraintLayout or a subclass of it.
     */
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
    /**
     * The cast in bind requires the view under top_bar to be this app class or a subclass of it; a
     * plain View there fails with ClassCastException.
     */
    @NonNull
    public final TopBarView topBar;
    /**
     * vChat, vVideo and vVoice are typed as plain View, so bind casts nothing for them and any
     * view class under those three IDs is accepted.
     */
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

    /**
     * Returns the same reference bind was given, so attaching it to a window or parent attaches
     * the whole tree that the public fields point into.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the new root gets no layout params from a container and
     * stays detached until the caller places it.
     */
    @NonNull
    public static ActivityChatSwitchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, viewGroup must be non-null, because addView is
     * called on it directly.
     */
    @NonNull
    public static ActivityChatSwitchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so LayoutInflater returns the layout's own root
        // rather than the parent, and bind then searches and casts the right view; a non-null
        // parent still supplies layout params for that root.
        View inflate = layoutInflater.inflate(R.layout.activity_chat_switch, viewGroup, false);
        if (attachToParent) {
            // The view is added before bind runs, so if a required child is missing, the parent
            // already holds the new view when the failure is reported.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Accepts any view whose descendants carry these IDs, including one inflated elsewhere.
     * ViewBindings.findChildViewById searches the children and skips the root itself, and the root
     * is cast only in the final constructor call, so a root of the wrong class surfaces only after
     * all twenty lookups succeed.
     */
    @NonNull
    public static ActivityChatSwitchBinding bind(@NonNull View view) {
        // id always holds the ID of the lookup in progress, so the message at the end names the
        // view that came back null. Lookups stop at the first null, so only the first missing view
        // in this order is reported, even if several are absent.
        int id = R.id.chatSwitch;
        // The cast runs before the null test. A null result casts without error, but a view of
        // another class under chatSwitch throws ClassCastException here instead of reaching the
        // missing-view message.
        Switch chatSwitch = (Switch) ViewBindings.findChildViewById(view, R.id.chatSwitch);
        if (chatSwitch != null) {
            id = R.id.item_private_chat;
            ConstraintLayout itemPrivateChat = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_private_chat);
            if (itemPrivateChat != null) {
                // Example: if item_stranger_chat is absent, id is set to R.id.item_stranger_chat,
                // the lookup returns null, and control drops past every closing brace to the
                // message. voiceSwitch and the other later views are never looked up.
                id = R.id.item_stranger_chat;
                ConstraintLayout itemStrangerChat = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_stranger_chat);
                if (itemStrangerChat != null) {
                    id = R.id.item_video_price;
                    ConstraintLayout itemVideoPrice = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_video_price);
                    if (itemVideoPrice != null) {
                        id = R.id.item_voice_price;
                        ConstraintLayout itemVoicePrice = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_voice_price);
                        if (itemVoicePrice != null) {
                            id = R.id.privateChatContentTV;
                            TextView privateChatContentTV = (TextView) ViewBindings.findChildViewById(view, R.id.privateChatContentTV);
                            if (privateChatContentTV != null) {
                                id = R.id.privateChatTV;
                                TextView privateChatTV = (TextView) ViewBindings.findChildViewById(view, R.id.privateChatTV);
                                if (privateChatTV != null) {
                                    id = R.id.strangerContentTV;
                                    TextView strangerContentTV = (TextView) ViewBindings.findChildViewById(view, R.id.strangerContentTV);
                                    if (strangerContentTV != null) {
                                        id = R.id.strangerSwitch;
                                        Switch strangerSwitch = (Switch) ViewBindings.findChildViewById(view, R.id.strangerSwitch);
                                        if (strangerSwitch != null) {
                                            id = R.id.strangerTV;
                                            TextView strangerTV = (TextView) ViewBindings.findChildViewById(view, R.id.strangerTV);
                                            if (strangerTV != null) {
                                                id = R.id.top_bar;
                                                TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(view, R.id.top_bar);
                                                if (topBar != null) {
                                                    id = R.id.v_chat;
                                                    // Not cast, since the field is a plain View; this
                                                    // local is what ends up in vChat.
                                                    View chatView = ViewBindings.findChildViewById(view, R.id.v_chat);
                                                    if (chatView != null) {
                                                        id = R.id.v_video;
                                                        View videoView = ViewBindings.findChildViewById(view, R.id.v_video);
                                                        if (videoView != null) {
                                                            id = R.id.v_voice;
                                                            View voiceView = ViewBindings.findChildViewById(view, R.id.v_voice);
                                                            if (voiceView != null) {
                                                                id = R.id.videoChatTV;
                                                                TextView videoChatTV = (TextView) ViewBindings.findChildViewById(view, R.id.videoChatTV);
                                                                if (videoChatTV != null) {
                                                                    id = R.id.videoPriceContentTV;
                                                                    TextView videoPriceContentTV = (TextView) ViewBindings.findChildViewById(view, R.id.videoPriceContentTV);
                                                                    if (videoPriceContentTV != null) {
                                                                        id = R.id.videoSwitch;
                                                                        Switch videoSwitch = (Switch) ViewBindings.findChildViewById(view, R.id.videoSwitch);
                                                                        if (videoSwitch != null) {
                                                                            id = R.id.voiceChatTV;
                                                                            TextView voiceChatTV = (TextView) ViewBindings.findChildViewById(view, R.id.voiceChatTV);
                                                                            if (voiceChatTV != null) {
                                                                                id = R.id.voicePriceContentTV;
                                                                                TextView voicePriceContentTV = (TextView) ViewBindings.findChildViewById(view, R.id.voicePriceContentTV);
                                                                                if (voicePriceContentTV != null) {
                                                                                    id = R.id.voiceSwitch;
                                                                                    Switch voiceSwitch = (Switch) ViewBindings.findChildViewById(view, R.id.voiceSwitch);
                                                                                    if (voiceSwitch != null) {
                                                                                        // Reached only when all twenty lookups returned
                                                                                        // non-null. The arguments must stay in the
                                                                                        // constructor's parameter order, and this is the
                                                                                        // point where the root view is cast to
                                                                                        // ConstraintLayout.
                                                                                        return new ActivityChatSwitchBinding((ConstraintLayout) view, chatSwitch, itemPrivateChat, itemStrangerChat, itemVideoPrice, itemVoicePrice, privateChatContentTV, privateChatTV, strangerContentTV, strangerSwitch, strangerTV, topBar, chatView, videoView, voiceView, videoChatTV, videoPriceContentTV, videoSwitch, voiceChatTV, voicePriceContentTV, voiceSwitch);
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
        // The resource name is built only on this failure path, so a successful bind does no
        // string work.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // The compiler cannot tell whether the helper call above returns, so the method needs a
        // value here; null comes back only if that call does return.
        return null;
    }

    /**
     * Stores each argument as given, with no checks of its own; it relies on bind having already
     * rejected every null.
     */
    private ActivityChatSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull Switch chatSwitch, @NonNull ConstraintLayout itemPrivateChat, @NonNull ConstraintLayout itemStrangerChat, @NonNull ConstraintLayout itemVideoPrice, @NonNull ConstraintLayout itemVoicePrice, @NonNull TextView privateChatContentTV, @NonNull TextView privateChatTV, @NonNull TextView strangerContentTV, @NonNull Switch strangerSwitch, @NonNull TextView strangerTV, @NonNull TopBarView topBar, @NonNull View vChat, @NonNull View vVideo, @NonNull View vVoice, @NonNull TextView videoChatTV, @NonNull TextView videoPriceContentTV, @NonNull Switch videoSwitch, @NonNull TextView voiceChatTV, @NonNull TextView voicePriceContentTV, @NonNull Switch voiceSwitch) {
        this.rootView = rootView;
        this.chatSwitch = chatSwitch;
        this.itemPrivateChat = itemPrivateChat;
        this.itemStrangerChat = itemStrangerChat;
        this.itemVideoPrice = itemVideoPrice;
        this.itemVoicePrice = itemVoicePrice;
        this.privateChatContentTV = privateChatContentTV;
        this.privateChatTV = privateChatTV;
        this.strangerContentTV = strangerContentTV;
        this.strangerSwitch = strangerSwitch;
        this.strangerTV = strangerTV;
        this.topBar = topBar;
        this.vChat = vChat;
        this.vVideo = vVideo;
        this.vVoice = vVoice;
        this.videoChatTV = videoChatTV;
        this.videoPriceContentTV = videoPriceContentTV;
        this.videoSwitch = videoSwitch;
        this.voiceChatTV = voiceChatTV;
        this.voicePriceContentTV = voicePriceContentTV;
        this.voiceSwitch = voiceSwitch;
    }
}

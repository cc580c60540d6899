/*
 * Inflates or wraps the activity_comment_phrases layout and returns one object holding its root,
 * twenty-four child views and three LayoutCommentPhrasesFailBinding objects. Control runs from
 * either inflate overload into bind, which looks up twenty-seven IDs in sorted order. Each time
 * bind finds one of the three include IDs, it builds a nested binding from that view right away.
 * Only when every lookup succeeds does bind call the private constructor, which stores everything
 * in final fields, so an instance stays tied to the one view tree it was built from.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

/**
 * Fields, lookup steps and constructor parameters share one order, sorted by ID name, and a new
 * view needs a slot in all three. Seven AppCompatImageView fields, nine AppCompatTextView fields
 * and three nested bindings of one class mean that swapped arguments of the same type still
 * compile but put the wrong object in a field.
 */
public final class ActivityCommentPhrasesBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout in the final constructor call and returned
     * by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Barrier is a ConstraintLayout helper and a View subclass, so it is found by ID and cast like
     * any other child.
     */
    @NonNull
    public final Barrier barrierImageBottom;
    @NonNull
    public final Barrier barrierTextBottom;
    @NonNull
    public final CardView cardImage;
    /**
     * These three fields hold bindings, not views. All three share the
     * LayoutCommentPhrasesFailBinding class, so each exposes the same field names, each pointing
     * into a different subtree of this layout.
     */
    @NonNull
    public final LayoutCommentPhrasesFailBinding includeImageFail;
    @NonNull
    public final LayoutCommentPhrasesFailBinding includeTextFail;
    @NonNull
    public final LayoutCommentPhrasesFailBinding includeVoiceFail;
    @NonNull
    public final AppCompatImageView ivDeletePhrases;
    @NonNull
    public final AppCompatImageView ivEditImage;
    @NonNull
    public final AppCompatImageView ivEditText;
    @NonNull
    public final AppCompatImageView ivEditVoice;
    @NonNull
    public final AppCompatImageView ivImage;
    @NonNull
    public final AppCompatImageView ivInputImage;
    @NonNull
    public final AppCompatImageView ivVoiceBg;
    @NonNull
    public final NestedScrollView nsScroll;
    /**
     * The cast in bind requires the view under playAnimAV to be a Lottie LottieAnimationView or a
     * subclass of it.
     */
    @NonNull
    public final LottieAnimationView playAnimAV;
    @NonNull
    public final TopBarView topBar;
    @NonNull
    public final AppCompatTextView tvAddImageTitle;
    @NonNull
    public final AppCompatTextView tvAddTextHit;
    @NonNull
    public final AppCompatTextView tvAddTextTitle;
    @NonNull
    public final AppCompatTextView tvAddVoiceHit;
    @NonNull
    public final AppCompatTextView tvAddVoiceTitle;
    @NonNull
    public final AppCompatTextView tvSubmit;
    @NonNull
    public final AppCompatTextView tvTextContent;
    @NonNull
    public final AppCompatTextView tvVoiceLen;
    @NonNull
    public final AppCompatTextView tvVoiceLenPlaceholder;
    /**
     * vEditImage and vInputImage are plain View, so bind accepts any view class under their IDs
     * without a cast.
     */
    @NonNull
    public final View vEditImage;
    @NonNull
    public final View vInputImage;

    /**
     * Returns the same reference bind received, the root of the tree every field points into.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * A null parent and false leave the new root detached and without layout params from any
     * container.
     */
    @NonNull
    public static ActivityCommentPhrasesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, since addView is called on it.
     */
    @NonNull
    public static ActivityCommentPhrasesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false, LayoutInflater returns the layout's own root, not the parent,
        // so bind searches and casts the right view; the parent, if given, still shapes the root's
        // layout params.
        View inflate = layoutInflater.inflate(R.layout.activity_comment_phrases, viewGroup, false);
        if (attachToParent) {
            // Adding happens before bind, so a missing child is reported only after the view is
            // already in the parent.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Works on any view whose descendants carry these IDs. The lookups search the children only,
     * and the root's own class is checked only by the cast in the final constructor call, after
     * all twenty-seven lookups have passed.
     */
    @NonNull
    public static ActivityCommentPhrasesBinding bind(@NonNull View view) {
        // id always holds the ID of the lookup in progress, so the message at the end names the
        // view that came back null. There are twenty-seven lookups and they stop at the first
        // null, so only the earliest missing view in this order is reported.
        int id = R.id.barrier_image_bottom;
        // The cast precedes the null test: a null result casts without error, but a view of
        // another class under this ID throws ClassCastException instead of producing the
        // missing-view message.
        Barrier barrierImageBottom = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier_image_bottom);
        if (barrierImageBottom != null) {
            id = R.id.barrier_text_bottom;
            Barrier barrierTextBottom = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier_text_bottom);
            if (barrierTextBottom != null) {
                id = R.id.card_image;
                CardView cardImage = (CardView) ViewBindings.findChildViewById(view, R.id.card_image);
                if (cardImage != null) {
                    id = R.id.include_image_fail;
                    // Kept as a plain View, since it is only passed on to the nested bind that
                    // follows.
                    View imageFailView = ViewBindings.findChildViewById(view, R.id.include_image_fail);
                    if (imageFailView != null) {
                        // The nested binding is built as soon as its root is found, before any
                        // later lookup runs. Whatever LayoutCommentPhrasesFailBinding.bind does
                        // with a mismatched view happens while id still names include_image_fail
                        // and before include_text_fail is checked.
                        LayoutCommentPhrasesFailBinding bind = LayoutCommentPhrasesFailBinding.bind(imageFailView);
                        id = R.id.include_text_fail;
                        View textFailView = ViewBindings.findChildViewById(view, R.id.include_text_fail);
                        if (textFailView != null) {
                            // Same pattern as the image include: the nested binding is built as
                            // soon as its root is found, before the next ID is looked up.
                            LayoutCommentPhrasesFailBinding bind2 = LayoutCommentPhrasesFailBinding.bind(textFailView);
                            id = R.id.include_voice_fail;
                            View voiceFailView = ViewBindings.findChildViewById(view, R.id.include_voice_fail);
                            if (voiceFailView != null) {
                                // When include_voice_fail is absent, this line is not reached, but
                                // the two nested bindings built above already exist and are simply
                                // dropped along with the other locals.
                                LayoutCommentPhrasesFailBinding bind3 = LayoutCommentPhrasesFailBinding.bind(voiceFailView);
                                id = R.id.iv_delete_phrases;
                                AppCompatImageView ivDeletePhrases = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_delete_phrases);
                                if (ivDeletePhrases != null) {
                                    id = R.id.iv_edit_image;
                                    AppCompatImageView ivEditImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_edit_image);
                                    if (ivEditImage != null) {
                                        id = R.id.iv_edit_text;
                                        AppCompatImageView ivEditText = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_edit_text);
                                        if (ivEditText != null) {
                                            id = R.id.iv_edit_voice;
                                            AppCompatImageView ivEditVoice = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_edit_voice);
                                            if (ivEditVoice != null) {
                                                id = R.id.iv_image;
                                                AppCompatImageView ivImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_image);
                                                if (ivImage != null) {
                                                    id = R.id.iv_input_image;
                                                    AppCompatImageView ivInputImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_input_image);
                                                    if (ivInputImage != null) {
                                                        id = R.id.iv_voice_bg;
                                                        AppCompatImageView ivVoiceBg = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_voice_bg);
                                                        if (ivVoiceBg != null) {
                                                            // Lookups continue past the scroll view in sorted ID
                                                            // order. This holds whatever the views' nesting in
                                                            // the layout is, because each findChildViewById call
                                                            // searches the whole subtree below the root.
                                                            id = R.id.ns_scroll;
                                                            NestedScrollView nsScroll = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.ns_scroll);
                                                            if (nsScroll != null) {
                                                                id = R.id.playAnimAV;
                                                                LottieAnimationView playAnimAV = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.playAnimAV);
                                                                if (playAnimAV != null) {
                                                                    id = R.id.top_bar;
                                                                    TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(view, R.id.top_bar);
                                                                    if (topBar != null) {
                                                                        id = R.id.tv_add_image_title;
                                                                        AppCompatTextView tvAddImageTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_add_image_title);
                                                                        if (tvAddImageTitle != null) {
                                                                            id = R.id.tv_add_text_hit;
                                                                            AppCompatTextView tvAddTextHit = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_add_text_hit);
                                                                            if (tvAddTextHit != null) {
                                                                                id = R.id.tv_add_text_title;
                                                                                AppCompatTextView tvAddTextTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_add_text_title);
                                                                                if (tvAddTextTitle != null) {
                                                                                    id = R.id.tv_add_voice_hit;
                                                                                    AppCompatTextView tvAddVoiceHit = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_add_voice_hit);
                                                                                    if (tvAddVoiceHit != null) {
                                                                                        id = R.id.tv_add_voice_title;
                                                                                        AppCompatTextView tvAddVoiceTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_add_voice_title);
                                                                                        if (tvAddVoiceTitle != null) {
                                                                                            id = R.id.tv_submit;
                                                                                            // Example: if tv_submit is absent, id is set to
                                                                                            // R.id.tv_submit, the lookup returns null, and the
                                                                                            // twenty-one views and bindings found before it are
                                                                                            // discarded. The message names tv_submit, and the
                                                                                            // five later IDs are never looked up.
                                                                                            AppCompatTextView tvSubmit = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_submit);
                                                                                            if (tvSubmit != null) {
                                                                                                id = R.id.tv_text_content;
                                                                                                AppCompatTextView tvTextContent = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_text_content);
                                                                                                if (tvTextContent != null) {
                                                                                                    id = R.id.tv_voice_len;
                                                                                                    AppCompatTextView tvVoiceLen = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_voice_len);
                                                                                                    if (tvVoiceLen != null) {
                                                                                                        id = R.id.tv_voice_len_placeholder;
                                                                                                        AppCompatTextView tvVoiceLenPlaceholder = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_voice_len_placeholder);
                                                                                                        if (tvVoiceLenPlaceholder != null) {
                                                                                                            id = R.id.v_edit_image;
                                                                                                            View editImageView = ViewBindings.findChildViewById(view, R.id.v_edit_image);
                                                                                                            if (editImageView != null) {
                                                                                                                id = R.id.v_input_image;
                                                                                                                View inputImageView = ViewBindings.findChildViewById(view, R.id.v_input_image);
                                                                                                                if (inputImageView != null) {
                                                                                                                    // Reached only with all twenty-seven results
                                                                                                                    // non-null. The nested bindings go in as the three
                                                                                                                    // bind locals, in image, text, voice order, matching
                                                                                                                    // includeImageFail, includeTextFail and
                                                                                                                    // includeVoiceFail.
                                                                                                                    return new ActivityCommentPhrasesBinding((ConstraintLayout) view, barrierImageBottom, barrierTextBottom, cardImage, bind, bind2, bind3, ivDeletePhrases, ivEditImage, ivEditText, ivEditVoice, ivImage, ivInputImage, ivVoiceBg, nsScroll, playAnimAV, topBar, tvAddImageTitle, tvAddTextHit, tvAddTextTitle, tvAddVoiceHit, tvAddVoiceTitle, tvSubmit, tvTextContent, tvVoiceLen, tvVoiceLenPlaceholder, editImageView, inputImageView);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID held in id into its "package:type/entry" form so the message
        // is readable.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // The compiler cannot see whether the helper call returns, so a value is required here;
        // null is returned only if it does.
        return null;
    }

    /**
     * Assigns each argument to its field unchanged and checks nothing, relying on bind to have
     * rejected every null before calling.
     */
    private ActivityCommentPhrasesBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierImageBottom, @NonNull Barrier barrierTextBottom, @NonNull CardView cardImage, @NonNull LayoutCommentPhrasesFailBinding includeImageFail, @NonNull LayoutCommentPhrasesFailBinding includeTextFail, @NonNull LayoutCommentPhrasesFailBinding includeVoiceFail, @NonNull AppCompatImageView ivDeletePhrases, @NonNull AppCompatImageView ivEditImage, @NonNull AppCompatImageView ivEditText, @NonNull AppCompatImageView ivEditVoice, @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivInputImage, @NonNull AppCompatImageView ivVoiceBg, @NonNull NestedScrollView nsScroll, @NonNull LottieAnimationView playAnimAV, @NonNull TopBarView topBar, @NonNull AppCompatTextView tvAddImageTitle, @NonNull AppCompatTextView tvAddTextHit, @NonNull AppCompatTextView tvAddTextTitle, @NonNull AppCompatTextView tvAddVoiceHit, @NonNull AppCompatTextView tvAddVoiceTitle, @NonNull AppCompatTextView tvSubmit, @NonNull AppCompatTextView tvTextContent, @NonNull AppCompatTextView tvVoiceLen, @NonNull AppCompatTextView tvVoiceLenPlaceholder, @NonNull View vEditImage, @NonNull View vInputImage) {
        this.rootView = rootView;
        this.barrierImageBottom = barrierImageBottom;
        this.barrierTextBottom = barrierTextBottom;
        this.cardImage = cardImage;
        this.includeImageFail = includeImageFail;
        this.includeTextFail = includeTextFail;
        this.includeVoiceFail = includeVoiceFail;
        this.ivDeletePhrases = ivDeletePhrases;
        this.ivEditImage = ivEditImage;
        this.ivEditText = ivEditText;
        this.ivEditVoice = ivEditVoice;
        this.ivImage = ivImage;
        this.ivInputImage = ivInputImage;
        this.ivVoiceBg = ivVoiceBg;
        this.nsScroll = nsScroll;
        this.playAnimAV = playAnimAV;
        this.topBar = topBar;
        this.tvAddImageTitle = tvAddImageTitle;
        this.tvAddTextHit = tvAddTextHit;
        this.tvAddTextTitle = tvAddTextTitle;
        this.tvAddVoiceHit = tvAddVoiceHit;
        this.tvAddVoiceTitle = tvAddVoiceTitle;
        this.tvSubmit = tvSubmit;
        this.tvTextContent = tvTextContent;
        this.tvVoiceLen = tvVoiceLen;
        this.tvVoiceLenPlaceholder = tvVoiceLenPlaceholder;
        this.vEditImage = vEditImage;
        this.vInputImage = vInputImage;
    }
}

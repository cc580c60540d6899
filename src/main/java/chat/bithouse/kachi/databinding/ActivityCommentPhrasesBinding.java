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
 * Holds the views of R.layout.activity_comment_phrases. Besides plain views it keeps two
 * constraint Barriers, which bind requires to carry IDs like any other child. It also keeps three
 * nested LayoutCommentPhrasesFailBinding objects, one each for image, text and voice.
 */
public final class ActivityCommentPhrasesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Barrier barrierImageBottom;
    @NonNull
    public final Barrier barrierTextBottom;
    @NonNull
    public final CardView cardImage;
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
    @NonNull
    public final View vEditImage;
    @NonNull
    public final View vInputImage;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCommentPhrasesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout_* attributes have nothing to generate params from and
        // are dropped until the view is added somewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCommentPhrasesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is always inflated unattached, even when attachToParent is true, so the value
        // passed to bind is the layout's own root, never the parent. viewGroup still supplies
        // layout params for that root.
        View inflate = layoutInflater.inflate(R.layout.activity_comment_phrases, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null despite @Nullable; a null parent
        // reaches addView and throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityCommentPhrasesBinding bind(@NonNull View view) {
        // id always holds the ID of the lookup in progress, so the message at the end names the
        // view that came back null. There are twenty-seven lookups and they stop at the first
        // null, so only the earliest missing view in this order is reported.
        int id = R.id.barrier_image_bottom;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier_image_bottom);
        if (barrier != null) {
            id = R.id.barrier_text_bottom;
            Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier_text_bottom);
            if (barrier2 != null) {
                id = R.id.card_image;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.card_image);
                if (cardView != null) {
                    id = R.id.include_image_fail;
                    // The failure section is looked up as a plain View with no cast, then handed
                    // to LayoutCommentPhrasesFailBinding.bind. Its inner structure is therefore
                    // checked by that class, not by the lookups in this method.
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
                            // The three failure sections share one binding class and differ only
                            // by the ID looked up. Swapping two IDs still compiles and attaches a
                            // section to the wrong field.
                            LayoutCommentPhrasesFailBinding bind2 = LayoutCommentPhrasesFailBinding.bind(textFailView);
                            id = R.id.include_voice_fail;
                            View voiceFailView = ViewBindings.findChildViewById(view, R.id.include_voice_fail);
                            if (voiceFailView != null) {
                                // The same pattern applies to the voice section; it is bound
                                // before the remaining image and text views are looked up.
                                LayoutCommentPhrasesFailBinding bind3 = LayoutCommentPhrasesFailBinding.bind(voiceFailView);
                                id = R.id.iv_delete_phrases;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_delete_phrases);
                                if (appCompatImageView != null) {
                                    id = R.id.iv_edit_image;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_edit_image);
                                    if (appCompatImageView2 != null) {
                                        id = R.id.iv_edit_text;
                                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_edit_text);
                                        if (appCompatImageView3 != null) {
                                            id = R.id.iv_edit_voice;
                                            AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_edit_voice);
                                            if (appCompatImageView4 != null) {
                                                id = R.id.iv_image;
                                                AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_image);
                                                if (appCompatImageView5 != null) {
                                                    id = R.id.iv_input_image;
                                                    AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_input_image);
                                                    if (appCompatImageView6 != null) {
                                                        id = R.id.iv_voice_bg;
                                                        AppCompatImageView appCompatImageView7 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_voice_bg);
                                                        if (appCompatImageView7 != null) {
                                                            id = R.id.ns_scroll;
                                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.ns_scroll);
                                                            if (nestedScrollView != null) {
                                                                id = R.id.playAnimAV;
                                                                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.playAnimAV);
                                                                if (lottieAnimationView != null) {
                                                                    id = R.id.top_bar;
                                                                    TopBarView topBarView = (TopBarView) ViewBindings.findChildViewById(view, R.id.top_bar);
                                                                    if (topBarView != null) {
                                                                        id = R.id.tv_add_image_title;
                                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_add_image_title);
                                                                        if (appCompatTextView != null) {
                                                                            id = R.id.tv_add_text_hit;
                                                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_add_text_hit);
                                                                            if (appCompatTextView2 != null) {
                                                                                id = R.id.tv_add_text_title;
                                                                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_add_text_title);
                                                                                if (appCompatTextView3 != null) {
                                                                                    id = R.id.tv_add_voice_hit;
                                                                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_add_voice_hit);
                                                                                    if (appCompatTextView4 != null) {
                                                                                        id = R.id.tv_add_voice_title;
                                                                                        AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_add_voice_title);
                                                                                        if (appCompatTextView5 != null) {
                                                                                            id = R.id.tv_submit;
                                                                                            AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_submit);
                                                                                            if (appCompatTextView6 != null) {
                                                                                                id = R.id.tv_text_content;
                                                                                                AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_text_content);
                                                                                                if (appCompatTextView7 != null) {
                                                                                                    id = R.id.tv_voice_len;
                                                                                                    AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_voice_len);
                                                                                                    if (appCompatTextView8 != null) {
                                                                                                        id = R.id.tv_voice_len_placeholder;
                                                                                                        AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_voice_len_placeholder);
                                                                                                        if (appCompatTextView9 != null) {
                                                                                                            id = R.id.v_edit_image;
                                                                                                            View editImageView = ViewBindings.findChildViewById(view, R.id.v_edit_image);
                                                                                                            if (editImageView != null) {
                                                                                                                id = R.id.v_input_image;
                                                                                                                View inputImageView = ViewBindings.findChildViewById(view, R.id.v_input_image);
                                                                                                                if (inputImageView != null) {
                                                                                                                    // This is reached only when all twenty-seven lookups
                                                                                                                    // are non-null. The root cast happens here, last, so
                                                                                                                    // a root that is not a ConstraintLayout passes every
                                                                                                                    // lookup and then throws ClassCastException. Each
                                                                                                                    // typed lookup above likewise throws if the layout
                                                                                                                    // declares a different class under that ID.
                                                                                                                    return new ActivityCommentPhrasesBinding((ConstraintLayout) view, barrier, barrier2, cardView, bind, bind2, bind3, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatImageView6, appCompatImageView7, nestedScrollView, lottieAnimationView, topBarView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatTextView9, editImageView, inputImageView);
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
        // This line is reached only if throwException returns normally, in which case bind returns
        // null.
        return null;
    }

    /**
     * Arguments are matched to bind's call by position. Many share a type: two Barriers, three
     * failure bindings, seven AppCompatImageViews, nine AppCompatTextViews and two Views. A
     * reordering still compiles and silently wires the wrong view to a field.
     */
    private ActivityCommentPhrasesBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Barrier barrier, @NonNull Barrier barrier2, @NonNull CardView cardView, @NonNull LayoutCommentPhrasesFailBinding layoutCommentPhrasesFailBinding, @NonNull LayoutCommentPhrasesFailBinding layoutCommentPhrasesFailBinding2, @NonNull LayoutCommentPhrasesFailBinding layoutCommentPhrasesFailBinding3, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView3, @NonNull AppCompatImageView appCompatImageView4, @NonNull AppCompatImageView appCompatImageView5, @NonNull AppCompatImageView appCompatImageView6, @NonNull AppCompatImageView appCompatImageView7, @NonNull NestedScrollView nestedScrollView, @NonNull LottieAnimationView lottieAnimationView, @NonNull TopBarView topBarView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5, @NonNull AppCompatTextView appCompatTextView6, @NonNull AppCompatTextView appCompatTextView7, @NonNull AppCompatTextView appCompatTextView8, @NonNull AppCompatTextView appCompatTextView9, @NonNull View view, @NonNull View view2) {
        this.rootView = constraintLayout;
        this.barrierImageBottom = barrier;
        this.barrierTextBottom = barrier2;
        this.cardImage = cardView;
        this.includeImageFail = layoutCommentPhrasesFailBinding;
        this.includeTextFail = layoutCommentPhrasesFailBinding2;
        this.includeVoiceFail = layoutCommentPhrasesFailBinding3;
        this.ivDeletePhrases = appCompatImageView;
        this.ivEditImage = appCompatImageView2;
        this.ivEditText = appCompatImageView3;
        this.ivEditVoice = appCompatImageView4;
        this.ivImage = appCompatImageView5;
        this.ivInputImage = appCompatImageView6;
        this.ivVoiceBg = appCompatImageView7;
        this.nsScroll = nestedScrollView;
        this.playAnimAV = lottieAnimationView;
        this.topBar = topBarView;
        this.tvAddImageTitle = appCompatTextView;
        this.tvAddTextHit = appCompatTextView2;
        this.tvAddTextTitle = appCompatTextView3;
        this.tvAddVoiceHit = appCompatTextView4;
        this.tvAddVoiceTitle = appCompatTextView5;
        this.tvSubmit = appCompatTextView6;
        this.tvTextContent = appCompatTextView7;
        this.tvVoiceLen = appCompatTextView8;
        this.tvVoiceLenPlaceholder = appCompatTextView9;
        this.vEditImage = view;
        this.vInputImage = view2;
    }
}

/*
 * Binds the biz_gift_top_level layout to one holder object: a ConstraintLayout root with a level
 * icon, a level text view, a right-arrow image and a ProgressBar. Both inflate overloads funnel
 * into bind, which resolves the four children by id and builds the holder only once all are found.
 * The fields are public and final, so callers read the views directly, and the set of views cannot
 * change after binding.
 */
package chat.bithouse.kachi.biz.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizGiftTopLevelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bizIvGiftLevelIcon;

    /**
     * Typed as AppCompatTextView; bind casts the biz_iv_gift_level_text view to this type, so a
     * different widget class under that id ends in a ClassCastException.
     */
    @NonNull
    public final AppCompatTextView bizIvGiftLevelText;

    @NonNull
    public final AppCompatImageView bizIvGiftRightArrow;

    @NonNull
    public final ProgressBar bizPbGiftLevel;

    private BizGiftTopLevelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bizIvGiftLevelIcon,
            @NonNull AppCompatTextView bizIvGiftLevelText, @NonNull AppCompatImageView bizIvGiftRightArrow,
            @NonNull ProgressBar bizPbGiftLevel) {
        this.rootView = rootView;
        this.bizIvGiftLevelIcon = bizIvGiftLevelIcon;
        this.bizIvGiftLevelText = bizIvGiftLevelText;
        this.bizIvGiftRightArrow = bizIvGiftRightArrow;
        this.bizPbGiftLevel = bizPbGiftLevel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BizGiftTopLevelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is created without parent-generated layout params and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BizGiftTopLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true the root is added to
        // parent afterwards, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.biz_gift_top_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BizGiftTopLevelBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with its id as soon as a required view is missing.
        int id;
        // Children are checked in declaration order, icon, text, arrow, progress bar, and only the
        // first missing id is reported even if several are absent.
        missingId: {
            id = R.id.biz_iv_gift_level_icon;
            AppCompatImageView bizIvGiftLevelIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bizIvGiftLevelIcon == null) {
                break missingId;
            }

            id = R.id.biz_iv_gift_level_text;
            AppCompatTextView bizIvGiftLevelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (bizIvGiftLevelText == null) {
                break missingId;
            }

            id = R.id.biz_iv_gift_right_arrow;
            AppCompatImageView bizIvGiftRightArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bizIvGiftRightArrow == null) {
                break missingId;
            }

            id = R.id.biz_pb_gift_level;
            // The cast to ProgressBar means a view under this id of another class raises
            // ClassCastException instead of taking the missing-view path.
            ProgressBar bizPbGiftLevel = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (bizPbGiftLevel == null) {
                break missingId;
            }

            // The root cast happens only after every child is found; a root that is not a
            // ConstraintLayout fails here.
            return new BizGiftTopLevelBinding((ConstraintLayout) rootView, bizIvGiftLevelIcon, bizIvGiftLevelText,
                    bizIvGiftRightArrow, bizPbGiftLevel);
        }
        // Reached only through a break, so id holds the lookup that returned null, and the message
        // carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

/*
 * Gives typed access to the views of the list_item_deco_entry_effect layout. The inflate overloads
 * produce the view tree, optionally attach it to a parent, and then call bind. bind resolves
 * eleven required children by id, one after another, and reports the first one it cannot find.
 * Because the constructor is private, every instance comes from a successful bind with all
 * references non-null.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

/**
 * Immutable holder: the root and each child reference are assigned once in the constructor.
 */
public final class ListItemDecoEntryEffectBinding implements ViewBinding {
    /**
     * Reached through getRoot; bind's cast means the layout must have a LinearLayout as its top
     * element.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View bgView;

    @NonNull
    public final LinearLayout buyLL;

    @NonNull
    public final TextView contentTV;

    /**
     * bind casts the view under R.id.entryEffectIV to AppCompatImageView, so the layout must
     * declare that class or a subclass; a plain ImageView would fail the cast.
     */
    @NonNull
    public final AppCompatImageView entryEffectIV;

    @NonNull
    public final TextView foreverTV;

    @NonNull
    public final TextView isNewTV;

    @NonNull
    public final TextView moneyTV;

    @NonNull
    public final FrameLayout selectedView;

    @NonNull
    public final TextView termTV;

    @NonNull
    public final TextView usedTimeTV;

    @NonNull
    public final TextView wayTV;

    /**
     * Called only from bind, after each argument has passed its null check.
     */
    private ListItemDecoEntryEffectBinding(@NonNull LinearLayout rootView, @NonNull View bgView,
            @NonNull LinearLayout buyLL, @NonNull TextView contentTV, @NonNull AppCompatImageView entryEffectIV,
            @NonNull TextView foreverTV, @NonNull TextView isNewTV, @NonNull TextView moneyTV,
            @NonNull FrameLayout selectedView, @NonNull TextView termTV, @NonNull TextView usedTimeTV,
            @NonNull TextView wayTV) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.buyLL = buyLL;
        this.contentTV = contentTV;
        this.entryEffectIV = entryEffectIV;
        this.foreverTV = foreverTV;
        this.isNewTV = isNewTV;
        this.moneyTV = moneyTV;
        this.selectedView = selectedView;
        this.termTV = termTV;
        this.usedTimeTV = usedTimeTV;
        this.wayTV = wayTV;
    }

    /**
     * Gives back the view passed to bind, which is the inflated layout's top element.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes from XML are not applied.
     */
    @NonNull
    public static ListItemDecoEntryEffectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true for attachToParent requires a non-null parent, because parent.addView is then
     * called on it.
     */
    @NonNull
    public static ListItemDecoEntryEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the inflated root rather than the
        // parent; bind's cast to LinearLayout relies on this.
        View root = inflater.inflate(R.layout.list_item_deco_entry_effect, parent, false);
        if (attachToParent) {
            // Attaches the root manually, which gives the same tree as attachToRoot true while
            // keeping the root reference.
            parent.addView(root);
        }
        // If a required view is missing, the report comes after the root has been added to the
        // parent.
        return bind(root);
    }

    /**
     * Builds a binding only when all eleven required ids are found; a view with the right id but
     * another type fails its cast.
     */
    @NonNull
    public static ListItemDecoEntryEffectBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // Example: if bgView, buyLL and contentTV resolve but entryEffectIV does not, the break
        // exits with id equal to R.id.entryEffectIV, and the seven lookups after it are skipped.
        missingId: {
            id = R.id.bgView;
            // findChildViewById searches rootView's children; a null result means no child carries
            // the id.
            View bgView = ViewBindings.findChildViewById(rootView, R.id.bgView);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.buyLL;
            LinearLayout buyLL = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.buyLL);
            if (buyLL == null) {
                break missingId;
            }

            id = R.id.contentTV;
            TextView contentTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.contentTV);
            if (contentTV == null) {
                break missingId;
            }

            id = R.id.entryEffectIV;
            AppCompatImageView entryEffectIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.entryEffectIV);
            if (entryEffectIV == null) {
                break missingId;
            }

            id = R.id.foreverTV;
            TextView foreverTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.foreverTV);
            if (foreverTV == null) {
                break missingId;
            }

            id = R.id.isNewTV;
            TextView isNewTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.isNewTV);
            if (isNewTV == null) {
                break missingId;
            }

            id = R.id.moneyTV;
            TextView moneyTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.moneyTV);
            if (moneyTV == null) {
                break missingId;
            }

            id = R.id.selectedView;
            FrameLayout selectedView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.selectedView);
            if (selectedView == null) {
                break missingId;
            }

            id = R.id.termTV;
            TextView termTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.termTV);
            if (termTV == null) {
                break missingId;
            }

            id = R.id.usedTimeTV;
            TextView usedTimeTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.usedTimeTV);
            if (usedTimeTV == null) {
                break missingId;
            }

            id = R.id.wayTV;
            TextView wayTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.wayTV);
            if (wayTV == null) {
                break missingId;
            }

            // The cast of rootView to LinearLayout happens only once every child lookup has
            // succeeded.
            return new ListItemDecoEntryEffectBinding((LinearLayout) rootView, bgView, buyLL, contentTV,
                    entryEffectIV, foreverTV, isNewTV, moneyTV, selectedView, termTV, usedTimeTV, wayTV);
        }
        // The numeric id becomes its full package:type/entry name through
        // Resources.getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        // Hands the message with the missing view's name to ThrowHelperAdapter.throwNullPointer.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Reached only if the helper returns normally.
        return null;
    }
}

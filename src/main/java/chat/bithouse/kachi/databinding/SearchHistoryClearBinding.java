/*
 * Turns the search_history_clear layout into a holder for its root, a TextView and a divider View.
 * The inflate overloads create the tree and pass it to bind. bind looks up both children in a
 * fixed order and, if one is missing, reports the first absent ID instead of building the holder.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class SearchHistoryClearBinding implements ViewBinding {
	
	private final ConstraintLayout rootView;
	
	@NonNull
	public final TextView tvHistoryClear;
	
	@NonNull
	public final View vHistoryClearDivider;
	
	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}
	
	@NonNull
	public static SearchHistoryClearBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	
	private SearchHistoryClearBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHistoryClear,
			@NonNull View vHistoryClearDivider) {
        this.rootView = rootView;
        this.tvHistoryClear = tvHistoryClear;
        this.vHistoryClearDivider = vHistoryClearDivider;
    }
	
	@NonNull
    public static SearchHistoryClearBinding bind(@NonNull View view) {
        // Holds the ID of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // A failed lookup breaks out of this labeled block to the shared error path, and a
        // successful pass leaves through the return at its end. For example, if tv_history_clear
        // is found but v_history_clear_divider is not, id holds R.id.v_history_clear_divider at
        // the break, and the message names that entry.
        missingId: {
            id = R.id.tv_history_clear;
            TextView tvHistoryClear = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvHistoryClear == null) {
                break missingId;
            }

            id = R.id.v_history_clear_divider;
            // The divider is kept as a plain View, so no cast is applied and any view type with
            // this ID is accepted.
            View vHistoryClearDivider = ViewBindings.findChildViewById(view, id);
            if (vHistoryClearDivider == null) {
                break missingId;
            }
            return new SearchHistoryClearBinding((ConstraintLayout) view, tvHistoryClear, vHistoryClearDivider);
        }
        // Because lookups stop at the first failure, only one missing ID is reported even when
        // both children are absent.
        String missingId = view.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
	
	@NonNull
    public static SearchHistoryClearBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parendElement, boolean attachToParent) {
        @NonNull
        View view = inflater.inflate(R.layout.search_history_clear, parendElement, false);
        if (attachToParent) {
            parendElement.addView(view);
        }
        return bind(view);
    }

}

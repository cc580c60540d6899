/*
 * Turns the search_history_keyword layout into a holder for its root, two ImageViews and a
 * TextView. Each inflate overload produces the view tree and passes it to bind. bind resolves the
 * three children in order and builds the holder only when all of them exist. Otherwise it sends
 * the first missing ID's resource name to ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class SearchHistoryKeywordBinding implements ViewBinding {
	
	/**
	 * Exposed through getRoot as a ConstraintLayout, which relies on the cast performed in bind.
	 */
	private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgHistoryDelete;

    @NonNull
    public final ImageView imgHistoryIcon;

    @NonNull
    public final TextView tvHistoryKeyword;
	
	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}
	
	@NonNull
	public static SearchHistoryKeywordBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	
	private SearchHistoryKeywordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgHistoryDelete,
			@NonNull ImageView imgHistoryIcon, @NonNull TextView tvHistoryKeyword) {
        this.rootView = rootView;
        this.imgHistoryDelete = imgHistoryDelete;
        this.imgHistoryIcon = imgHistoryIcon;
        this.tvHistoryKeyword = tvHistoryKeyword;
    }
	
	@NonNull
    public static SearchHistoryKeywordBinding bind(@NonNull View view) {
        int id;
        // Labeled block: any null lookup breaks out with id still set to the ID just searched. For
        // example, if img_history_icon is missing, the delete image was already found, and the
        // message names img_history_icon. tv_history_keyword is not searched in that case.
        missingId: {
            id = R.id.img_history_delete;
            ImageView imgHistoryDelete = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgHistoryDelete == null) {
                break missingId;
            }

            id = R.id.img_history_icon;
            ImageView imgHistoryIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgHistoryIcon == null) {
                break missingId;
            }

            id = R.id.tv_history_keyword;
            TextView tvHistoryKeyword = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvHistoryKeyword == null) {
                break missingId;
            }

            // Reached only after all three lookups returned non-null views, so no field of the
            // holder is null.
            return new SearchHistoryKeywordBinding((ConstraintLayout) view, imgHistoryDelete, imgHistoryIcon, tvHistoryKeyword);
        }
        // Error path shared by all three lookups. The message text comes from the resource entry
        // of whichever ID id last held.
        String missingId = view.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
	
	@NonNull
    public static SearchHistoryKeywordBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        @NonNull
        View view = inflater.inflate(R.layout.search_history_keyword, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

}

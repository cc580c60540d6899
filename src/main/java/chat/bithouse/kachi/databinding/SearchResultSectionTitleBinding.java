/*
 * Turns the search_result_section_title layout into a holder for its root, an ImageView arrow and
 * a title TextView. The inflate overloads produce the tree and delegate to bind. bind finds the
 * arrow first and the title second, and builds the holder only when both are present.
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

public final class SearchResultSectionTitleBinding implements ViewBinding {
	
	private final ConstraintLayout rootView;
	
	@NonNull
	public final ImageView imgSectionRightarrow;
	
	@NonNull
	public final TextView tvSectionTitle;
	
	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}
	
	@NonNull
	public static SearchResultSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	
	private SearchResultSectionTitleBinding(@NonNull ConstraintLayout rootView,
			@NonNull ImageView imgSectionRightarrow, @NonNull TextView tvSectionTitle) {
        this.rootView = rootView;
        this.imgSectionRightarrow = imgSectionRightarrow;
        this.tvSectionTitle = tvSectionTitle;
    }
	
	@NonNull
    public static SearchResultSectionTitleBinding bind(@NonNull View view) {
        int id;
        // Any null lookup breaks out of this block with id naming the view just searched. For
        // example, a missing tv_section_title yields a message for that entry even though the
        // arrow was found.
        missingId: {
            id = R.id.img_section_rightarrow;
            ImageView imgSectionRightarrow = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgSectionRightarrow == null) {
                break missingId;
            }

            id = R.id.tv_section_title;
            TextView tvSectionTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSectionTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, so this binding requires the layout's top
            // element to be of that type.
            return new SearchResultSectionTitleBinding((ConstraintLayout) view,
                    imgSectionRightarrow, tvSectionTitle);
        }
        // Reached only on a failed lookup. The resource name of id becomes part of the message
        // given to ThrowHelperAdapter.throwNullPointer.
        String missingId = view.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
	
	@NonNull
    public static SearchResultSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        @NonNull
        View view = inflater.inflate(R.layout.search_result_section_title, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

}

/*
 * Binds the views of layout_dynamic_content to typed fields: a card holding a header, a footer, an
 * image RecyclerView, a rich text body and a collapse text. Both inflate overloads end in bind.
 * Bind looks up each child by id in a fixed order and builds the binding only when all five are
 * found. Otherwise the name of the first absent id goes into a message passed to
 * ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.dynamic.view.DynamicFooterView;
import chat.bithouse.kachi.dynamic.view.DynamicHeaderView;

import com.shuyu.textutillib.RichTextView;

import unnamed.ThrowHelperAdapter;

public final class LayoutDynamicContentBinding implements ViewBinding {
	/**
	 * Root card, taken by casting the view given to bind; getRoot hands it back so callers can
	 * place the whole layout.
	 */
	@NonNull
	private final CardView rootView;

	@NonNull
	public final DynamicFooterView dynamicFooter;

	@NonNull
	public final DynamicHeaderView dynamicHeader;

	@NonNull
	public final RecyclerView rvDynamicImages;

	@NonNull
	public final TextView tvContentCollapse;

	@NonNull
	public final RichTextView tvDynamicContent;

	/**
	 * Private, so instances come only from bind or from the inflate overloads that call it.
	 */
	private LayoutDynamicContentBinding(@NonNull CardView rootView, @NonNull DynamicFooterView dynamicFooter,
			@NonNull DynamicHeaderView dynamicHeader, @NonNull RecyclerView rvDynamicImages,
			@NonNull TextView tvContentCollapse, @NonNull RichTextView tvDynamicContent) {
		this.rootView = rootView;
		this.dynamicFooter = dynamicFooter;
		this.dynamicHeader = dynamicHeader;
		this.rvDynamicImages = rvDynamicImages;
		this.tvContentCollapse = tvContentCollapse;
		this.tvDynamicContent = tvDynamicContent;
	}

	@Override
	@NonNull
	public CardView getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutDynamicContentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutDynamicContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The parent is passed only so the inflater can build layout params for it. Attaching is
		// left to addView below, so attachToParent true needs a non-null parent.
		View root = inflater.inflate(R.layout.layout_dynamic_content, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutDynamicContentBinding bind(@NonNull View rootView) {
		int id;
		// id is set before each lookup, so on a break it still holds the id that failed. For
		// example, if header and footer exist but rv_dynamic_images does not, the message names
		// rv_dynamic_images.
		missingId: {
			id = R.id.dynamic_footer;
			DynamicFooterView dynamicFooter = ViewBindings.findChildViewById(rootView, id);
			if (dynamicFooter == null) {
				break missingId;
			}

			id = R.id.dynamic_header;
			DynamicHeaderView dynamicHeader = ViewBindings.findChildViewById(rootView, id);
			if (dynamicHeader == null) {
				break missingId;
			}

			id = R.id.rv_dynamic_images;
			RecyclerView rvDynamicImages = ViewBindings.findChildViewById(rootView, id);
			if (rvDynamicImages == null) {
				break missingId;
			}

			id = R.id.tv_content_collapse;
			TextView tvContentCollapse = ViewBindings.findChildViewById(rootView, id);
			if (tvContentCollapse == null) {
				break missingId;
			}

			id = R.id.tv_dynamic_content;
			RichTextView tvDynamicContent = ViewBindings.findChildViewById(rootView, id);
			if (tvDynamicContent == null) {
				break missingId;
			}

			// The root must be a CardView, or this cast fails even after every child was found.
			return new LayoutDynamicContentBinding((CardView) rootView, dynamicFooter, dynamicHeader, rvDynamicImages,
					tvContentCollapse, tvDynamicContent);
		}
		ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		return null;
	}
}

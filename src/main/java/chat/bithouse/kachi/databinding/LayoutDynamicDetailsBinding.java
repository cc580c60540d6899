/*
 * Binds layout_dynamic_details to typed fields: a card with a header, an image RecyclerView, a
 * rich text body and a collapse text, but no footer. Inflation flows into bind, which checks the
 * four children in order. Bind returns a binding only if all are present, and otherwise reports
 * the first missing id by resource name.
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
import chat.bithouse.kachi.dynamic.view.DynamicHeaderView;

import com.shuyu.textutillib.RichTextView;

import unnamed.ThrowHelperAdapter;

public final class LayoutDynamicDetailsBinding implements ViewBinding {
	/**
	 * Root card cast from the bound view; it is what getRoot returns.
	 */
	@NonNull
	private final CardView rootView;

	@NonNull
	public final DynamicHeaderView dynamicHeader;

	@NonNull
	public final RecyclerView rvDynamicImages;

	@NonNull
	public final TextView tvContentCollapse;

	@NonNull
	public final RichTextView tvDynamicContent;

	private LayoutDynamicDetailsBinding(@NonNull CardView rootView, @NonNull DynamicHeaderView dynamicHeader,
			@NonNull RecyclerView rvDynamicImages, @NonNull TextView tvContentCollapse,
			@NonNull RichTextView tvDynamicContent) {
		this.rootView = rootView;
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
	public static LayoutDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflated against the parent for layout params but never attached here, so that adding
		// happens at most once, through addView.
		View root = inflater.inflate(R.layout.layout_dynamic_details, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutDynamicDetailsBinding bind(@NonNull View rootView) {
		int id;
		// Lookups run header, images, collapse text, then content. The break leaves id on the
		// first one that was null, and that id alone appears in the error text.
		missingId: {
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

			// A root that is not a CardView fails this cast, after all four lookups have passed.
			return new LayoutDynamicDetailsBinding((CardView) rootView, dynamicHeader, rvDynamicImages,
					tvContentCollapse, tvDynamicContent);
		}
		ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		return null;
	}
}

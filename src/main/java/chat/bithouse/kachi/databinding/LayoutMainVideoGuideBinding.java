/*
 * Binds layout_main_video_guide: a root ConstraintLayout containing an inner ConstraintLayout, two
 * images, a text and a VideoGuideMaskView. The inflate overloads create the root and pass it to
 * bind. Bind finds five children in order and builds the binding only if each exists. Otherwise
 * the first missing id's resource name goes to ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.main.discover.views.VideoGuideMaskView;

import unnamed.ThrowHelperAdapter;

public final class LayoutMainVideoGuideBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Unlike the container fields in sibling bindings, this is a child found by cl_video_line, not
	 * the root, so it is a different view from getRoot.
	 */
	@NonNull
	public final ConstraintLayout clVideoLine;

	@NonNull
	public final AppCompatImageView ivVideoGuideClick;

	@NonNull
	public final AppCompatImageView ivVideoGuideLine;

	@NonNull
	public final AppCompatTextView tvVideoGuide;

	@NonNull
	public final VideoGuideMaskView videoMask;

	private LayoutMainVideoGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clVideoLine,
			@NonNull AppCompatImageView ivVideoGuideClick, @NonNull AppCompatImageView ivVideoGuideLine,
			@NonNull AppCompatTextView tvVideoGuide, @NonNull VideoGuideMaskView videoMask) {
		this.rootView = rootView;
		this.clVideoLine = clVideoLine;
		this.ivVideoGuideClick = ivVideoGuideClick;
		this.ivVideoGuideLine = ivVideoGuideLine;
		this.tvVideoGuide = tvVideoGuide;
		this.videoMask = videoMask;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutMainVideoGuideBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutMainVideoGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The parent supplies layout params only; attaching happens through addView when
		// attachToParent is true, and then parent must not be null.
		View root = inflater.inflate(R.layout.layout_main_video_guide, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutMainVideoGuideBinding bind(@NonNull View rootView) {
		int id;
		// id always holds the id being looked up, so the message after a break names the first
		// missing child. For example, if cl_video_line and both images are found but
		// tv_video_guide is not, it names tv_video_guide.
		missingId: {
			id = R.id.cl_video_line;
			ConstraintLayout clVideoLine = ViewBindings.findChildViewById(rootView, id);
			if (clVideoLine == null) {
				break missingId;
			}

			id = R.id.iv_video_guide_click;
			AppCompatImageView ivVideoGuideClick = ViewBindings.findChildViewById(rootView, id);
			if (ivVideoGuideClick == null) {
				break missingId;
			}

			id = R.id.iv_video_guide_line;
			AppCompatImageView ivVideoGuideLine = ViewBindings.findChildViewById(rootView, id);
			if (ivVideoGuideLine == null) {
				break missingId;
			}

			id = R.id.tv_video_guide;
			AppCompatTextView tvVideoGuide = ViewBindings.findChildViewById(rootView, id);
			if (tvVideoGuide == null) {
				break missingId;
			}

			// The mask view is checked last, so a layout lacking both it and an earlier child
			// reports only the earlier one.
			id = R.id.video_mask;
			VideoGuideMaskView videoMask = ViewBindings.findChildViewById(rootView, id);
			if (videoMask == null) {
				break missingId;
			}

			// Casting the root to ConstraintLayout is the final step; a root of another type fails
			// here even though all children were found.
			return new LayoutMainVideoGuideBinding((ConstraintLayout) rootView, clVideoLine, ivVideoGuideClick,
					ivVideoGuideLine, tvVideoGuide, videoMask);
		}
		ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		return null;
	}
}

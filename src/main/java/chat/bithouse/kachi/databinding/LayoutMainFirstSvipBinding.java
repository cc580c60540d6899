/*
 * Binds layout_main_first_svip, a root ConstraintLayout holding a countdown image and text, an
 * arrow, a Lottie view, a tips text and another image. Both inflate overloads produce the root and
 * call bind. Bind casts the root to the container and then finds six children in a fixed order. It
 * returns a binding only if none is null, and otherwise reports the first missing id.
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

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class LayoutMainFirstSvipBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Holds the root itself, cast in bind, so it and getRoot return the same view.
	 */
	@NonNull
	public final ConstraintLayout container;

	/**
	 * First child looked up; if it is missing, bind reports countdownIV without checking the rest.
	 */
	@NonNull
	public final ImageView countdownIV;

	@NonNull
	public final TextView countdownTV;

	@NonNull
	public final ImageView firstChargeArrowIV;

	@NonNull
	public final LottieAnimationView firstChargeIV;

	@NonNull
	public final TextView firstChargeTipsTV;

	@NonNull
	public final ImageView imageIV;

	private LayoutMainFirstSvipBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
			@NonNull ImageView countdownIV, @NonNull TextView countdownTV, @NonNull ImageView firstChargeArrowIV,
			@NonNull LottieAnimationView firstChargeIV, @NonNull TextView firstChargeTipsTV,
			@NonNull ImageView imageIV) {
		this.rootView = rootView;
		this.container = container;
		this.countdownIV = countdownIV;
		this.countdownTV = countdownTV;
		this.firstChargeArrowIV = firstChargeArrowIV;
		this.firstChargeIV = firstChargeIV;
		this.firstChargeTipsTV = firstChargeTipsTV;
		this.imageIV = imageIV;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutMainFirstSvipBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutMainFirstSvipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Passing the parent lets the inflater size the root for it without attaching it. addView
		// then attaches it when attachToParent is true, so a null parent is only allowed when that
		// flag is false.
		View root = inflater.inflate(R.layout.layout_main_first_svip, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutMainFirstSvipBinding bind(@NonNull View rootView) {
		// Cast done up front, outside the lookup block; a root of another type raises
		// ClassCastException rather than the missing-id message.
		ConstraintLayout container = (ConstraintLayout) rootView;

		int id;
		// id records the id being tried, so after a break it names the failed one. For example, if
		// every child up to firstChargeTipsTV exists but imageIV does not, the message shows
		// imageIV's resource name.
		missingId: {
			id = R.id.countdownIV;
			ImageView countdownIV = ViewBindings.findChildViewById(rootView, id);
			if (countdownIV == null) {
				break missingId;
			}

			id = R.id.countdownTV;
			TextView countdownTV = ViewBindings.findChildViewById(rootView, id);
			if (countdownTV == null) {
				break missingId;
			}

			id = R.id.firstChargeArrowIV;
			ImageView firstChargeArrowIV = ViewBindings.findChildViewById(rootView, id);
			if (firstChargeArrowIV == null) {
				break missingId;
			}

			id = R.id.firstChargeIV;
			LottieAnimationView firstChargeIV = ViewBindings.findChildViewById(rootView, id);
			if (firstChargeIV == null) {
				break missingId;
			}

			id = R.id.firstChargeTipsTV;
			TextView firstChargeTipsTV = ViewBindings.findChildViewById(rootView, id);
			if (firstChargeTipsTV == null) {
				break missingId;
			}

			id = R.id.imageIV;
			ImageView imageIV = ViewBindings.findChildViewById(rootView, id);
			if (imageIV == null) {
				break missingId;
			}

			// Reached only after all six lookups returned non-null, so every public field is set.
			return new LayoutMainFirstSvipBinding((ConstraintLayout) rootView, container, countdownIV, countdownTV,
					firstChargeArrowIV, firstChargeIV, firstChargeTipsTV, imageIV);
		}
		ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		return null;
	}
}

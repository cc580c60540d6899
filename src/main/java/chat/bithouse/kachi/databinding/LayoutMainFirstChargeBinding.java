/*
 * Binds layout_main_first_charge, a root ConstraintLayout with a countdown text, two arrow images,
 * a Lottie view and a tips text. Inflation passes the new root to bind. Bind casts the root first
 * and then looks up five children in order. Only when all of them are found does it build the
 * binding; otherwise the first absent id is reported by name.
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

public final class LayoutMainFirstChargeBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Same view as rootView, since bind takes it from a cast of the root and not from a child
	 * lookup.
	 */
	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final TextView countdownTV;

	@NonNull
	public final ImageView firstChargeArrowIV;

	@NonNull
	public final LottieAnimationView firstChargeIV;

	@NonNull
	public final TextView firstChargeTipsTV;

	/**
	 * Separate from firstChargeArrowIV: it comes from iv_firstCharge_arrow, a different id, and
	 * both must exist for bind to succeed.
	 */
	@NonNull
	public final ImageView ivFirstChargeArrow;

	private LayoutMainFirstChargeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
			@NonNull TextView countdownTV, @NonNull ImageView firstChargeArrowIV,
			@NonNull LottieAnimationView firstChargeIV, @NonNull TextView firstChargeTipsTV,
			@NonNull ImageView ivFirstChargeArrow) {
		this.rootView = rootView;
		this.container = container;
		this.countdownTV = countdownTV;
		this.firstChargeArrowIV = firstChargeArrowIV;
		this.firstChargeIV = firstChargeIV;
		this.firstChargeTipsTV = firstChargeTipsTV;
		this.ivFirstChargeArrow = ivFirstChargeArrow;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutMainFirstChargeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutMainFirstChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflation uses the parent only for layout params; attaching is done by addView below
		// when requested, which needs parent to be non-null.
		View root = inflater.inflate(R.layout.layout_main_first_charge, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutMainFirstChargeBinding bind(@NonNull View rootView) {
		// This cast runs before the labeled block, so a root that is not a ConstraintLayout fails
		// before any child id is checked.
		ConstraintLayout container = (ConstraintLayout) rootView;

		int id;
		// The order of steps decides which id the error names. For example, with countdownTV and
		// firstChargeArrowIV present but firstChargeIV absent, id is left on firstChargeIV when
		// the break happens.
		missingId: {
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

			// The last required child; passing this check is the only path to the constructor.
			id = R.id.iv_firstCharge_arrow;
			ImageView ivFirstChargeArrow = ViewBindings.findChildViewById(rootView, id);
			if (ivFirstChargeArrow == null) {
				break missingId;
			}

			return new LayoutMainFirstChargeBinding((ConstraintLayout) rootView, container, countdownTV,
					firstChargeArrowIV, firstChargeIV, firstChargeTipsTV, ivFirstChargeArrow);
		}
		ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		return null;
	}
}

/*
 * Binds layout_main_charge_gift_bag, whose root ConstraintLayout holds a Lottie animation, an
 * arrow, a countdown background and text, a spacer and a tips text. The inflate overloads produce
 * the root view and pass it to bind. Bind finds six children by id in order and fills the binding
 * only when every lookup succeeds. The first missing id is named in the error message.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class LayoutMainChargeGiftBagBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final LottieAnimationView animLAV;

	@NonNull
	public final AppCompatImageView arrowIV;

	/**
	 * Same object as rootView: bind casts the root itself instead of finding a child, so container
	 * and getRoot refer to one view.
	 */
	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final AppCompatImageView countdownBgIV;

	@NonNull
	public final TextView countdownTV;

	@NonNull
	public final Space space66;

	@NonNull
	public final AppCompatTextView tipsTV;

	/**
	 * Private constructor; bind is the only caller and passes views it has already checked for
	 * null.
	 */
	private LayoutMainChargeGiftBagBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animLAV,
			@NonNull AppCompatImageView arrowIV, @NonNull ConstraintLayout container,
			@NonNull AppCompatImageView countdownBgIV, @NonNull TextView countdownTV, @NonNull Space space66,
			@NonNull AppCompatTextView tipsTV) {
		this.rootView = rootView;
		this.animLAV = animLAV;
		this.arrowIV = arrowIV;
		this.container = container;
		this.countdownBgIV = countdownBgIV;
		this.countdownTV = countdownTV;
		this.space66 = space66;
		this.tipsTV = tipsTV;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutMainChargeGiftBagBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutMainChargeGiftBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// With attachToParent false the inflater only reads the parent's layout params; the
		// explicit addView then attaches once, and it requires a non-null parent.
		View root = inflater.inflate(R.layout.layout_main_charge_gift_bag, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutMainChargeGiftBagBinding bind(@NonNull View rootView) {
		int id;
		// Each id assignment comes before its lookup, so whichever break fires, id names that
		// missing view, e.g. countdownTV if the animation, arrow and background were found.
		missingId: {
			id = R.id.animLAV;
			LottieAnimationView animLAV = ViewBindings.findChildViewById(rootView, id);
			if (animLAV == null) {
				break missingId;
			}

			id = R.id.arrowIV;
			AppCompatImageView arrowIV = ViewBindings.findChildViewById(rootView, id);
			if (arrowIV == null) {
				break missingId;
			}

			// No lookup happens here, so this step cannot break out; a root that is not a
			// ConstraintLayout fails with a ClassCastException instead.
			ConstraintLayout container = (ConstraintLayout) rootView;

			id = R.id.countdownBgIV;
			AppCompatImageView countdownBgIV = ViewBindings.findChildViewById(rootView, id);
			if (countdownBgIV == null) {
				break missingId;
			}

			id = R.id.countdownTV;
			TextView countdownTV = ViewBindings.findChildViewById(rootView, id);
			if (countdownTV == null) {
				break missingId;
			}

			// The resource id is space_66 while the field is space66; renaming one side alone
			// makes this lookup break out.
			id = R.id.space_66;
			Space space66 = ViewBindings.findChildViewById(rootView, id);
			if (space66 == null) {
				break missingId;
			}

			id = R.id.tipsTV;
			AppCompatTextView tipsTV = ViewBindings.findChildViewById(rootView, id);
			if (tipsTV == null) {
				break missingId;
			}

			return new LayoutMainChargeGiftBagBinding((ConstraintLayout) rootView, animLAV, arrowIV, container,
					countdownBgIV, countdownTV, space66, tipsTV);
		}
		ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		return null;
	}
}

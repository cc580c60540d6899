/*
 * Binds layout_main_task, a root ConstraintLayout with coin and diamond Lottie logos, a gradient
 * reward count text and a task description. The inflate overloads create the root and hand it to
 * bind. Bind casts the root to the container and then finds four children in order. If any child
 * is absent, the first one's resource name is put in the error message instead of returning a
 * binding.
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
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class LayoutMainTaskBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * The root view itself, not a child; bind gets it by casting, so container and rootView are
	 * one object.
	 */
	@NonNull
	public final ConstraintLayout container;

	/**
	 * Coin and diamond logos are separate required children; both must be in the layout even if
	 * only one is shown.
	 */
	@NonNull
	public final LottieAnimationView rewardCoinsLogo;

	@NonNull
	public final GradientTextView rewardCountTV;

	@NonNull
	public final LottieAnimationView rewardDiamondLogo;

	@NonNull
	public final TextView taskDescTV;

	private LayoutMainTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
			@NonNull LottieAnimationView rewardCoinsLogo, @NonNull GradientTextView rewardCountTV,
			@NonNull LottieAnimationView rewardDiamondLogo, @NonNull TextView taskDescTV) {
		this.rootView = rootView;
		this.container = container;
		this.rewardCoinsLogo = rewardCoinsLogo;
		this.rewardCountTV = rewardCountTV;
		this.rewardDiamondLogo = rewardDiamondLogo;
		this.taskDescTV = taskDescTV;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutMainTaskBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutMainTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The parent only informs layout params at inflate time; the explicit addView attaches
		// when asked, which needs a non-null parent.
		View root = inflater.inflate(R.layout.layout_main_task, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutMainTaskBinding bind(@NonNull View rootView) {
		// The cast precedes the lookups, so a wrong root type fails first, ahead of any
		// missing-child check.
		ConstraintLayout container = (ConstraintLayout) rootView;

		int id;
		// Each lookup sets id first; a break leaves id on the failing child, e.g.
		// rewardDiamondLogo when both the coin logo and the count text were found.
		missingId: {
			id = R.id.rewardCoinsLogo;
			LottieAnimationView rewardCoinsLogo = ViewBindings.findChildViewById(rootView, id);
			if (rewardCoinsLogo == null) {
				break missingId;
			}

			id = R.id.rewardCountTV;
			GradientTextView rewardCountTV = ViewBindings.findChildViewById(rootView, id);
			if (rewardCountTV == null) {
				break missingId;
			}

			id = R.id.rewardDiamondLogo;
			LottieAnimationView rewardDiamondLogo = ViewBindings.findChildViewById(rootView, id);
			if (rewardDiamondLogo == null) {
				break missingId;
			}

			id = R.id.taskDescTV;
			TextView taskDescTV = ViewBindings.findChildViewById(rootView, id);
			if (taskDescTV == null) {
				break missingId;
			}

			// All four children were found at this point, so the binding is built with no null
			// fields.
			return new LayoutMainTaskBinding((ConstraintLayout) rootView, container, rewardCoinsLogo, rewardCountTV,
					rewardDiamondLogo, taskDescTV);
		}
		ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		return null;
	}
}

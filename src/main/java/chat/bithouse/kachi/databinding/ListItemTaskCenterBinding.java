/*
 * Binds the task-center row layout to eleven required child views. Its root is a ConstraintLayout,
 * and the children mix plain, AppCompat and RoundRectImageView types and include a bare View,
 * lockLineView. The inflate overloads produce the tree and hand it to bind. bind resolves the
 * children in alphabetical ID order and either returns a binding holding all of them or stops at
 * the first absent one and reports its resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

public final class ListItemTaskCenterBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot and the cast in bind both require that root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final AppCompatTextView countTV;

  @NonNull
  public final LinearLayout descView;

  @NonNull
  public final TextView endSecondsTV;

  @NonNull
  public final AppCompatImageView finishIV;

  @NonNull
  public final LinearLayout goView;

  @NonNull
  public final ImageView lockIV;

  @NonNull
  public final View lockLineView;

  @NonNull
  public final RoundRectImageView logoIV;

  @NonNull
  public final TextView processCountTV;

  @NonNull
  public final AppCompatImageView rewardLogoIV;

  /**
   * Parameters follow the same order as the lookups in bind, which passes them through by
   * position.
   */
  private ListItemTaskCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTV, @NonNull AppCompatTextView countTV, @NonNull LinearLayout descView,
      @NonNull TextView endSecondsTV, @NonNull AppCompatImageView finishIV,
      @NonNull LinearLayout goView, @NonNull ImageView lockIV, @NonNull View lockLineView,
      @NonNull RoundRectImageView logoIV, @NonNull TextView processCountTV,
      @NonNull AppCompatImageView rewardLogoIV) {
    this.rootView = rootView;
    this.contentTV = contentTV;
    this.countTV = countTV;
    this.descView = descView;
    this.endSecondsTV = endSecondsTV;
    this.finishIV = finishIV;
    this.goView = goView;
    this.lockIV = lockIV;
    this.lockLineView = lockLineView;
    this.logoIV = logoIV;
    this.processCountTV = processCountTV;
    this.rewardLogoIV = rewardLogoIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent.addView places the row at the end of parent's children;
    // with false, the caller must add getRoot itself.
    View root = inflater.inflate(R.layout.list_item_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTaskCenterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // A missing countTV, for example, leaves contentTV found and stops at the second lookup with
    // id set to R.id.countTV, so the later nine views are never searched.
    missingId: {
      id = R.id.contentTV;
      TextView contentTV = ViewBindings.findChildViewById(rootView, R.id.contentTV);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.countTV;
      AppCompatTextView countTV = ViewBindings.findChildViewById(rootView, R.id.countTV);
      if (countTV == null) {
        break missingId;
      }

      id = R.id.descView;
      LinearLayout descView = ViewBindings.findChildViewById(rootView, R.id.descView);
      if (descView == null) {
        break missingId;
      }

      id = R.id.endSecondsTV;
      TextView endSecondsTV = ViewBindings.findChildViewById(rootView, R.id.endSecondsTV);
      if (endSecondsTV == null) {
        break missingId;
      }

      id = R.id.finishIV;
      AppCompatImageView finishIV = ViewBindings.findChildViewById(rootView, R.id.finishIV);
      if (finishIV == null) {
        break missingId;
      }

      id = R.id.goView;
      LinearLayout goView = ViewBindings.findChildViewById(rootView, R.id.goView);
      if (goView == null) {
        break missingId;
      }

      id = R.id.lockIV;
      ImageView lockIV = ViewBindings.findChildViewById(rootView, R.id.lockIV);
      if (lockIV == null) {
        break missingId;
      }

      id = R.id.lockLineView;
      // Fetched as View rather than a subclass, so this lookup can fail only because the view is
      // absent, never because of a type mismatch.
      View lockLineView = ViewBindings.findChildViewById(rootView, R.id.lockLineView);
      if (lockLineView == null) {
        break missingId;
      }

      id = R.id.logoIV;
      RoundRectImageView logoIV = ViewBindings.findChildViewById(rootView, R.id.logoIV);
      if (logoIV == null) {
        break missingId;
      }

      id = R.id.processCountTV;
      TextView processCountTV = ViewBindings.findChildViewById(rootView, R.id.processCountTV);
      if (processCountTV == null) {
        break missingId;
      }

      id = R.id.rewardLogoIV;
      AppCompatImageView rewardLogoIV = ViewBindings.findChildViewById(rootView, R.id.rewardLogoIV);
      if (rewardLogoIV == null) {
        break missingId;
      }

      // All eleven lookups passed; the root cast throws ClassCastException if the top of the tree
      // is not a ConstraintLayout.
      return new ListItemTaskCenterBinding((ConstraintLayout) rootView, contentTV, countTV,
          descView, endSecondsTV, finishIV, goView, lockIV, lockLineView, logoIV, processCountTV,
          rewardLogoIV);
    }
    // Reuses id, which the break left on the missing view, to fetch a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

/*
 * Binds the views of the dialog_first_charge_test layout to typed final fields: two RecyclerViews,
 * a Lottie animation view, a FrameLayout, a LinearLayout and several image and text views. inflate
 * builds the tree from the layout and passes its root to bind. bind resolves eight child IDs in
 * order, stops at the first missing one, and otherwise stores them through the private
 * constructor. A missing ID's resource name is passed to ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class DialogFirstChargeTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIV;

  @NonNull
  public final LottieAnimationView chargeLAV;

  @NonNull
  public final TextView chargeTV;

  @NonNull
  public final AppCompatImageView closeIV;

  @NonNull
  public final FrameLayout guideLayout;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final LinearLayout mListALayout;

  @NonNull
  public final RecyclerView mListB;

  /**
   * Only bind calls this, and only after each of the eight lookups returned a view, so none of the
   * fields is null.
   */
  private DialogFirstChargeTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgIV, @NonNull LottieAnimationView chargeLAV,
      @NonNull TextView chargeTV, @NonNull AppCompatImageView closeIV,
      @NonNull FrameLayout guideLayout, @NonNull RecyclerView mList,
      @NonNull LinearLayout mListALayout, @NonNull RecyclerView mListB) {
    this.rootView = rootView;
    this.bgIV = bgIV;
    this.chargeLAV = chargeLAV;
    this.chargeTV = chargeTV;
    this.closeIV = closeIV;
    this.guideLayout = guideLayout;
    this.mList = mList;
    this.mListALayout = mListALayout;
    this.mListB = mListB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogFirstChargeTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the caller must place getRoot()
    // in a container.
    return inflate(inflater, null, false);
  }

  public static DialogFirstChargeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attaching happens next and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_first_charge_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFirstChargeTestBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on a break it holds the ID of the first view not found.
    int id;
    // Each failed check breaks to the error path after this block; the return at its end is the
    // only way to produce a binding.
    missingId: {
      id = R.id.bgIV;
      ImageView bgIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgIV == null) {
        break missingId;
      }

      id = R.id.chargeLAV;
      // Unchecked cast: a view with this ID that is not a LottieAnimationView raises
      // ClassCastException rather than being reported as missing.
      LottieAnimationView chargeLAV = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (chargeLAV == null) {
        break missingId;
      }

      id = R.id.chargeTV;
      TextView chargeTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chargeTV == null) {
        break missingId;
      }

      id = R.id.closeIV;
      AppCompatImageView closeIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      FrameLayout guideLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      // mList, mListALayout and mListB are separate IDs, and all three must be present for bind to
      // succeed.
      id = R.id.mListALayout;
      LinearLayout mListALayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mListALayout == null) {
        break missingId;
      }

      id = R.id.mListB;
      RecyclerView mListB = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mListB == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast fails after every child lookup has
      // succeeded.
      return new DialogFirstChargeTestBinding((ConstraintLayout) rootView, bgIV, chargeLAV,
          chargeTV, closeIV, guideLayout, mList, mListALayout, mListB);
    }
    // Turns the failing ID into its package:type/entry name; a missing mListB, for example, yields
    // a message ending in ":id/mListB".
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Only reached if the helper returns normally, which leaves the caller with null.
    return null;
  }
}

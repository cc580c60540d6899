/*
 * Binds the dialog_video_hanging_up layout: seven required children found by ID, plus the root
 * itself, which is exposed both through getRoot and as the container field. inflate produces the
 * tree and bind fills the fields. bind stops at the first ID that matches nothing and reports it
 * by resource name. The root must be a ConstraintLayout, since bind casts it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogVideoHangingUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView closeIV;

  /**
   * Refers to the same object as rootView, so container == getRoot() holds for every bound
   * instance.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final AppCompatTextView tvHangUpTitle;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final View vBottomPlaceholder;

  /**
   * Called only by bind, after all seven lookups succeed.
   */
  private DialogVideoHangingUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView closeIV,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivTopBg,
      @NonNull RecyclerView rvReason, @NonNull AppCompatTextView tvHangUpTitle,
      @NonNull AppCompatTextView tvSubmit, @NonNull View vBottomPlaceholder) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.closeIV = closeIV;
    this.container = container;
    this.ivTopBg = ivTopBg;
    this.rvReason = rvReason;
    this.tvHangUpTitle = tvHangUpTitle;
    this.tvSubmit = tvSubmit;
    this.vBottomPlaceholder = vBottomPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoHangingUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoHangingUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater never adds the view; that is done once, below, and
    // only on request.
    View root = inflater.inflate(R.layout.dialog_video_hanging_up, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoHangingUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      // id is reassigned before each lookup; after a break it names the lookup that failed.
      id = R.id.closeIV;
      AppCompatImageView closeIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.closeIV);
      if (closeIV == null) {
        break missingId;
      }

      // The root is taken by a plain cast rather than a lookup, since findChildViewById searches
      // only below rootView. id is not changed here. A root of another type throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_top_bg;
      AppCompatImageView ivTopBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_top_bg);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.rv_reason;
      RecyclerView rvReason = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_reason);
      if (rvReason == null) {
        break missingId;
      }

      id = R.id.tv_hang_up_title;
      AppCompatTextView tvHangUpTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_hang_up_title);
      if (tvHangUpTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_bottom_placeholder;
      View vBottomPlaceholder = ViewBindings.findChildViewById(rootView, R.id.v_bottom_placeholder);
      if (vBottomPlaceholder == null) {
        break missingId;
      }

      return new DialogVideoHangingUpBinding((ConstraintLayout) rootView, clContent, closeIV,
          container, ivTopBg, rvReason, tvHangUpTitle, tvSubmit, vBottomPlaceholder);
    }
    // Reached only by a break. id still names the missing view, and its resource name is passed to
    // ThrowHelperAdapter.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

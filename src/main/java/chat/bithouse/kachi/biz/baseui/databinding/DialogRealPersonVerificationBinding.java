/*
 * Bundles the root of the dialog_real_person_verification layout with seven required child views:
 * two AppCompatImageViews, a Space and four AppCompatTextViews. inflate builds
 * R.layout.dialog_real_person_verification and passes the root to bind, which can also be used on
 * a view inflated elsewhere. bind finds each child by ID and returns a filled binding only when
 * every one is present. Otherwise it reports the first ID it could not find. Fields are final and
 * set once in the private constructor.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogRealPersonVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIV;

  @NonNull
  public final AppCompatImageView ivVerBg;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvVerMsg;

  @NonNull
  public final AppCompatTextView tvVerTitle;

  private DialogRealPersonVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIV, @NonNull AppCompatImageView ivVerBg,
      @NonNull Space spaceBottom, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvVerMsg,
      @NonNull AppCompatTextView tvVerTitle) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.ivVerBg = ivVerBg;
    this.spaceBottom = spaceBottom;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvVerMsg = tvVerMsg;
    this.tvVerTitle = tvVerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealPersonVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealPersonVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater; when true, parent must not be
    // null or addView fails.
    View root = inflater.inflate(R.layout.dialog_real_person_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealPersonVerificationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block collects every lookup, and a null from any of them breaks out with id
    // naming the view that was not found. Checks run from closeIV to tv_ver_title in the order
    // written.
    missingId: {
      id = R.id.closeIV;
      AppCompatImageView closeIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.iv_ver_bg;
      AppCompatImageView ivVerBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVerBg == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      // The view under space_bottom must be a Space or a subclass; any other class throws
      // ClassCastException instead of reaching the null check.
      Space spaceBottom = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_ver_msg;
      AppCompatTextView tvVerMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerMsg == null) {
        break missingId;
      }

      id = R.id.tv_ver_title;
      AppCompatTextView tvVerTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerTitle == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root must be a ConstraintLayout for this
      // cast to succeed.
      return new DialogRealPersonVerificationBinding((ConstraintLayout) rootView, closeIV,
          ivVerBg, spaceBottom, tvCancel, tvConfirm, tvVerMsg, tvVerTitle);
    }
    // The failing numeric ID is turned into its resource name, so the message identifies the view
    // by name, for example tv_cancel, rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

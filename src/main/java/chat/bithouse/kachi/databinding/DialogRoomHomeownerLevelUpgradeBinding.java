/*
 * Inflates the dialog_room_homeowner_level_upgrade layout and binds seven required children to
 * final fields on a ConstraintLayout root. The children span several widget types: text views,
 * image views, a LinearLayout and a RecyclerView. Both inflate overloads route the new root
 * through bind. bind checks each id in order and builds the binding only when all are present.
 * Otherwise it reports the first missing id by resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public final class DialogRoomHomeownerLevelUpgradeBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The resource id here is contentTV in camelCase, unlike the snake_case ids beside it; bind
   * looks it up as R.id.contentTV, matching the layout's id exactly.
   */
  @NonNull
  public final TextView contentTV;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivLevelOwnerTop;

  @NonNull
  public final LinearLayout llTitleContent;

  /**
   * Bound as a RecyclerView; bind only finds and casts it, and gives it no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final AppCompatTextView tvCheck;

  private DialogRoomHomeownerLevelUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTV, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivLevelOwnerTop, @NonNull LinearLayout llTitleContent,
      @NonNull RecyclerView rvContent, @NonNull TextView titleTV,
      @NonNull AppCompatTextView tvCheck) {
    this.rootView = rootView;
    this.contentTV = contentTV;
    this.ivClose = ivClose;
    this.ivLevelOwnerTop = ivLevelOwnerTop;
    this.llTitleContent = llTitleContent;
    this.rvContent = rvContent;
    this.titleTV = titleTV;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomHomeownerLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomHomeownerLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, a non-null parent only provides layout params; attaching happens through
    // addView below, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_room_homeowner_level_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomHomeownerLevelUpgradeBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // The order is contentTV, iv_close, iv_level_owner_top, ll_title_content, rv_content, titleTV,
    // tv_check. If the first four are found but rv_content is not, id holds rv_content when the
    // block breaks and the error names it.
    missingId: {
      id = R.id.contentTV;
      // A view under contentTV that is not a TextView fails this cast with ClassCastException
      // rather than taking the missing-view path; each typed lookup below behaves the same way.
      TextView contentTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_level_owner_top;
      AppCompatImageView ivLevelOwnerTop = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevelOwnerTop == null) {
        break missingId;
      }

      id = R.id.ll_title_content;
      LinearLayout llTitleContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitleContent == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.tv_check;
      AppCompatTextView tvCheck = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      // The arguments match the private constructor's parameter order; the root cast requires a
      // ConstraintLayout at the top of the layout.
      return new DialogRoomHomeownerLevelUpgradeBinding((ConstraintLayout) rootView, contentTV,
          ivClose, ivLevelOwnerTop, llTitleContent, rvContent, titleTV, tvCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package:id/name form of the first missing id; the null below is
    // returned only if the helper does not throw.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

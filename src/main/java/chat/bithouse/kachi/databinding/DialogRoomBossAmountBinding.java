/*
 * Binds the dialog_room_boss_amount layout: an amount input and four text views found by id, plus
 * the root itself. inflate creates the tree and passes the root to bind. bind casts the root,
 * looks up the five children in order, and stops at the first one missing. The root fills both
 * rootView and container, so those two fields always hold the same object.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

/**
 * Fields are final and set once in the private constructor, which only bind calls.
 */
public final class DialogRoomBossAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root layout itself, not a child. bind passes the same object for this field and for
   * rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatEditText etInputAmount;

  @NonNull
  public final AppCompatTextView tvBossMsg;

  @NonNull
  public final AppCompatTextView tvBossTip;

  @NonNull
  public final AppCompatTextView tvBossTitle;

  @NonNull
  public final AppCompatTextView tvSubmit;

  /**
   * Receives the root twice, once as rootView and once as container.
   */
  private DialogRoomBossAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatEditText etInputAmount,
      @NonNull AppCompatTextView tvBossMsg, @NonNull AppCompatTextView tvBossTip,
      @NonNull AppCompatTextView tvBossTitle, @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.container = container;
    this.etInputAmount = etInputAmount;
    this.tvBossMsg = tvBossMsg;
    this.tvBossTip = tvBossTip;
    this.tvBossTitle = tvBossTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomBossAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomBossAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root is returned. Attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_boss_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomBossAmountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is taken directly instead of being searched for, so this entry has no null check.
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails before a
      // missing child can be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // This is the first id set, so the error path always has a defined id to report.
      id = R.id.et_input_amount;
      AppCompatEditText etInputAmount = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etInputAmount == null) {
        break missingId;
      }

      id = R.id.tv_boss_msg;
      AppCompatTextView tvBossMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBossMsg == null) {
        break missingId;
      }

      id = R.id.tv_boss_tip;
      AppCompatTextView tvBossTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBossTip == null) {
        break missingId;
      }

      id = R.id.tv_boss_title;
      AppCompatTextView tvBossTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBossTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. Both the first and second arguments are the
      // root.
      return new DialogRoomBossAmountBinding(container, container, etInputAmount, tvBossMsg,
          tvBossTip, tvBossTitle, tvSubmit);
    }
    // Names the first missing child by its full resource name. The root itself never appears here,
    // since it is never looked up by id.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

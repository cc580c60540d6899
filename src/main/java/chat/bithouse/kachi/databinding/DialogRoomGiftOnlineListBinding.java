/*
 * Inflates the dialog_room_gift_online_list layout and binds four required children to final
 * fields on a ConstraintLayout root. The children are a FrameLayout, two tab text views and an
 * image view. Both inflate overloads pass the new root to bind. bind looks each id up in order and
 * either builds the binding or reports the first missing id by resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogRoomGiftOnlineListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a FrameLayout, so the layout must declare a FrameLayout or a subclass under
   * fl_content, or the cast in bind throws.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppCompatTextView tvTabGift;

  @NonNull
  public final AppCompatTextView tvTabOnline;

  /**
   * Despite the v prefix, this is bound as an AppCompatImageView, and the lookup casts to that
   * type.
   */
  @NonNull
  public final AppCompatImageView vTopTab;

  private DialogRoomGiftOnlineListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull AppCompatTextView tvTabGift,
      @NonNull AppCompatTextView tvTabOnline, @NonNull AppCompatImageView vTopTab) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tvTabGift = tvTabGift;
    this.tvTabOnline = tvTabOnline;
    this.vTopTab = vTopTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomGiftOnlineListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomGiftOnlineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a given parent supply layout params without adding the
    // view; the addView below then attaches it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_room_gift_online_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomGiftOnlineListBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // The lookups run fl_content, tv_tab_gift, tv_tab_online, then v_top_tab. If only v_top_tab is
    // absent, the first three succeed and the error names v_top_tab.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tv_tab_gift;
      AppCompatTextView tvTabGift = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTabGift == null) {
        break missingId;
      }

      id = R.id.tv_tab_online;
      AppCompatTextView tvTabOnline = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTabOnline == null) {
        break missingId;
      }

      id = R.id.v_top_tab;
      AppCompatImageView vTopTab = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vTopTab == null) {
        break missingId;
      }

      // Built only once all four views are non-null; the root cast requires a ConstraintLayout at
      // the top of the layout.
      return new DialogRoomGiftOnlineListBinding((ConstraintLayout) rootView, flContent, tvTabGift,
          tvTabOnline, vTopTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failed id is turned into its package:id/name string for the message, and the null after
    // it is returned only if the helper does not throw.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

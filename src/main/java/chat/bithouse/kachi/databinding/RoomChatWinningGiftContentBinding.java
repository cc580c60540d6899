/*
 * Holds typed references to the room_chat_winning_gift_content layout, a LinearLayout with eleven
 * required children: coin count and icon, gift icon, name, quantity and enter image, a receivers
 * view, a reward label, two row layouts and a send-start text. bind checks the children one by one
 * in field order and creates the binding only after every lookup has returned a view. A lookup
 * that finds nothing jumps past the constructor to a single report, which names the missing id
 * through ThrowHelperAdapter, and then bind returns null. The inflate overloads only produce the root
 * and defer to bind.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;
import chat.bithouse.kachi.room.view.gradual.views.RoomGiftReceiversView;

import unnamed.ThrowHelperAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomChatWinningGiftContentBinding implements ViewBinding {
  /**
   * Root LinearLayout; bind casts the given view to this type, so the layout root must be a
   * LinearLayout or a subclass of it.
   */
  private final LinearLayout rootView;

  /**
   * The coin amount uses GradientTextView rather than a plain AppCompatTextView, so the cast in
   * bind expects that class.
   */
  public final GradientTextView winningCoinCount;

  public final AppCompatImageView winningCoinIcon;

  public final AppCompatImageView winningGiftEnter;

  public final AppCompatImageView winningGiftIcon;

  public final AppCompatTextView winningGiftName;

  public final AppCompatTextView winningGiftQuantity;

  /**
   * Custom RoomGiftReceiversView found by winning_receivers; it is required like the plain
   * widgets.
   */
  public final RoomGiftReceiversView winningReceivers;

  public final AppCompatTextView winningRewardLabel;

  /**
   * winningRewardRow and winningSendRow are row containers that are themselves bound by id, so
   * callers can act on a whole row through one field.
   */
  public final LinearLayout winningRewardRow;

  public final LinearLayout winningSendRow;

  public final AppCompatTextView winningSendStart;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RoomChatWinningGiftContentBinding inflate(LayoutInflater inflater) {
    // Shortcut with no parent: no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  private RoomChatWinningGiftContentBinding(LinearLayout rootView, GradientTextView winningCoinCount,
      AppCompatImageView winningCoinIcon, AppCompatImageView winningGiftEnter,
      AppCompatImageView winningGiftIcon, AppCompatTextView winningGiftName,
      AppCompatTextView winningGiftQuantity, RoomGiftReceiversView winningReceivers,
      AppCompatTextView winningRewardLabel, LinearLayout winningRewardRow,
      LinearLayout winningSendRow, AppCompatTextView winningSendStart) {
    this.rootView = rootView;
    this.winningCoinCount = winningCoinCount;
    this.winningCoinIcon = winningCoinIcon;
    this.winningGiftEnter = winningGiftEnter;
    this.winningGiftIcon = winningGiftIcon;
    this.winningGiftName = winningGiftName;
    this.winningGiftQuantity = winningGiftQuantity;
    this.winningReceivers = winningReceivers;
    this.winningRewardLabel = winningRewardLabel;
    this.winningRewardRow = winningRewardRow;
    this.winningSendRow = winningSendRow;
    this.winningSendStart = winningSendStart;
  }

  public static RoomChatWinningGiftContentBinding bind(View view) {
    int id;
    // Eleven lookups share this block, and id always holds the last one tried. If
    // winning_gift_name is absent, the checks for quantity and every later id are skipped and the
    // report names winning_gift_name.
    missingId: {
      id = R.id.winning_coin_count;
      GradientTextView winningCoinCount = (GradientTextView) ViewBindings.findChildViewById(view, id);
      if (winningCoinCount == null) {
        break missingId;
      }

      id = R.id.winning_coin_icon;
      AppCompatImageView winningCoinIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (winningCoinIcon == null) {
        break missingId;
      }

      id = R.id.winning_gift_enter;
      AppCompatImageView winningGiftEnter = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (winningGiftEnter == null) {
        break missingId;
      }

      id = R.id.winning_gift_icon;
      AppCompatImageView winningGiftIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (winningGiftIcon == null) {
        break missingId;
      }

      id = R.id.winning_gift_name;
      AppCompatTextView winningGiftName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (winningGiftName == null) {
        break missingId;
      }

      id = R.id.winning_gift_quantity;
      AppCompatTextView winningGiftQuantity = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (winningGiftQuantity == null) {
        break missingId;
      }

      id = R.id.winning_receivers;
      RoomGiftReceiversView winningReceivers = (RoomGiftReceiversView) ViewBindings.findChildViewById(view, id);
      if (winningReceivers == null) {
        break missingId;
      }

      id = R.id.winning_reward_label;
      AppCompatTextView winningRewardLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (winningRewardLabel == null) {
        break missingId;
      }

      id = R.id.winning_reward_row;
      LinearLayout winningRewardRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (winningRewardRow == null) {
        break missingId;
      }

      id = R.id.winning_send_row;
      LinearLayout winningSendRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (winningSendRow == null) {
        break missingId;
      }

      id = R.id.winning_send_start;
      AppCompatTextView winningSendStart = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (winningSendStart == null) {
        break missingId;
      }

      // All eleven references are non-null here; the constructor only stores them, so the order of
      // arguments must match its parameter list.
      return new RoomChatWinningGiftContentBinding((LinearLayout) view, winningCoinCount,
          winningCoinIcon, winningGiftEnter, winningGiftIcon, winningGiftName, winningGiftQuantity,
          winningReceivers, winningRewardLabel, winningRewardRow, winningSendRow, winningSendStart);
    }
    // Builds the message from the resource name of the failed id; reached only through a break.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  public static RoomChatWinningGiftContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_chat_winning_gift_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

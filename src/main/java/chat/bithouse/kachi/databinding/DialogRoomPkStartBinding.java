/*
 * Binds the 33 child views of the dialog_room_pk_start layout to public final fields alongside its
 * ConstraintLayout root. These are a nested ConstraintLayout, seven image views, a RecyclerView,
 * fifteen seat views, a Space, six text views and two plain views. inflate creates the layout and
 * passes the root to bind, which resolves every id in turn and casts each view to its declared
 * type. The first id that resolves to null ends the search, and its resource name is reported. The
 * holder is built only when every lookup succeeds, so a binding that bind returns has all fields
 * set.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.room.view.RoomLinkPKSeatView;
import chat.bithouse.kachi.room.view.RoomLinkPKTopSeatView;

import unnamed.ThrowHelperAdapter;

public final class DialogRoomPkStartBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so a layout whose root has another type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a second ConstraintLayout found by id inside the root, not the root itself; getRoot
   * returns rootView, not this field.
   */
  @NonNull
  public final ConstraintLayout clPkStart;

  @NonNull
  public final AppCompatImageView ivPkStart;

  @NonNull
  public final AppCompatImageView ivPkStartFaq;

  @NonNull
  public final AppCompatImageView ivPkStartPreview;

  @NonNull
  public final AppCompatImageView ivPkStartTime;

  @NonNull
  public final AppCompatImageView ivSeatContent;

  @NonNull
  public final AppCompatImageView ivSeatPkTopCallLeft;

  @NonNull
  public final AppCompatImageView ivSeatPkTopCallRight;

  /**
   * bind only finds and casts this RecyclerView; no adapter or layout manager is set anywhere in
   * this class.
   */
  @NonNull
  public final RecyclerView rvTimeSelect;

  /**
   * Seats 1 to 8 are RoomLinkPKSeatView, while seats 9 to 15 are RoomLinkPKTopSeatView. Code that
   * handles seats by number must allow for the two types.
   */
  @NonNull
  public final RoomLinkPKSeatView seat1;

  /**
   * Fields run in name order, so seat10 to seat15 follow seat1 and seat9 comes last of the seats.
   * The constructor and bind keep the same order.
   */
  @NonNull
  public final RoomLinkPKTopSeatView seat10;

  @NonNull
  public final RoomLinkPKTopSeatView seat11;

  @NonNull
  public final RoomLinkPKTopSeatView seat12;

  @NonNull
  public final RoomLinkPKTopSeatView seat13;

  @NonNull
  public final RoomLinkPKTopSeatView seat14;

  @NonNull
  public final RoomLinkPKTopSeatView seat15;

  @NonNull
  public final RoomLinkPKSeatView seat2;

  @NonNull
  public final RoomLinkPKSeatView seat3;

  @NonNull
  public final RoomLinkPKSeatView seat4;

  @NonNull
  public final RoomLinkPKSeatView seat5;

  @NonNull
  public final RoomLinkPKSeatView seat6;

  @NonNull
  public final RoomLinkPKSeatView seat7;

  @NonNull
  public final RoomLinkPKSeatView seat8;

  @NonNull
  public final RoomLinkPKTopSeatView seat9;

  /**
   * android.widget.Space draws nothing; it is looked up like every other view, so removing it from
   * the layout makes bind fail.
   */
  @NonNull
  public final Space spaceContentBottom16;

  @NonNull
  public final AppCompatTextView tvMaxPkLimit;

  @NonNull
  public final AppCompatTextView tvPkStart;

  @NonNull
  public final AppCompatTextView tvPkStartPreview;

  @NonNull
  public final AppCompatTextView tvPkStartPreviewMsg;

  @NonNull
  public final AppCompatTextView tvPkStartTime;

  @NonNull
  public final AppCompatTextView tvPkStartTitle;

  /**
   * Held as plain View with no cast in bind, so any view type the layout places at v_pk_bg is
   * accepted; vPkStartBg below works the same way.
   */
  @NonNull
  public final View vPkBg;

  @NonNull
  public final View vPkStartBg;

  /**
   * Takes the root plus the 33 views in field order. Many parameters share a type: seven image
   * views, seven top seats, eight seats and six text views. Swapping two of them still compiles,
   * so any change here must be matched at the call at the end of bind.
   */
  private DialogRoomPkStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPkStart, @NonNull AppCompatImageView ivPkStart,
      @NonNull AppCompatImageView ivPkStartFaq, @NonNull AppCompatImageView ivPkStartPreview,
      @NonNull AppCompatImageView ivPkStartTime, @NonNull AppCompatImageView ivSeatContent,
      @NonNull AppCompatImageView ivSeatPkTopCallLeft,
      @NonNull AppCompatImageView ivSeatPkTopCallRight, @NonNull RecyclerView rvTimeSelect,
      @NonNull RoomLinkPKSeatView seat1, @NonNull RoomLinkPKTopSeatView seat10,
      @NonNull RoomLinkPKTopSeatView seat11, @NonNull RoomLinkPKTopSeatView seat12,
      @NonNull RoomLinkPKTopSeatView seat13, @NonNull RoomLinkPKTopSeatView seat14,
      @NonNull RoomLinkPKTopSeatView seat15, @NonNull RoomLinkPKSeatView seat2,
      @NonNull RoomLinkPKSeatView seat3, @NonNull RoomLinkPKSeatView seat4,
      @NonNull RoomLinkPKSeatView seat5, @NonNull RoomLinkPKSeatView seat6,
      @NonNull RoomLinkPKSeatView seat7, @NonNull RoomLinkPKSeatView seat8,
      @NonNull RoomLinkPKTopSeatView seat9, @NonNull Space spaceContentBottom16,
      @NonNull AppCompatTextView tvMaxPkLimit, @NonNull AppCompatTextView tvPkStart,
      @NonNull AppCompatTextView tvPkStartPreview, @NonNull AppCompatTextView tvPkStartPreviewMsg,
      @NonNull AppCompatTextView tvPkStartTime, @NonNull AppCompatTextView tvPkStartTitle,
      @NonNull View vPkBg, @NonNull View vPkStartBg) {
    // Arguments are stored as given, with no null check here; bind has already rejected any null
    // view before calling this constructor.
    this.rootView = rootView;
    this.clPkStart = clPkStart;
    this.ivPkStart = ivPkStart;
    this.ivPkStartFaq = ivPkStartFaq;
    this.ivPkStartPreview = ivPkStartPreview;
    this.ivPkStartTime = ivPkStartTime;
    this.ivSeatContent = ivSeatContent;
    this.ivSeatPkTopCallLeft = ivSeatPkTopCallLeft;
    this.ivSeatPkTopCallRight = ivSeatPkTopCallRight;
    this.rvTimeSelect = rvTimeSelect;
    this.seat1 = seat1;
    this.seat10 = seat10;
    this.seat11 = seat11;
    this.seat12 = seat12;
    this.seat13 = seat13;
    this.seat14 = seat14;
    this.seat15 = seat15;
    this.seat2 = seat2;
    this.seat3 = seat3;
    this.seat4 = seat4;
    this.seat5 = seat5;
    this.seat6 = seat6;
    this.seat7 = seat7;
    this.seat8 = seat8;
    this.seat9 = seat9;
    this.spaceContentBottom16 = spaceContentBottom16;
    this.tvMaxPkLimit = tvMaxPkLimit;
    this.tvPkStart = tvPkStart;
    this.tvPkStartPreview = tvPkStartPreview;
    this.tvPkStartPreviewMsg = tvPkStartPreviewMsg;
    this.tvPkStartTime = tvPkStartTime;
    this.tvPkStartTitle = tvPkStartTitle;
    this.vPkBg = vPkBg;
    this.vPkStartBg = vPkStartBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomPkStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomPkStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while a non-null parent still supplies layout
    // params; the attach is then done manually below.
    View root = inflater.inflate(R.layout.dialog_room_pk_start, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because a null one is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRoomPkStartBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out of this labeled block leaves id naming
    // the first view that was not found. The code after the block relies on that.
    missingId: {
      id = R.id.cl_pk_start;
      // findChildViewById returns null when no view has the id, and casting null succeeds, so the
      // null check is what detects a missing view. A view of the wrong class instead fails the
      // cast with a ClassCastException.
      ConstraintLayout clPkStart = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPkStart == null) {
        break missingId;
      }

      id = R.id.iv_pk_start;
      AppCompatImageView ivPkStart = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPkStart == null) {
        break missingId;
      }

      id = R.id.iv_pk_start_faq;
      AppCompatImageView ivPkStartFaq = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPkStartFaq == null) {
        break missingId;
      }

      id = R.id.iv_pk_start_preview;
      AppCompatImageView ivPkStartPreview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPkStartPreview == null) {
        break missingId;
      }

      id = R.id.iv_pk_start_time;
      AppCompatImageView ivPkStartTime = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPkStartTime == null) {
        break missingId;
      }

      id = R.id.iv_seat_content;
      AppCompatImageView ivSeatContent = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSeatContent == null) {
        break missingId;
      }

      id = R.id.iv_seat_pk_top_call_left;
      AppCompatImageView ivSeatPkTopCallLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSeatPkTopCallLeft == null) {
        break missingId;
      }

      id = R.id.iv_seat_pk_top_call_right;
      AppCompatImageView ivSeatPkTopCallRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSeatPkTopCallRight == null) {
        break missingId;
      }

      id = R.id.rv_time_select;
      RecyclerView rvTimeSelect = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTimeSelect == null) {
        break missingId;
      }

      // Lookup order follows name order: seat_1, then seat_10 to seat_15, then seat_2 to seat_9.
      // For example, if seat_2 and seat_12 were both absent, seat_12 would be reported, because it
      // is checked first.
      id = R.id.seat_1;
      RoomLinkPKSeatView seat1 = (RoomLinkPKSeatView) ViewBindings.findChildViewById(rootView, id);
      if (seat1 == null) {
        break missingId;
      }

      id = R.id.seat_10;
      RoomLinkPKTopSeatView seat10 = (RoomLinkPKTopSeatView) ViewBindings.findChildViewById(rootView, id);
      if (seat10 == null) {
        break missingId;
      }

      id = R.id.seat_11;
      RoomLinkPKTopSeatView seat11 = (RoomLinkPKTopSeatView) ViewBindings.findChildViewById(rootView, id);
      if (seat11 == null) {
        break missingId;
      }

      id = R.id.seat_12;
      RoomLinkPKTopSeatView seat12 = (RoomLinkPKTopSeatView) ViewBindings.findChildViewById(rootView, id);
      if (seat12 == null) {
        break missingId;
      }

      id = R.id.seat_13;
      RoomLinkPKTopSeatView seat13 = (RoomLinkPKTopSeatView) ViewBindings.findChildViewById(rootView, id);
      if (seat13 == null) {
        break missingId;
      }

      id = R.id.seat_14;
      RoomLinkPKTopSeatView seat14 = (RoomLinkPKTopSeatView) ViewBindings.findChildViewById(rootView, id);
      if (seat14 == null) {
        break missingId;
      }

      id = R.id.seat_15;
      RoomLinkPKTopSeatView seat15 = (RoomLinkPKTopSeatView) ViewBindings.findChildViewById(rootView, id);
      if (seat15 == null) {
        break missingId;
      }

      id = R.id.seat_2;
      RoomLinkPKSeatView seat2 = (RoomLinkPKSeatView) ViewBindings.findChildViewById(rootView, id);
      if (seat2 == null) {
        break missingId;
      }

      id = R.id.seat_3;
      RoomLinkPKSeatView seat3 = (RoomLinkPKSeatView) ViewBindings.findChildViewById(rootView, id);
      if (seat3 == null) {
        break missingId;
      }

      id = R.id.seat_4;
      RoomLinkPKSeatView seat4 = (RoomLinkPKSeatView) ViewBindings.findChildViewById(rootView, id);
      if (seat4 == null) {
        break missingId;
      }

      id = R.id.seat_5;
      RoomLinkPKSeatView seat5 = (RoomLinkPKSeatView) ViewBindings.findChildViewById(rootView, id);
      if (seat5 == null) {
        break missingId;
      }

      id = R.id.seat_6;
      RoomLinkPKSeatView seat6 = (RoomLinkPKSeatView) ViewBindings.findChildViewById(rootView, id);
      if (seat6 == null) {
        break missingId;
      }

      id = R.id.seat_7;
      RoomLinkPKSeatView seat7 = (RoomLinkPKSeatView) ViewBindings.findChildViewById(rootView, id);
      if (seat7 == null) {
        break missingId;
      }

      id = R.id.seat_8;
      RoomLinkPKSeatView seat8 = (RoomLinkPKSeatView) ViewBindings.findChildViewById(rootView, id);
      if (seat8 == null) {
        break missingId;
      }

      // seat_9 is cast to the top-seat type, unlike seat_2 to seat_8 just above.
      id = R.id.seat_9;
      RoomLinkPKTopSeatView seat9 = (RoomLinkPKTopSeatView) ViewBindings.findChildViewById(rootView, id);
      if (seat9 == null) {
        break missingId;
      }

      id = R.id.space_content_bottom_16;
      Space spaceContentBottom16 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceContentBottom16 == null) {
        break missingId;
      }

      id = R.id.tv_max_pk_limit;
      AppCompatTextView tvMaxPkLimit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPkLimit == null) {
        break missingId;
      }

      id = R.id.tv_pk_start;
      AppCompatTextView tvPkStart = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPkStart == null) {
        break missingId;
      }

      id = R.id.tv_pk_start_preview;
      AppCompatTextView tvPkStartPreview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPkStartPreview == null) {
        break missingId;
      }

      id = R.id.tv_pk_start_preview_msg;
      AppCompatTextView tvPkStartPreviewMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPkStartPreviewMsg == null) {
        break missingId;
      }

      id = R.id.tv_pk_start_time;
      AppCompatTextView tvPkStartTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPkStartTime == null) {
        break missingId;
      }

      id = R.id.tv_pk_start_title;
      AppCompatTextView tvPkStartTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPkStartTitle == null) {
        break missingId;
      }

      // No cast is made here, so only a missing v_pk_bg can fail this step.
      id = R.id.v_pk_bg;
      View vPkBg = ViewBindings.findChildViewById(rootView, id);
      if (vPkBg == null) {
        break missingId;
      }

      id = R.id.v_pk_start_bg;
      View vPkStartBg = ViewBindings.findChildViewById(rootView, id);
      if (vPkStartBg == null) {
        break missingId;
      }

      // All 33 lookups returned views, so the root is cast and the holder is built with the
      // arguments in constructor order.
      return new DialogRoomPkStartBinding((ConstraintLayout) rootView, clPkStart, ivPkStart,
          ivPkStartFaq, ivPkStartPreview, ivPkStartTime, ivSeatContent, ivSeatPkTopCallLeft,
          ivSeatPkTopCallRight, rvTimeSelect, seat1, seat10, seat11, seat12, seat13, seat14, seat15,
          seat2, seat3, seat4, seat5, seat6, seat7, seat8, seat9, spaceContentBottom16,
          tvMaxPkLimit, tvPkStart, tvPkStartPreview, tvPkStartPreviewMsg, tvPkStartTime,
          tvPkStartTitle, vPkBg, vPkStartBg);
    }
    // Example: if iv_pk_start_faq is missing, the lookups for cl_pk_start and iv_pk_start succeed,
    // id is left at iv_pk_start_faq, and the message ends with its full resource name, of the form
    // package:id/iv_pk_start_faq.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the helper call returns instead of throwing; the caller then receives null.
    return null;
  }
}

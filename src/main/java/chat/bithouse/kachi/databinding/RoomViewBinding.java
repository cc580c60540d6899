/*
 * Binds the room_view layout by exposing its containers and views as typed fields. inflate creates
 * the tree and passes it to bind. bind looks up each required child by id in a fixed order and
 * casts it, and only when all are found does it build the immutable instance; the first absent id
 * stops binding with its resource name. roomRootView is found as a descendant by id, so it is a
 * separate view from the root that getRoot returns.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.gift.smallgift.view.ProomSmallGiftContainerView;
import chat.bithouse.kachi.widget.WidgetActivityView;

import unnamed.ThrowHelperAdapter;

/**
 * Binding for R.layout.room_view. All 28 public view fields are non-null once an instance exists,
 * since bind builds nothing unless every one is found.
 */
public final class RoomViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts it to ConstraintLayout only when it
   * calls the constructor, after every lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper view that has an id, so bind finds it like any child.
   * The layout must declare barrier_seat as a Barrier, or the cast in bind fails.
   */
  @NonNull
  public final Barrier barrierSeat;

  @NonNull
  public final ConstraintLayout clNewMessage;

  @NonNull
  public final FrameLayout flRoomEffect;

  @NonNull
  public final FrameLayout flRoomMusic;

  @NonNull
  public final FrameLayout flRoomPkResult;

  @NonNull
  public final FrameLayout flRoomPkStart;

  @NonNull
  public final FrameLayout flRoomRaffleGift;

  @NonNull
  public final ConstraintLayout guideLink;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivLinkGuideArrow;

  @NonNull
  public final ConstraintLayout playBottomLayout;

  @NonNull
  public final RecyclerView playCommentListview;

  /**
   * Declared as a plain View. bind does not cast it, so any view type carrying the
   * play_comment_mask id satisfies the lookup.
   */
  @NonNull
  public final View playCommentMask;

  /**
   * An app view class. bind's cast needs the view with room_activity_widget to be a
   * WidgetActivityView or a subclass of it.
   */
  @NonNull
  public final WidgetActivityView roomActivityWidget;

  @NonNull
  public final ConstraintLayout roomBottomContainer;

  @NonNull
  public final FrameLayout roomGameContainer;

  @NonNull
  public final ConstraintLayout roomHeaderContainer;

  @NonNull
  public final RelativeLayout roomLowStreamerContainer;

  @NonNull
  public final ConstraintLayout roomPortraitGameContainer;

  @NonNull
  public final FrameLayout roomRedPacketContainer;

  /**
   * Found among the root's descendants by id rather than taken from the root, so it is a different
   * ConstraintLayout from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout roomRootView;

  @NonNull
  public final RelativeLayout roomStreamerContainer;

  @NonNull
  public final FrameLayout seatContainer;

  /**
   * Like roomActivityWidget, this is typed by an app view class. A view under smallgift_container
   * of any other class throws ClassCastException in bind.
   */
  @NonNull
  public final ProomSmallGiftContainerView smallgiftContainer;

  /**
   * Its resource id is the camelCase name socketLogTV, which R.id keeps as written. The
   * underscored ids are the ones that map to camelCase fields.
   */
  @NonNull
  public final TextView socketLogTV;

  @NonNull
  public final Space spaceBottom42;

  @NonNull
  public final AppCompatTextView tvLinkGuide;

  @NonNull
  public final AppCompatTextView tvNewMessage;

  /**
   * Parameters follow the same alphabetical order that bind uses when calling. Many neighbours
   * share a type, for example five FrameLayouts in a row for the fl_room_ views and several
   * ConstraintLayouts. A reordered argument would compile and silently bind the wrong container.
   */
  private RoomViewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierSeat,
      @NonNull ConstraintLayout clNewMessage, @NonNull FrameLayout flRoomEffect,
      @NonNull FrameLayout flRoomMusic, @NonNull FrameLayout flRoomPkResult,
      @NonNull FrameLayout flRoomPkStart, @NonNull FrameLayout flRoomRaffleGift,
      @NonNull ConstraintLayout guideLink, @NonNull AppCompatImageView ivBackground,
      @NonNull AppCompatImageView ivLinkGuideArrow, @NonNull ConstraintLayout playBottomLayout,
      @NonNull RecyclerView playCommentListview, @NonNull View playCommentMask,
      @NonNull WidgetActivityView roomActivityWidget,
      @NonNull ConstraintLayout roomBottomContainer, @NonNull FrameLayout roomGameContainer,
      @NonNull ConstraintLayout roomHeaderContainer,
      @NonNull RelativeLayout roomLowStreamerContainer,
      @NonNull ConstraintLayout roomPortraitGameContainer,
      @NonNull FrameLayout roomRedPacketContainer, @NonNull ConstraintLayout roomRootView,
      @NonNull RelativeLayout roomStreamerContainer, @NonNull FrameLayout seatContainer,
      @NonNull ProomSmallGiftContainerView smallgiftContainer, @NonNull TextView socketLogTV,
      @NonNull Space spaceBottom42, @NonNull AppCompatTextView tvLinkGuide,
      @NonNull AppCompatTextView tvNewMessage) {
    // Plain assignments with no checks. Non-null values are ensured by bind, the only caller of
    // this private constructor.
    this.rootView = rootView;
    this.barrierSeat = barrierSeat;
    this.clNewMessage = clNewMessage;
    this.flRoomEffect = flRoomEffect;
    this.flRoomMusic = flRoomMusic;
    this.flRoomPkResult = flRoomPkResult;
    this.flRoomPkStart = flRoomPkStart;
    this.flRoomRaffleGift = flRoomRaffleGift;
    this.guideLink = guideLink;
    this.ivBackground = ivBackground;
    this.ivLinkGuideArrow = ivLinkGuideArrow;
    this.playBottomLayout = playBottomLayout;
    this.playCommentListview = playCommentListview;
    this.playCommentMask = playCommentMask;
    this.roomActivityWidget = roomActivityWidget;
    this.roomBottomContainer = roomBottomContainer;
    this.roomGameContainer = roomGameContainer;
    this.roomHeaderContainer = roomHeaderContainer;
    this.roomLowStreamerContainer = roomLowStreamerContainer;
    this.roomPortraitGameContainer = roomPortraitGameContainer;
    this.roomRedPacketContainer = roomRedPacketContainer;
    this.roomRootView = roomRootView;
    this.roomStreamerContainer = roomStreamerContainer;
    this.seatContainer = seatContainer;
    this.smallgiftContainer = smallgiftContainer;
    this.socketLogTV = socketLogTV;
    this.spaceBottom42 = spaceBottom42;
    this.tvLinkGuide = tvLinkGuide;
    this.tvNewMessage = tvNewMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outer inflated view, not roomRootView.
    return rootView;
  }

  @NonNull
  public static RoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from. The
    // root's layout_ attributes from XML are not applied, and the caller must supply params when
    // adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because, with true, LayoutInflater would return parent instead of
    // the inflated root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.room_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding runs after attaching. If a child is missing, the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static RoomViewBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing breaks out with its id.
    int id;
    // Lookups run in field order. Each null result breaks out at once with id set to that lookup's
    // id, and the later ids are not checked. If an id appears more than once, findChildViewById
    // returns the first match in child order.
    missingId: {
      id = R.id.barrier_seat;
      // findChildViewById searches only the children of a ViewGroup root. If rootView is not a
      // ViewGroup, every lookup returns null and binding fails here, naming barrier_seat.
      Barrier barrierSeat = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier_seat);
      if (barrierSeat == null) {
        break missingId;
      }

      id = R.id.cl_new_message;
      ConstraintLayout clNewMessage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_new_message);
      if (clNewMessage == null) {
        break missingId;
      }

      id = R.id.fl_room_effect;
      FrameLayout flRoomEffect = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_room_effect);
      if (flRoomEffect == null) {
        break missingId;
      }

      id = R.id.fl_room_music;
      FrameLayout flRoomMusic = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_room_music);
      if (flRoomMusic == null) {
        break missingId;
      }

      id = R.id.fl_room_pk_result;
      FrameLayout flRoomPkResult = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_room_pk_result);
      if (flRoomPkResult == null) {
        break missingId;
      }

      id = R.id.fl_room_pk_start;
      FrameLayout flRoomPkStart = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_room_pk_start);
      if (flRoomPkStart == null) {
        break missingId;
      }

      id = R.id.fl_room_raffle_gift;
      FrameLayout flRoomRaffleGift = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_room_raffle_gift);
      if (flRoomRaffleGift == null) {
        break missingId;
      }

      id = R.id.guide_link;
      ConstraintLayout guideLink = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.guide_link);
      if (guideLink == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_background);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_link_guide_arrow;
      AppCompatImageView ivLinkGuideArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_link_guide_arrow);
      if (ivLinkGuideArrow == null) {
        break missingId;
      }

      id = R.id.play_bottom_layout;
      ConstraintLayout playBottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.play_bottom_layout);
      if (playBottomLayout == null) {
        break missingId;
      }

      id = R.id.play_comment_listview;
      RecyclerView playCommentListview = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.play_comment_listview);
      if (playCommentListview == null) {
        break missingId;
      }

      id = R.id.play_comment_mask;
      // The only lookup without a cast, so nothing but presence is checked for play_comment_mask.
      View playCommentMask = ViewBindings.findChildViewById(rootView, R.id.play_comment_mask);
      if (playCommentMask == null) {
        break missingId;
      }

      id = R.id.room_activity_widget;
      WidgetActivityView roomActivityWidget = (WidgetActivityView) ViewBindings.findChildViewById(rootView, R.id.room_activity_widget);
      if (roomActivityWidget == null) {
        break missingId;
      }

      id = R.id.room_bottom_container;
      ConstraintLayout roomBottomContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.room_bottom_container);
      if (roomBottomContainer == null) {
        break missingId;
      }

      id = R.id.room_game_container;
      FrameLayout roomGameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.room_game_container);
      if (roomGameContainer == null) {
        break missingId;
      }

      id = R.id.room_header_container;
      ConstraintLayout roomHeaderContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.room_header_container);
      if (roomHeaderContainer == null) {
        break missingId;
      }

      id = R.id.room_low_streamer_container;
      RelativeLayout roomLowStreamerContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.room_low_streamer_container);
      if (roomLowStreamerContainer == null) {
        break missingId;
      }

      id = R.id.room_portrait_game_container;
      ConstraintLayout roomPortraitGameContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.room_portrait_game_container);
      if (roomPortraitGameContainer == null) {
        break missingId;
      }

      id = R.id.room_red_packet_container;
      FrameLayout roomRedPacketContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.room_red_packet_container);
      if (roomRedPacketContainer == null) {
        break missingId;
      }

      // roomRootView is looked up like the other children, so a layout whose outer element carries
      // this id would not satisfy it. The id must sit on a descendant.
      id = R.id.roomRootView;
      ConstraintLayout roomRootView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.roomRootView);
      if (roomRootView == null) {
        break missingId;
      }

      id = R.id.room_streamer_container;
      RelativeLayout roomStreamerContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.room_streamer_container);
      if (roomStreamerContainer == null) {
        break missingId;
      }

      id = R.id.seat_container;
      FrameLayout seatContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.seat_container);
      if (seatContainer == null) {
        break missingId;
      }

      id = R.id.smallgift_container;
      ProomSmallGiftContainerView smallgiftContainer = (ProomSmallGiftContainerView) ViewBindings.findChildViewById(rootView, R.id.smallgift_container);
      if (smallgiftContainer == null) {
        break missingId;
      }

      id = R.id.socketLogTV;
      TextView socketLogTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.socketLogTV);
      if (socketLogTV == null) {
        break missingId;
      }

      id = R.id.space_bottom_42;
      // Space draws nothing, but bind still requires a view with space_bottom_42 to be present and
      // to be a Space.
      Space spaceBottom42 = (Space) ViewBindings.findChildViewById(rootView, R.id.space_bottom_42);
      if (spaceBottom42 == null) {
        break missingId;
      }

      id = R.id.tv_link_guide;
      AppCompatTextView tvLinkGuide = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_link_guide);
      if (tvLinkGuide == null) {
        break missingId;
      }

      id = R.id.tv_new_message;
      AppCompatTextView tvNewMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_new_message);
      if (tvNewMessage == null) {
        break missingId;
      }

      // The root is cast only here, after all 28 lookups succeed. A root that is a ViewGroup but
      // not a ConstraintLayout throws ClassCastException rather than a missing-view error.
      return new RoomViewBinding((ConstraintLayout) rootView, barrierSeat, clNewMessage,
          flRoomEffect, flRoomMusic, flRoomPkResult, flRoomPkStart, flRoomRaffleGift, guideLink,
          ivBackground, ivLinkGuideArrow, playBottomLayout, playCommentListview, playCommentMask,
          roomActivityWidget, roomBottomContainer, roomGameContainer, roomHeaderContainer, roomLowStreamerContainer,
          roomPortraitGameContainer, roomRedPacketContainer, roomRootView, roomStreamerContainer,
          seatContainer, smallgiftContainer, socketLogTV, spaceBottom42, tvLinkGuide, tvNewMessage);
    }
    // getResourceName expands the int id into its package:id/name form. For example, the message
    // names fl_room_music if that was the first absent view.
    ThrowHelperAdapter.throwNullPointer(("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))));
    return null;
  }
}

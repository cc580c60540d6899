/*
 * Gives typed access to the twenty-two child views of the create room layout, among them title and
 * notice inputs, a background list, a flow of types and a mode group. inflate builds the tree from
 * R.layout.activity_create_room and hands its root to bind. bind checks each id in field order,
 * casts each found view to its field's type and passes them all to the private constructor. If an
 * id is absent, the lookups stop there and that id's resource name goes into the error message.
 * The finished binding holds only final references into that one tree.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;
import chat.bithouse.kachi.biz.baseui.views.flow.FlowLayout;

import unnamed.ThrowHelperAdapter;

/** The ViewBinding for activity_create_room.xml. */
public final class ActivityCreateRoomBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to ConstraintLayout there; read only by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /** The {@code btn_create_room} view of the layout. */
  @NonNull
  public final TextView btnCreateRoom;

  /** The {@code edit_room_notice_input} view of the layout. */
  @NonNull
  public final EditText editRoomNoticeInput;

  /** The {@code edit_room_title_input} view of the layout. */
  @NonNull
  public final EditText editRoomTitleInput;

  /** The {@code group_mode} view of the layout. */
  @NonNull
  public final Group groupMode;

  /** The {@code img_clear_title_input} view of the layout. */
  @NonNull
  public final ImageView imgClearTitleInput;

  /** The {@code img_room_create_icon} view of the layout. */
  @NonNull
  public final ImageView imgRoomCreateIcon;

  /** The {@code img_room_icon} view of the layout. */
  @NonNull
  public final RoundRectImageView imgRoomIcon;

  /** The {@code room_info_container} view of the layout. */
  @NonNull
  public final ConstraintLayout roomInfoContainer;

  /** The {@code rv_room_backgrounds} view of the layout. */
  @NonNull
  public final RecyclerView rvRoomBackgrounds;

  /** The {@code top_bar} view of the layout. */
  @NonNull
  public final TopBarView topBar;

  /** The {@code tv_mode_classic} view of the layout. */
  @NonNull
  public final TextView tvModeClassic;

  /** The {@code tv_mode_virtual} view of the layout. */
  @NonNull
  public final TextView tvModeVirtual;

  /** The {@code tv_room_bg_tip} view of the layout. */
  @NonNull
  public final TextView tvRoomBgTip;

  /** The {@code tv_room_icon_tip} view of the layout. */
  @NonNull
  public final TextView tvRoomIconTip;

  /** The {@code tv_room_mode} view of the layout. */
  @NonNull
  public final TextView tvRoomMode;

  /** The {@code tv_room_mode_limit_tip} view of the layout. */
  @NonNull
  public final TextView tvRoomModeLimitTip;

  /** The {@code tv_room_notice_tip} view of the layout. */
  @NonNull
  public final TextView tvRoomNoticeTip;

  /** The {@code tv_room_title_tip} view of the layout. */
  @NonNull
  public final TextView tvRoomTitleTip;

  /** The {@code tv_room_type_limit_tip} view of the layout. */
  @NonNull
  public final TextView tvRoomTypeLimitTip;

  /** The {@code tv_room_type_tip} view of the layout. */
  @NonNull
  public final TextView tvRoomTypeTip;

  /** The {@code v_room_icon_bg} view of the layout. */
  @NonNull
  public final View vRoomIconBg;

  /** The {@code view_types} view of the layout. */
  @NonNull
  public final FlowLayout viewTypes;

  /**
   * Only bind calls this, after finding every child, so each argument is non-null on entry.
   */
  private ActivityCreateRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCreateRoom, @NonNull EditText editRoomNoticeInput,
      @NonNull EditText editRoomTitleInput, @NonNull Group groupMode,
      @NonNull ImageView imgClearTitleInput, @NonNull ImageView imgRoomCreateIcon,
      @NonNull RoundRectImageView imgRoomIcon, @NonNull ConstraintLayout roomInfoContainer,
      @NonNull RecyclerView rvRoomBackgrounds, @NonNull TopBarView topBar,
      @NonNull TextView tvModeClassic, @NonNull TextView tvModeVirtual,
      @NonNull TextView tvRoomBgTip, @NonNull TextView tvRoomIconTip, @NonNull TextView tvRoomMode,
      @NonNull TextView tvRoomModeLimitTip, @NonNull TextView tvRoomNoticeTip,
      @NonNull TextView tvRoomTitleTip, @NonNull TextView tvRoomTypeLimitTip,
      @NonNull TextView tvRoomTypeTip, @NonNull View vRoomIconBg, @NonNull FlowLayout viewTypes) {
    this.rootView = rootView;
    this.btnCreateRoom = btnCreateRoom;
    this.editRoomNoticeInput = editRoomNoticeInput;
    this.editRoomTitleInput = editRoomTitleInput;
    this.groupMode = groupMode;
    this.imgClearTitleInput = imgClearTitleInput;
    this.imgRoomCreateIcon = imgRoomCreateIcon;
    this.imgRoomIcon = imgRoomIcon;
    this.roomInfoContainer = roomInfoContainer;
    this.rvRoomBackgrounds = rvRoomBackgrounds;
    this.topBar = topBar;
    this.tvModeClassic = tvModeClassic;
    this.tvModeVirtual = tvModeVirtual;
    this.tvRoomBgTip = tvRoomBgTip;
    this.tvRoomIconTip = tvRoomIconTip;
    this.tvRoomMode = tvRoomMode;
    this.tvRoomModeLimitTip = tvRoomModeLimitTip;
    this.tvRoomNoticeTip = tvRoomNoticeTip;
    this.tvRoomTitleTip = tvRoomTitleTip;
    this.tvRoomTypeLimitTip = tvRoomTypeLimitTip;
    this.tvRoomTypeTip = tvRoomTypeTip;
    this.vRoomIconBg = vRoomIconBg;
    this.viewTypes = viewTypes;
  }

  /**
   * Returns the root of the bound tree, the same object every field's view sits under.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates ActivityCreateRoomBinding in the current {@link Context}. */
  public static ActivityCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the layout_ attributes on the layout's root element are not applied at
    // inflation.
    return inflate(inflater, null, false);
  }

  /** Inflates ActivityCreateRoomBinding as a child of {@code parent}. */
  public static ActivityCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because the inflater would otherwise return the parent, and bind
    // must receive this layout's root. The parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_create_room, parent, false);
    // A true flag needs a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the ActivityCreateRoomBinding from an existing layout {@code rootView}. */
  public static ActivityCreateRoomBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so the error path after the block knows which
    // one failed.
    int id;
    // Any break leaves this block, skipping the remaining lookups and the constructor.
    missingId:
    {
      // Order decides which id is reported: if btn_create_room and view_types are both absent,
      // only btn_create_room is named, because the first break ends the search.
      id = R.id.btn_create_room;
      TextView btnCreateRoom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCreateRoom == null) {
        break missingId;
      }

      id = R.id.edit_room_notice_input;
      EditText editRoomNoticeInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editRoomNoticeInput == null) {
        break missingId;
      }

      id = R.id.edit_room_title_input;
      EditText editRoomTitleInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editRoomTitleInput == null) {
        break missingId;
      }

      // Group is a ConstraintLayout helper that changes the visibility of the views it references.
      // Here it is found by id and cast like any other child.
      id = R.id.group_mode;
      Group groupMode = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupMode == null) {
        break missingId;
      }

      id = R.id.img_clear_title_input;
      ImageView imgClearTitleInput = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClearTitleInput == null) {
        break missingId;
      }

      id = R.id.img_room_create_icon;
      ImageView imgRoomCreateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRoomCreateIcon == null) {
        break missingId;
      }

      // A view with this id of any class other than RoundRectImageView fails the cast with
      // ClassCastException before the null check runs.
      id = R.id.img_room_icon;
      RoundRectImageView imgRoomIcon = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRoomIcon == null) {
        break missingId;
      }

      id = R.id.room_info_container;
      ConstraintLayout roomInfoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (roomInfoContainer == null) {
        break missingId;
      }

      // Only the RecyclerView reference is captured; the binding sets no adapter or layout
      // manager.
      id = R.id.rv_room_backgrounds;
      RecyclerView rvRoomBackgrounds = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRoomBackgrounds == null) {
        break missingId;
      }

      // In this layout top_bar is a TopBarView, matching the confession detail binding.
      id = R.id.top_bar;
      TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_mode_classic;
      TextView tvModeClassic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModeClassic == null) {
        break missingId;
      }

      id = R.id.tv_mode_virtual;
      TextView tvModeVirtual = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModeVirtual == null) {
        break missingId;
      }

      id = R.id.tv_room_bg_tip;
      TextView tvRoomBgTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomBgTip == null) {
        break missingId;
      }

      id = R.id.tv_room_icon_tip;
      TextView tvRoomIconTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomIconTip == null) {
        break missingId;
      }

      id = R.id.tv_room_mode;
      TextView tvRoomMode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMode == null) {
        break missingId;
      }

      id = R.id.tv_room_mode_limit_tip;
      TextView tvRoomModeLimitTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomModeLimitTip == null) {
        break missingId;
      }

      id = R.id.tv_room_notice_tip;
      TextView tvRoomNoticeTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNoticeTip == null) {
        break missingId;
      }

      id = R.id.tv_room_title_tip;
      TextView tvRoomTitleTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitleTip == null) {
        break missingId;
      }

      id = R.id.tv_room_type_limit_tip;
      TextView tvRoomTypeLimitTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTypeLimitTip == null) {
        break missingId;
      }

      id = R.id.tv_room_type_tip;
      TextView tvRoomTypeTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTypeTip == null) {
        break missingId;
      }

      // This is the only lookup with no cast. The field is typed View, so any class used for
      // v_room_icon_bg is accepted and only its absence fails.
      id = R.id.v_room_icon_bg;
      View vRoomIconBg = ViewBindings.findChildViewById(rootView, id);
      if (vRoomIconBg == null) {
        break missingId;
      }

      // FlowLayout is cast like the rest; a view of another class with this id fails with
      // ClassCastException.
      id = R.id.view_types;
      FlowLayout viewTypes = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTypes == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The root cast still requires a
      // ConstraintLayout root, or it throws ClassCastException.
      return new ActivityCreateRoomBinding((ConstraintLayout) rootView, btnCreateRoom,
          editRoomNoticeInput, editRoomTitleInput, groupMode, imgClearTitleInput, imgRoomCreateIcon,
          imgRoomIcon, roomInfoContainer, rvRoomBackgrounds, topBar, tvModeClassic, tvModeVirtual,
          tvRoomBgTip, tvRoomIconTip, tvRoomMode, tvRoomModeLimitTip, tvRoomNoticeTip,
          tvRoomTitleTip, tvRoomTypeLimitTip, tvRoomTypeTip, vRoomIconBg, viewTypes);
    }
    // Turns the failing int id into its package:id/entry name, for example ending in
    // :id/view_types when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the helper call above returns; no binding exists for a layout missing any
    // listed id.
    return null;
  }
}

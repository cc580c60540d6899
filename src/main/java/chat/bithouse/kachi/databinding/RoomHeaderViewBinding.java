/*
 * Holds typed references to the views of the room_header_view layout, so callers can reach them
 * without calling findViewById themselves. Either inflate overload inflates the layout and hands
 * the root to bind. bind looks up each required child by id in a fixed order and builds an
 * instance only when every lookup succeeds. On the first id that cannot be found, bind stops and
 * passes that id's resource name to ThrowHelperAdapter.throwNullPointer instead of constructing a
 * binding, so each public field of a constructed binding refers to a real view. The binding only
 * holds references: the views themselves belong to the inflated hierarchy, and changes made
 * through these fields show up on screen.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.widget.main.MainRoomTagView;

import unnamed.ThrowHelperAdapter;

/** View binding for {@code room_header_view.xml}. */
public final class RoomHeaderViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed through getRoot, and it is typed as
   * ConstraintLayout because bind casts the root view to that type before constructing the
   * binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier places itself at the outermost edge of the views it references, so
   * other views can be constrained to it. It draws nothing, so changing it only moves the views
   * tied to it.
   */
  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final ConstraintLayout clGiftContent;

  @NonNull
  public final ConstraintLayout clHeaderTexts;

  @NonNull
  public final ConstraintLayout clInfo;

  /**
   * The three avatar fields are separate views rather than a collection, so code that fills them
   * has to address each one by its own field.
   */
  @NonNull
  public final RoundRectImageView imgAudienceAvatar1;

  @NonNull
  public final RoundRectImageView imgAudienceAvatar2;

  @NonNull
  public final RoundRectImageView imgAudienceAvatar3;

  @NonNull
  public final AppCompatImageView imgRoomMore;

  @NonNull
  public final AppCompatImageView ivAddFollow;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final RoundRectImageView ivHeadCover;

  /**
   * Held as a plain View, so image-specific methods are not available on it without a cast.
   */
  @NonNull
  public final View ivHeadCoverRound;

  @NonNull
  public final AppCompatImageView ivLevelLeftBottom;

  @NonNull
  public final AppCompatImageView ivLevelLeftTop;

  @NonNull
  public final AppCompatImageView ivLevelRightBottom;

  @NonNull
  public final AppCompatImageView ivLevelRightCenter;

  @NonNull
  public final AppCompatImageView ivLevelRightTop;

  @NonNull
  public final AppCompatImageView ivLevelTopCenter;

  @NonNull
  public final AppCompatImageView ivRoomLevelPic;

  @NonNull
  public final AppCompatImageView rankBgIV;

  /**
   * Setting the visibility of a ConstraintLayout Group applies it to every view the group
   * references. A visibility set on one of those views by itself can therefore be overridden by
   * the group when layout is updated.
   */
  @NonNull
  public final Group rankGroup;

  @NonNull
  public final ConstraintLayout rankLayout;

  @NonNull
  public final AppCompatTextView rankTV;

  @NonNull
  public final View rankTVBg;

  @NonNull
  public final ConstraintLayout roomAudiencesContainer;

  /**
   * Space draws nothing, so this field and the other Space fields affect the screen only through
   * their size and position in the layout.
   */
  @NonNull
  public final Space spaceCover;

  @NonNull
  public final Space spaceEnd4;

  @NonNull
  public final Space spaceInfoEnd;

  @NonNull
  public final Space spaceRank3;

  @NonNull
  public final Space spaceSec;

  @NonNull
  public final Space spaceStartLevelLeftBottom;

  @NonNull
  public final Space spaceStartLevelLeftTop;

  @NonNull
  public final Space spaceStartLevelRightBottom;

  @NonNull
  public final Space spaceStartLevelRightTop;

  @NonNull
  public final Space spaceTitle4;

  @NonNull
  public final Space spaceTop441;

  @NonNull
  public final MainRoomTagView tagView;

  @NonNull
  public final AppCompatTextView tvOnlineCount;

  @NonNull
  public final AppCompatTextView tvRoomGitfCount;

  @NonNull
  public final AppCompatTextView tvRoomOutid;

  @NonNull
  public final AppCompatTextView tvRoomTitle;

  /**
   * Plain View, so only general View operations such as listeners and visibility are available on
   * it without a cast.
   */
  @NonNull
  public final View vOnlineClick;

  /**
   * Private, so bind, which rejects a null lookup result, is the only code that creates an
   * instance. Many parameters share a type (eleven are Space and several are AppCompatImageView),
   * so swapping two arguments here or in bind would still compile but would bind views to the
   * wrong fields.
   */
  private RoomHeaderViewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierEnd,
      @NonNull ConstraintLayout clGiftContent, @NonNull ConstraintLayout clHeaderTexts,
      @NonNull ConstraintLayout clInfo, @NonNull RoundRectImageView imgAudienceAvatar1,
      @NonNull RoundRectImageView imgAudienceAvatar2, @NonNull RoundRectImageView imgAudienceAvatar3,
      @NonNull AppCompatImageView imgRoomMore, @NonNull AppCompatImageView ivAddFollow,
      @NonNull AppCompatImageView ivBg, @NonNull RoundRectImageView ivHeadCover,
      @NonNull View ivHeadCoverRound, @NonNull AppCompatImageView ivLevelLeftBottom,
      @NonNull AppCompatImageView ivLevelLeftTop, @NonNull AppCompatImageView ivLevelRightBottom,
      @NonNull AppCompatImageView ivLevelRightCenter, @NonNull AppCompatImageView ivLevelRightTop,
      @NonNull AppCompatImageView ivLevelTopCenter, @NonNull AppCompatImageView ivRoomLevelPic,
      @NonNull AppCompatImageView rankBgIV, @NonNull Group rankGroup,
      @NonNull ConstraintLayout rankLayout, @NonNull AppCompatTextView rankTV,
      @NonNull View rankTVBg, @NonNull ConstraintLayout roomAudiencesContainer,
      @NonNull Space spaceCover, @NonNull Space spaceEnd4, @NonNull Space spaceInfoEnd,
      @NonNull Space spaceRank3, @NonNull Space spaceSec, @NonNull Space spaceStartLevelLeftBottom,
      @NonNull Space spaceStartLevelLeftTop, @NonNull Space spaceStartLevelRightBottom,
      @NonNull Space spaceStartLevelRightTop, @NonNull Space spaceTitle4, @NonNull Space spaceTop441,
      @NonNull MainRoomTagView tagView, @NonNull AppCompatTextView tvOnlineCount,
      @NonNull AppCompatTextView tvRoomGitfCount, @NonNull AppCompatTextView tvRoomOutid,
      @NonNull AppCompatTextView tvRoomTitle, @NonNull View vOnlineClick) {
    // Only references are stored; no view is copied or changed here.
    this.rootView = rootView;
    this.barrierEnd = barrierEnd;
    this.clGiftContent = clGiftContent;
    this.clHeaderTexts = clHeaderTexts;
    this.clInfo = clInfo;
    this.imgAudienceAvatar1 = imgAudienceAvatar1;
    this.imgAudienceAvatar2 = imgAudienceAvatar2;
    this.imgAudienceAvatar3 = imgAudienceAvatar3;
    this.imgRoomMore = imgRoomMore;
    this.ivAddFollow = ivAddFollow;
    this.ivBg = ivBg;
    this.ivHeadCover = ivHeadCover;
    this.ivHeadCoverRound = ivHeadCoverRound;
    this.ivLevelLeftBottom = ivLevelLeftBottom;
    this.ivLevelLeftTop = ivLevelLeftTop;
    this.ivLevelRightBottom = ivLevelRightBottom;
    this.ivLevelRightCenter = ivLevelRightCenter;
    this.ivLevelRightTop = ivLevelRightTop;
    this.ivLevelTopCenter = ivLevelTopCenter;
    this.ivRoomLevelPic = ivRoomLevelPic;
    this.rankBgIV = rankBgIV;
    this.rankGroup = rankGroup;
    this.rankLayout = rankLayout;
    this.rankTV = rankTV;
    this.rankTVBg = rankTVBg;
    this.roomAudiencesContainer = roomAudiencesContainer;
    this.spaceCover = spaceCover;
    this.spaceEnd4 = spaceEnd4;
    this.spaceInfoEnd = spaceInfoEnd;
    this.spaceRank3 = spaceRank3;
    this.spaceSec = spaceSec;
    this.spaceStartLevelLeftBottom = spaceStartLevelLeftBottom;
    this.spaceStartLevelLeftTop = spaceStartLevelLeftTop;
    this.spaceStartLevelRightBottom = spaceStartLevelRightBottom;
    this.spaceStartLevelRightTop = spaceStartLevelRightTop;
    this.spaceTitle4 = spaceTitle4;
    this.spaceTop441 = spaceTop441;
    this.tagView = tagView;
    this.tvOnlineCount = tvOnlineCount;
    this.tvRoomGitfCount = tvRoomGitfCount;
    this.tvRoomOutid = tvRoomOutid;
    this.tvRoomTitle = tvRoomTitle;
    this.vOnlineClick = vOnlineClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, after it has been cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static RoomHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and needs them
    // supplied when it is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater, but attachToRoot is always false, so the parent only
    // supplies layout params for the root. Attaching, if requested, is done separately below.
    View root = inflater.inflate(R.layout.room_header_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the root has already been
    // attached to parent when the failure is reported.
    return bind(root);
  }

  @NonNull
  public static RoomHeaderViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after the block and skips the
    // constructor call. The return at the end of the block is reached only when all lookups
    // succeed.
    missingId: {
      // Lookups run in this order and stop at the first null, so only the first missing id is
      // reported. For example, if both cl_info and iv_bg were absent, id would still hold
      // R.id.cl_info when the block exits.
      id = R.id.barrier_end;
      // findChildViewById searches rootView's children for the id and yields null when none
      // matches. The result is assigned to the declared type, so a view of a different class under
      // this id fails with a ClassCastException rather than taking the missing-view path.
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, R.id.barrier_end);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.cl_gift_content;
      ConstraintLayout clGiftContent = ViewBindings.findChildViewById(rootView, R.id.cl_gift_content);
      if (clGiftContent == null) {
        break missingId;
      }

      id = R.id.cl_header_texts;
      ConstraintLayout clHeaderTexts = ViewBindings.findChildViewById(rootView, R.id.cl_header_texts);
      if (clHeaderTexts == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, R.id.cl_info);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.img_audience_avatar1;
      RoundRectImageView imgAudienceAvatar1 = ViewBindings.findChildViewById(rootView, R.id.img_audience_avatar1);
      if (imgAudienceAvatar1 == null) {
        break missingId;
      }

      id = R.id.img_audience_avatar2;
      RoundRectImageView imgAudienceAvatar2 = ViewBindings.findChildViewById(rootView, R.id.img_audience_avatar2);
      if (imgAudienceAvatar2 == null) {
        break missingId;
      }

      id = R.id.img_audience_avatar3;
      RoundRectImageView imgAudienceAvatar3 = ViewBindings.findChildViewById(rootView, R.id.img_audience_avatar3);
      if (imgAudienceAvatar3 == null) {
        break missingId;
      }

      id = R.id.img_room_more;
      AppCompatImageView imgRoomMore = ViewBindings.findChildViewById(rootView, R.id.img_room_more);
      if (imgRoomMore == null) {
        break missingId;
      }

      id = R.id.iv_add_follow;
      AppCompatImageView ivAddFollow = ViewBindings.findChildViewById(rootView, R.id.iv_add_follow);
      if (ivAddFollow == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_head_cover;
      RoundRectImageView ivHeadCover = ViewBindings.findChildViewById(rootView, R.id.iv_head_cover);
      if (ivHeadCover == null) {
        break missingId;
      }

      id = R.id.iv_head_cover_round;
      // Looked up as a plain View, so a view of any class under this id is accepted.
      View ivHeadCoverRound = ViewBindings.findChildViewById(rootView, R.id.iv_head_cover_round);
      if (ivHeadCoverRound == null) {
        break missingId;
      }

      id = R.id.iv_level_left_bottom;
      AppCompatImageView ivLevelLeftBottom = ViewBindings.findChildViewById(rootView, R.id.iv_level_left_bottom);
      if (ivLevelLeftBottom == null) {
        break missingId;
      }

      id = R.id.iv_level_left_top;
      AppCompatImageView ivLevelLeftTop = ViewBindings.findChildViewById(rootView, R.id.iv_level_left_top);
      if (ivLevelLeftTop == null) {
        break missingId;
      }

      id = R.id.iv_level_right_bottom;
      AppCompatImageView ivLevelRightBottom = ViewBindings.findChildViewById(rootView, R.id.iv_level_right_bottom);
      if (ivLevelRightBottom == null) {
        break missingId;
      }

      id = R.id.iv_level_right_center;
      AppCompatImageView ivLevelRightCenter = ViewBindings.findChildViewById(rootView, R.id.iv_level_right_center);
      if (ivLevelRightCenter == null) {
        break missingId;
      }

      id = R.id.iv_level_right_top;
      AppCompatImageView ivLevelRightTop = ViewBindings.findChildViewById(rootView, R.id.iv_level_right_top);
      if (ivLevelRightTop == null) {
        break missingId;
      }

      id = R.id.iv_level_top_center;
      AppCompatImageView ivLevelTopCenter = ViewBindings.findChildViewById(rootView, R.id.iv_level_top_center);
      if (ivLevelTopCenter == null) {
        break missingId;
      }

      id = R.id.iv_room_level_pic;
      AppCompatImageView ivRoomLevelPic = ViewBindings.findChildViewById(rootView, R.id.iv_room_level_pic);
      if (ivRoomLevelPic == null) {
        break missingId;
      }

      id = R.id.rankBgIV;
      AppCompatImageView rankBgIV = ViewBindings.findChildViewById(rootView, R.id.rankBgIV);
      if (rankBgIV == null) {
        break missingId;
      }

      id = R.id.rankGroup;
      // Group is a View subclass, so it is found by id like any other child even though it draws
      // nothing.
      Group rankGroup = ViewBindings.findChildViewById(rootView, R.id.rankGroup);
      if (rankGroup == null) {
        break missingId;
      }

      id = R.id.rankLayout;
      ConstraintLayout rankLayout = ViewBindings.findChildViewById(rootView, R.id.rankLayout);
      if (rankLayout == null) {
        break missingId;
      }

      id = R.id.rankTV;
      AppCompatTextView rankTV = ViewBindings.findChildViewById(rootView, R.id.rankTV);
      if (rankTV == null) {
        break missingId;
      }

      id = R.id.rankTVBg;
      View rankTVBg = ViewBindings.findChildViewById(rootView, R.id.rankTVBg);
      if (rankTVBg == null) {
        break missingId;
      }

      id = R.id.room_audiences_container;
      ConstraintLayout roomAudiencesContainer = ViewBindings.findChildViewById(rootView, R.id.room_audiences_container);
      if (roomAudiencesContainer == null) {
        break missingId;
      }

      id = R.id.space_cover;
      Space spaceCover = ViewBindings.findChildViewById(rootView, R.id.space_cover);
      if (spaceCover == null) {
        break missingId;
      }

      id = R.id.space_end_4;
      Space spaceEnd4 = ViewBindings.findChildViewById(rootView, R.id.space_end_4);
      if (spaceEnd4 == null) {
        break missingId;
      }

      id = R.id.space_info_end;
      Space spaceInfoEnd = ViewBindings.findChildViewById(rootView, R.id.space_info_end);
      if (spaceInfoEnd == null) {
        break missingId;
      }

      id = R.id.space_rank_3;
      Space spaceRank3 = ViewBindings.findChildViewById(rootView, R.id.space_rank_3);
      if (spaceRank3 == null) {
        break missingId;
      }

      id = R.id.space_sec;
      Space spaceSec = ViewBindings.findChildViewById(rootView, R.id.space_sec);
      if (spaceSec == null) {
        break missingId;
      }

      id = R.id.space_start_level_left_bottom;
      Space spaceStartLevelLeftBottom = ViewBindings.findChildViewById(rootView, R.id.space_start_level_left_bottom);
      if (spaceStartLevelLeftBottom == null) {
        break missingId;
      }

      id = R.id.space_start_level_left_top;
      Space spaceStartLevelLeftTop = ViewBindings.findChildViewById(rootView, R.id.space_start_level_left_top);
      if (spaceStartLevelLeftTop == null) {
        break missingId;
      }

      id = R.id.space_start_level_right_bottom;
      Space spaceStartLevelRightBottom = ViewBindings.findChildViewById(rootView, R.id.space_start_level_right_bottom);
      if (spaceStartLevelRightBottom == null) {
        break missingId;
      }

      id = R.id.space_start_level_right_top;
      Space spaceStartLevelRightTop = ViewBindings.findChildViewById(rootView, R.id.space_start_level_right_top);
      if (spaceStartLevelRightTop == null) {
        break missingId;
      }

      id = R.id.space_title_4;
      Space spaceTitle4 = ViewBindings.findChildViewById(rootView, R.id.space_title_4);
      if (spaceTitle4 == null) {
        break missingId;
      }

      id = R.id.space_top_44_1;
      Space spaceTop441 = ViewBindings.findChildViewById(rootView, R.id.space_top_44_1);
      if (spaceTop441 == null) {
        break missingId;
      }

      id = R.id.tag_view;
      // Only the existence and class of the view under this id are checked here. Nothing about its
      // contents is inspected.
      MainRoomTagView tagView = ViewBindings.findChildViewById(rootView, R.id.tag_view);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_online_count;
      AppCompatTextView tvOnlineCount = ViewBindings.findChildViewById(rootView, R.id.tv_online_count);
      if (tvOnlineCount == null) {
        break missingId;
      }

      id = R.id.tv_room_gitf_count;
      AppCompatTextView tvRoomGitfCount = ViewBindings.findChildViewById(rootView, R.id.tv_room_gitf_count);
      if (tvRoomGitfCount == null) {
        break missingId;
      }

      id = R.id.tv_room_outid;
      AppCompatTextView tvRoomOutid = ViewBindings.findChildViewById(rootView, R.id.tv_room_outid);
      if (tvRoomOutid == null) {
        break missingId;
      }

      id = R.id.tv_room_title;
      AppCompatTextView tvRoomTitle = ViewBindings.findChildViewById(rootView, R.id.tv_room_title);
      if (tvRoomTitle == null) {
        break missingId;
      }

      id = R.id.v_online_click;
      // Last lookup. Once it passes, every required id has been found and id is not read again.
      View vOnlineClick = ViewBindings.findChildViewById(rootView, R.id.v_online_click);
      if (vOnlineClick == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's root ConstraintLayout. Passing any other view
      // type throws ClassCastException, even if every child was found.
      return new RoomHeaderViewBinding((ConstraintLayout) rootView, barrierEnd, clGiftContent,
          clHeaderTexts, clInfo, imgAudienceAvatar1, imgAudienceAvatar2, imgAudienceAvatar3,
          imgRoomMore, ivAddFollow, ivBg, ivHeadCover, ivHeadCoverRound, ivLevelLeftBottom,
          ivLevelLeftTop, ivLevelRightBottom, ivLevelRightCenter, ivLevelRightTop,
          ivLevelTopCenter, ivRoomLevelPic, rankBgIV, rankGroup, rankLayout, rankTV, rankTVBg,
          roomAudiencesContainer, spaceCover, spaceEnd4, spaceInfoEnd, spaceRank3, spaceSec,
          spaceStartLevelLeftBottom, spaceStartLevelLeftTop, spaceStartLevelRightBottom,
          spaceStartLevelRightTop, spaceTitle4, spaceTop441, tagView, tvOnlineCount,
          tvRoomGitfCount, tvRoomOutid, tvRoomTitle, vOnlineClick);
    }
    // Reached only through a break, with id holding the failed lookup's id. getResourceName turns
    // it into a name of the form package:type/entry, for example one ending in id/iv_bg, which is
    // far easier to read than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view and goes to ThrowHelperAdapter.throwNullPointer instead
    // of being used to build a partly filled binding.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Java treats the helper call as an ordinary call that may return, so the method needs a
    // return statement on this path to compile.
    return null;
  }
}

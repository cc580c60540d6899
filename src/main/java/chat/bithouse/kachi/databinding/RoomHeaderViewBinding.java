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
   * The layout root. bind casts the view it receives to this type, so the root of room_header_view
   * must stay a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every view field below is non-null and final. An instance is built only after each id has been
   * found, so removing an id from the layout makes bind fail instead of leaving a field null.
   */
  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final ConstraintLayout clGiftContent;

  @NonNull
  public final ConstraintLayout clHeaderTexts;

  @NonNull
  public final ConstraintLayout clInfo;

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
   * A ConstraintLayout Group applies its own visibility to the views it references. Setting
   * visibility directly on one of those views can be overridden by the group at the next layout.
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
   * Space and Barrier fields carry no behaviour of their own here. They are bound only because
   * they have ids, and a missing one still makes bind fail.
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

  @NonNull
  public final View vOnlineClick;

  /**
   * Private, so instances come only from bind. By then every argument has been checked for null.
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

  /**
   * Returns the same view object that was passed to bind, typed as its ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from. The root's layout_
   * attributes from the XML are therefore dropped until the view is added to a parent elsewhere.
   */
  @NonNull
  public static RoomHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true, parent.addView is called, and
   * a null parent throws NullPointerException.
   */
  @NonNull
  public static RoomHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params for the root. Inflating
    // with attach true would return the parent instead, so attaching is done separately below and
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.room_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in a fixed order. The first lookup that yields null
   * ends the search, and later ids are not checked at all. Only that first failed id is reported,
   * so fixing one missing view can reveal the next on the following run.
   */
  @NonNull
  public static RoomHeaderViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from this labelled block skips the constructor and lands on the error path. At that
    // point id still holds the id whose lookup just failed.
    missingId: {
      id = R.id.barrier_end;
      // Recording id before each lookup keeps the reported name in step with the lookup that
      // failed. Any lookup added here needs its own id assignment first, or a failure would be
      // reported under the previous name.
      Barrier barrierEnd = ViewBindings.a(R.id.barrier_end, rootView);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.cl_gift_content;
      ConstraintLayout clGiftContent = ViewBindings.a(R.id.cl_gift_content, rootView);
      if (clGiftContent == null) {
        break missingId;
      }

      id = R.id.cl_header_texts;
      ConstraintLayout clHeaderTexts = ViewBindings.a(R.id.cl_header_texts, rootView);
      if (clHeaderTexts == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.a(R.id.cl_info, rootView);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.img_audience_avatar1;
      RoundRectImageView imgAudienceAvatar1 = ViewBindings.a(R.id.img_audience_avatar1, rootView);
      if (imgAudienceAvatar1 == null) {
        break missingId;
      }

      id = R.id.img_audience_avatar2;
      RoundRectImageView imgAudienceAvatar2 = ViewBindings.a(R.id.img_audience_avatar2, rootView);
      if (imgAudienceAvatar2 == null) {
        break missingId;
      }

      id = R.id.img_audience_avatar3;
      RoundRectImageView imgAudienceAvatar3 = ViewBindings.a(R.id.img_audience_avatar3, rootView);
      if (imgAudienceAvatar3 == null) {
        break missingId;
      }

      id = R.id.img_room_more;
      AppCompatImageView imgRoomMore = ViewBindings.a(R.id.img_room_more, rootView);
      if (imgRoomMore == null) {
        break missingId;
      }

      id = R.id.iv_add_follow;
      AppCompatImageView ivAddFollow = ViewBindings.a(R.id.iv_add_follow, rootView);
      if (ivAddFollow == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.a(R.id.iv_bg, rootView);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_head_cover;
      RoundRectImageView ivHeadCover = ViewBindings.a(R.id.iv_head_cover, rootView);
      if (ivHeadCover == null) {
        break missingId;
      }

      id = R.id.iv_head_cover_round;
      View ivHeadCoverRound = ViewBindings.a(R.id.iv_head_cover_round, rootView);
      if (ivHeadCoverRound == null) {
        break missingId;
      }

      id = R.id.iv_level_left_bottom;
      AppCompatImageView ivLevelLeftBottom = ViewBindings.a(R.id.iv_level_left_bottom, rootView);
      if (ivLevelLeftBottom == null) {
        break missingId;
      }

      id = R.id.iv_level_left_top;
      AppCompatImageView ivLevelLeftTop = ViewBindings.a(R.id.iv_level_left_top, rootView);
      if (ivLevelLeftTop == null) {
        break missingId;
      }

      id = R.id.iv_level_right_bottom;
      AppCompatImageView ivLevelRightBottom = ViewBindings.a(R.id.iv_level_right_bottom, rootView);
      if (ivLevelRightBottom == null) {
        break missingId;
      }

      id = R.id.iv_level_right_center;
      AppCompatImageView ivLevelRightCenter = ViewBindings.a(R.id.iv_level_right_center, rootView);
      if (ivLevelRightCenter == null) {
        break missingId;
      }

      id = R.id.iv_level_right_top;
      AppCompatImageView ivLevelRightTop = ViewBindings.a(R.id.iv_level_right_top, rootView);
      if (ivLevelRightTop == null) {
        break missingId;
      }

      id = R.id.iv_level_top_center;
      AppCompatImageView ivLevelTopCenter = ViewBindings.a(R.id.iv_level_top_center, rootView);
      if (ivLevelTopCenter == null) {
        break missingId;
      }

      id = R.id.iv_room_level_pic;
      AppCompatImageView ivRoomLevelPic = ViewBindings.a(R.id.iv_room_level_pic, rootView);
      if (ivRoomLevelPic == null) {
        break missingId;
      }

      id = R.id.rankBgIV;
      AppCompatImageView rankBgIV = ViewBindings.a(R.id.rankBgIV, rootView);
      if (rankBgIV == null) {
        break missingId;
      }

      id = R.id.rankGroup;
      Group rankGroup = ViewBindings.a(R.id.rankGroup, rootView);
      if (rankGroup == null) {
        break missingId;
      }

      id = R.id.rankLayout;
      ConstraintLayout rankLayout = ViewBindings.a(R.id.rankLayout, rootView);
      if (rankLayout == null) {
        break missingId;
      }

      id = R.id.rankTV;
      AppCompatTextView rankTV = ViewBindings.a(R.id.rankTV, rootView);
      if (rankTV == null) {
        break missingId;
      }

      id = R.id.rankTVBg;
      View rankTVBg = ViewBindings.a(R.id.rankTVBg, rootView);
      if (rankTVBg == null) {
        break missingId;
      }

      id = R.id.room_audiences_container;
      ConstraintLayout roomAudiencesContainer = ViewBindings.a(R.id.room_audiences_container, rootView);
      if (roomAudiencesContainer == null) {
        break missingId;
      }

      id = R.id.space_cover;
      Space spaceCover = ViewBindings.a(R.id.space_cover, rootView);
      if (spaceCover == null) {
        break missingId;
      }

      id = R.id.space_end_4;
      Space spaceEnd4 = ViewBindings.a(R.id.space_end_4, rootView);
      if (spaceEnd4 == null) {
        break missingId;
      }

      id = R.id.space_info_end;
      Space spaceInfoEnd = ViewBindings.a(R.id.space_info_end, rootView);
      if (spaceInfoEnd == null) {
        break missingId;
      }

      id = R.id.space_rank_3;
      Space spaceRank3 = ViewBindings.a(R.id.space_rank_3, rootView);
      if (spaceRank3 == null) {
        break missingId;
      }

      id = R.id.space_sec;
      Space spaceSec = ViewBindings.a(R.id.space_sec, rootView);
      if (spaceSec == null) {
        break missingId;
      }

      id = R.id.space_start_level_left_bottom;
      Space spaceStartLevelLeftBottom = ViewBindings.a(R.id.space_start_level_left_bottom, rootView);
      if (spaceStartLevelLeftBottom == null) {
        break missingId;
      }

      id = R.id.space_start_level_left_top;
      Space spaceStartLevelLeftTop = ViewBindings.a(R.id.space_start_level_left_top, rootView);
      if (spaceStartLevelLeftTop == null) {
        break missingId;
      }

      id = R.id.space_start_level_right_bottom;
      Space spaceStartLevelRightBottom = ViewBindings.a(R.id.space_start_level_right_bottom, rootView);
      if (spaceStartLevelRightBottom == null) {
        break missingId;
      }

      id = R.id.space_start_level_right_top;
      Space spaceStartLevelRightTop = ViewBindings.a(R.id.space_start_level_right_top, rootView);
      if (spaceStartLevelRightTop == null) {
        break missingId;
      }

      id = R.id.space_title_4;
      Space spaceTitle4 = ViewBindings.a(R.id.space_title_4, rootView);
      if (spaceTitle4 == null) {
        break missingId;
      }

      id = R.id.space_top_44_1;
      Space spaceTop441 = ViewBindings.a(R.id.space_top_44_1, rootView);
      if (spaceTop441 == null) {
        break missingId;
      }

      id = R.id.tag_view;
      MainRoomTagView tagView = ViewBindings.a(R.id.tag_view, rootView);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_online_count;
      AppCompatTextView tvOnlineCount = ViewBindings.a(R.id.tv_online_count, rootView);
      if (tvOnlineCount == null) {
        break missingId;
      }

      id = R.id.tv_room_gitf_count;
      AppCompatTextView tvRoomGitfCount = ViewBindings.a(R.id.tv_room_gitf_count, rootView);
      if (tvRoomGitfCount == null) {
        break missingId;
      }

      id = R.id.tv_room_outid;
      AppCompatTextView tvRoomOutid = ViewBindings.a(R.id.tv_room_outid, rootView);
      if (tvRoomOutid == null) {
        break missingId;
      }

      id = R.id.tv_room_title;
      AppCompatTextView tvRoomTitle = ViewBindings.a(R.id.tv_room_title, rootView);
      if (tvRoomTitle == null) {
        break missingId;
      }

      id = R.id.v_online_click;
      View vOnlineClick = ViewBindings.a(R.id.v_online_click, rootView);
      if (vOnlineClick == null) {
        break missingId;
      }

      // The cast is reached only after every lookup succeeded. A root of any other type fails here
      // with ClassCastException rather than at an earlier lookup.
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
    // Turns the numeric id into its full resource name, of the form package:id/entry. This lets
    // the message name the view from the layout instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwWithMessage("Missing required view with ID: ".concat(missingId));
    // Reached only if throwWithMessage returns normally. The method still needs a return statement
    // on this path.
    return null;
  }
}

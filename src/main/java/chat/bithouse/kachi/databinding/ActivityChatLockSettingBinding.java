/*
 * Holds typed references to the views of the activity_chat_lock_setting layout: a top bar plus
 * parallel video and voice sections, each with containers, groups, arrows, spacers, texts, click
 * areas, lines and a Switch. Callers either use inflate, which builds the view tree and then calls
 * bind, or call bind on a tree they already have. bind looks up all 27 children by id in a fixed
 * order and builds the binding only when every one is found, so each public field of a returned
 * instance refers to a live view. When an id is missing, bind reports it by its resource name
 * instead of returning a binding.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;

import unnamed.ThrowHelperAdapter;

/**
 * Instances never change which views they refer to: every field is final and assigned once in the
 * private constructor.
 */
public final class ActivityChatLockSettingBinding implements ViewBinding {
  /**
   * The layout's root, cast to ConstraintLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind leaves its block on the first null lookup, so none of the public view fields is null in
   * an instance it returns.
   */
  @NonNull
  public final ConstraintLayout clVideoCallLockTop;

  @NonNull
  public final ConstraintLayout clVoiceCallLockTop;

  @NonNull
  public final Group groupVideoIntimacy;

  @NonNull
  public final Group groupVoiceIntimacy;

  @NonNull
  public final AppCompatImageView ivVideoIntimacyArrow;

  @NonNull
  public final AppCompatImageView ivVoiceIntimacyArrow;

  @NonNull
  public final Space spaceVideoBottom;

  @NonNull
  public final Space spaceVoiceBottom;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final AppCompatTextView tvVideoIntimacyCount;

  @NonNull
  public final AppCompatTextView tvVideoIntimacyMsg;

  @NonNull
  public final AppCompatTextView tvVideoLockMsg;

  @NonNull
  public final AppCompatTextView tvVideoLockTitle;

  @NonNull
  public final AppCompatTextView tvVoiceIntimacyCount;

  @NonNull
  public final AppCompatTextView tvVoiceIntimacyMsg;

  @NonNull
  public final AppCompatTextView tvVoiceLockMsg;

  @NonNull
  public final AppCompatTextView tvVoiceLockTitle;

  @NonNull
  public final View vVideoBg;

  @NonNull
  public final View vVideoIntimacyClick;

  @NonNull
  public final View vVideoLine;

  @NonNull
  public final View vVideoLockClick;

  @NonNull
  public final View vVoiceBg;

  @NonNull
  public final View vVoiceIntimacyClick;

  @NonNull
  public final View vVoiceLine;

  @NonNull
  public final View vVoiceLockClick;

  /**
   * The binding only exposes the two switches; reading or changing their checked state is left to
   * callers.
   */
  @NonNull
  public final Switch videoLockSwitch;

  @NonNull
  public final Switch voiceLockSwitch;

  /**
   * Private so that bind is the only path that creates a binding; the arguments arrive in the same
   * order bind looks the views up.
   */
  private ActivityChatLockSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVideoCallLockTop, @NonNull ConstraintLayout clVoiceCallLockTop,
      @NonNull Group groupVideoIntimacy, @NonNull Group groupVoiceIntimacy,
      @NonNull AppCompatImageView ivVideoIntimacyArrow,
      @NonNull AppCompatImageView ivVoiceIntimacyArrow, @NonNull Space spaceVideoBottom,
      @NonNull Space spaceVoiceBottom, @NonNull TopBarView topBar,
      @NonNull AppCompatTextView tvVideoIntimacyCount,
      @NonNull AppCompatTextView tvVideoIntimacyMsg, @NonNull AppCompatTextView tvVideoLockMsg,
      @NonNull AppCompatTextView tvVideoLockTitle, @NonNull AppCompatTextView tvVoiceIntimacyCount,
      @NonNull AppCompatTextView tvVoiceIntimacyMsg, @NonNull AppCompatTextView tvVoiceLockMsg,
      @NonNull AppCompatTextView tvVoiceLockTitle, @NonNull View vVideoBg,
      @NonNull View vVideoIntimacyClick, @NonNull View vVideoLine, @NonNull View vVideoLockClick,
      @NonNull View vVoiceBg, @NonNull View vVoiceIntimacyClick, @NonNull View vVoiceLine,
      @NonNull View vVoiceLockClick, @NonNull Switch videoLockSwitch,
      @NonNull Switch voiceLockSwitch) {
    this.rootView = rootView;
    this.clVideoCallLockTop = clVideoCallLockTop;
    this.clVoiceCallLockTop = clVoiceCallLockTop;
    this.groupVideoIntimacy = groupVideoIntimacy;
    this.groupVoiceIntimacy = groupVoiceIntimacy;
    this.ivVideoIntimacyArrow = ivVideoIntimacyArrow;
    this.ivVoiceIntimacyArrow = ivVoiceIntimacyArrow;
    this.spaceVideoBottom = spaceVideoBottom;
    this.spaceVoiceBottom = spaceVoiceBottom;
    this.topBar = topBar;
    this.tvVideoIntimacyCount = tvVideoIntimacyCount;
    this.tvVideoIntimacyMsg = tvVideoIntimacyMsg;
    this.tvVideoLockMsg = tvVideoLockMsg;
    this.tvVideoLockTitle = tvVideoLockTitle;
    this.tvVoiceIntimacyCount = tvVoiceIntimacyCount;
    this.tvVoiceIntimacyMsg = tvVoiceIntimacyMsg;
    this.tvVoiceLockMsg = tvVoiceLockMsg;
    this.tvVoiceLockTitle = tvVoiceLockTitle;
    this.vVideoBg = vVideoBg;
    this.vVideoIntimacyClick = vVideoIntimacyClick;
    this.vVideoLine = vVideoLine;
    this.vVideoLockClick = vVideoLockClick;
    this.vVoiceBg = vVoiceBg;
    this.vVoiceIntimacyClick = vVoiceIntimacyClick;
    this.vVoiceLine = vVoiceLine;
    this.vVoiceLockClick = vVoiceLockClick;
    this.videoLockSwitch = videoLockSwitch;
    this.voiceLockSwitch = voiceLockSwitch;
  }

  /**
   * Returns the ConstraintLayout passed to bind; after inflate with attachToParent false, the
   * caller must add this view to a parent or window itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent generates LayoutParams for the root and nothing is
   * attached.
   */
  @NonNull
  public static ActivityChatLockSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatLockSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: parent is passed so it can generate
    // the root's LayoutParams, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_chat_lock_setting, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, otherwise addView is
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout without one of the required ids fails
    // here rather than later, when a field is first used.
    return bind(root);
  }

  @NonNull
  public static ActivityChatLockSettingBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing;
    // e.g. if cl_video_call_lock_top is found but cl_voice_call_lock_top is not, id is
    // R.id.cl_voice_call_lock_top when control leaves the block.
    int id;
    // The labeled block gives every failed lookup a single exit: each null check breaks to the
    // reporting code after the block, while the success path returns from inside it.
    missingId: {
      id = R.id.cl_video_call_lock_top;
      // findChildViewById searches under rootView and hands back the requested type through an
      // unchecked generic cast, so a view of another class under this id shows up as a
      // ClassCastException at this assignment, not as a missing view.
      ConstraintLayout clVideoCallLockTop = ViewBindings.findChildViewById(rootView, R.id.cl_video_call_lock_top);
      if (clVideoCallLockTop == null) {
        break missingId;
      }

      id = R.id.cl_voice_call_lock_top;
      ConstraintLayout clVoiceCallLockTop = ViewBindings.findChildViewById(rootView, R.id.cl_voice_call_lock_top);
      if (clVoiceCallLockTop == null) {
        break missingId;
      }

      // A ConstraintLayout Group is a helper that draws no content of its own; it is still
      // required here like every other child.
      id = R.id.group_video_intimacy;
      Group groupVideoIntimacy = ViewBindings.findChildViewById(rootView, R.id.group_video_intimacy);
      if (groupVideoIntimacy == null) {
        break missingId;
      }

      id = R.id.group_voice_intimacy;
      Group groupVoiceIntimacy = ViewBindings.findChildViewById(rootView, R.id.group_voice_intimacy);
      if (groupVoiceIntimacy == null) {
        break missingId;
      }

      id = R.id.iv_video_intimacy_arrow;
      AppCompatImageView ivVideoIntimacyArrow = ViewBindings.findChildViewById(rootView, R.id.iv_video_intimacy_arrow);
      if (ivVideoIntimacyArrow == null) {
        break missingId;
      }

      id = R.id.iv_voice_intimacy_arrow;
      AppCompatImageView ivVoiceIntimacyArrow = ViewBindings.findChildViewById(rootView, R.id.iv_voice_intimacy_arrow);
      if (ivVoiceIntimacyArrow == null) {
        break missingId;
      }

      id = R.id.space_video_bottom;
      Space spaceVideoBottom = ViewBindings.findChildViewById(rootView, R.id.space_video_bottom);
      if (spaceVideoBottom == null) {
        break missingId;
      }

      id = R.id.space_voice_bottom;
      Space spaceVoiceBottom = ViewBindings.findChildViewById(rootView, R.id.space_voice_bottom);
      if (spaceVoiceBottom == null) {
        break missingId;
      }

      // This lookup also requires that the view with this id is a TopBarView; any other view class
      // fails at the assignment.
      id = R.id.top_bar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, R.id.top_bar);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_video_intimacy_count;
      AppCompatTextView tvVideoIntimacyCount = ViewBindings.findChildViewById(rootView, R.id.tv_video_intimacy_count);
      if (tvVideoIntimacyCount == null) {
        break missingId;
      }

      id = R.id.tv_video_intimacy_msg;
      AppCompatTextView tvVideoIntimacyMsg = ViewBindings.findChildViewById(rootView, R.id.tv_video_intimacy_msg);
      if (tvVideoIntimacyMsg == null) {
        break missingId;
      }

      id = R.id.tv_video_lock_msg;
      AppCompatTextView tvVideoLockMsg = ViewBindings.findChildViewById(rootView, R.id.tv_video_lock_msg);
      if (tvVideoLockMsg == null) {
        break missingId;
      }

      id = R.id.tv_video_lock_title;
      AppCompatTextView tvVideoLockTitle = ViewBindings.findChildViewById(rootView, R.id.tv_video_lock_title);
      if (tvVideoLockTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_intimacy_count;
      AppCompatTextView tvVoiceIntimacyCount = ViewBindings.findChildViewById(rootView, R.id.tv_voice_intimacy_count);
      if (tvVoiceIntimacyCount == null) {
        break missingId;
      }

      id = R.id.tv_voice_intimacy_msg;
      AppCompatTextView tvVoiceIntimacyMsg = ViewBindings.findChildViewById(rootView, R.id.tv_voice_intimacy_msg);
      if (tvVoiceIntimacyMsg == null) {
        break missingId;
      }

      id = R.id.tv_voice_lock_msg;
      AppCompatTextView tvVoiceLockMsg = ViewBindings.findChildViewById(rootView, R.id.tv_voice_lock_msg);
      if (tvVoiceLockMsg == null) {
        break missingId;
      }

      id = R.id.tv_voice_lock_title;
      AppCompatTextView tvVoiceLockTitle = ViewBindings.findChildViewById(rootView, R.id.tv_voice_lock_title);
      if (tvVoiceLockTitle == null) {
        break missingId;
      }

      id = R.id.v_video_bg;
      View vVideoBg = ViewBindings.findChildViewById(rootView, R.id.v_video_bg);
      if (vVideoBg == null) {
        break missingId;
      }

      id = R.id.v_video_intimacy_click;
      View vVideoIntimacyClick = ViewBindings.findChildViewById(rootView, R.id.v_video_intimacy_click);
      if (vVideoIntimacyClick == null) {
        break missingId;
      }

      id = R.id.v_video_line;
      View vVideoLine = ViewBindings.findChildViewById(rootView, R.id.v_video_line);
      if (vVideoLine == null) {
        break missingId;
      }

      id = R.id.v_video_lock_click;
      View vVideoLockClick = ViewBindings.findChildViewById(rootView, R.id.v_video_lock_click);
      if (vVideoLockClick == null) {
        break missingId;
      }

      id = R.id.v_voice_bg;
      View vVoiceBg = ViewBindings.findChildViewById(rootView, R.id.v_voice_bg);
      if (vVoiceBg == null) {
        break missingId;
      }

      id = R.id.v_voice_intimacy_click;
      View vVoiceIntimacyClick = ViewBindings.findChildViewById(rootView, R.id.v_voice_intimacy_click);
      if (vVoiceIntimacyClick == null) {
        break missingId;
      }

      id = R.id.v_voice_line;
      View vVoiceLine = ViewBindings.findChildViewById(rootView, R.id.v_voice_line);
      if (vVoiceLine == null) {
        break missingId;
      }

      id = R.id.v_voice_lock_click;
      View vVoiceLockClick = ViewBindings.findChildViewById(rootView, R.id.v_voice_lock_click);
      if (vVoiceLockClick == null) {
        break missingId;
      }

      // The switches are looked up last, so when several views are missing, the earlier lookups
      // decide which id gets reported.
      id = R.id.video_lock_switch;
      Switch videoLockSwitch = ViewBindings.findChildViewById(rootView, R.id.video_lock_switch);
      if (videoLockSwitch == null) {
        break missingId;
      }

      id = R.id.voice_lock_switch;
      Switch voiceLockSwitch = ViewBindings.findChildViewById(rootView, R.id.voice_lock_switch);
      if (voiceLockSwitch == null) {
        break missingId;
      }

      // The cast assumes the root element is a ConstraintLayout; a root of another type fails with
      // ClassCastException only after all 27 child lookups have succeeded.
      return new ActivityChatLockSettingBinding((ConstraintLayout) rootView, clVideoCallLockTop,
          clVoiceCallLockTop, groupVideoIntimacy, groupVoiceIntimacy, ivVideoIntimacyArrow,
          ivVoiceIntimacyArrow, spaceVideoBottom, spaceVoiceBottom, topBar, tvVideoIntimacyCount,
          tvVideoIntimacyMsg, tvVideoLockMsg, tvVideoLockTitle, tvVoiceIntimacyCount,
          tvVoiceIntimacyMsg, tvVoiceLockMsg, tvVoiceLockTitle, vVideoBg, vVideoIntimacyClick,
          vVideoLine, vVideoLockClick, vVoiceBg, vVoiceIntimacyClick, vVoiceLine, vVoiceLockClick,
          videoLockSwitch, voiceLockSwitch);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in, for example, id/tv_video_lock_title when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The report goes through ThrowHelperAdapter.throwNullPointer; since that is an ordinary
    // method call, Java still requires the return statement that follows for the method to
    // compile.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

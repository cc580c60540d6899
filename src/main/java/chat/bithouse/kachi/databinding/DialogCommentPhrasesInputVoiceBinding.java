/*
 * Holds direct references to every view the voice-phrase input dialog layout needs, so callers
 * reach them through fields instead of repeated id lookups. Both inflate overloads turn the
 * dialog_comment_phrases_input_voice layout into a view tree and pass its root to bind. bind looks
 * up each required child by id and stops at the first one that is absent; when all are present it
 * builds the object through the private constructor. getRoot returns the ConstraintLayout at the
 * top of that tree, and every field is final, so an instance stays tied to the tree it was bound
 * to.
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
import chat.bithouse.kachi.phrases.view.PhrasesPbView;

import unnamed.ThrowHelperAdapter;

/**
 * 短語 - 语音短语
 */
public final class DialogCommentPhrasesInputVoiceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * ConstraintLayout so callers can use it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * groupHasRecord and groupStartRecord are ConstraintLayout Group helpers, which apply one
   * visibility change to every view they reference; which views those are is set in the layout
   * file, not here.
   */
  @NonNull
  public final Group groupHasRecord;

  @NonNull
  public final Group groupStartRecord;

  @NonNull
  public final AppCompatImageView ivRecord;

  @NonNull
  public final AppCompatImageView ivRecordPlay;

  @NonNull
  public final AppCompatImageView ivRecordReset;

  @NonNull
  public final PhrasesPbView pbRecord;

  @NonNull
  public final Space spaceBottom26;

  @NonNull
  public final Space spaceTop16;

  @NonNull
  public final Space spaceTop24;

  @NonNull
  public final AppCompatTextView tvInputTextHit;

  @NonNull
  public final AppCompatTextView tvInputTextTitle;

  @NonNull
  public final AppCompatTextView tvRecordPlayText;

  @NonNull
  public final AppCompatTextView tvRecordResetText;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvStartRecordText;

  @NonNull
  public final AppCompatTextView tvVoiceTime;

  /**
   * vBlank is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vBlank;

  /**
   * Private, so instances come only from bind, and bind calls this only after every lookup has
   * succeeded; no field of a finished binding is null.
   */
  private DialogCommentPhrasesInputVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull ConstraintLayout clContent,
      @NonNull Group groupHasRecord, @NonNull Group groupStartRecord,
      @NonNull AppCompatImageView ivRecord, @NonNull AppCompatImageView ivRecordPlay,
      @NonNull AppCompatImageView ivRecordReset, @NonNull PhrasesPbView pbRecord,
      @NonNull Space spaceBottom26, @NonNull Space spaceTop16, @NonNull Space spaceTop24,
      @NonNull AppCompatTextView tvInputTextHit, @NonNull AppCompatTextView tvInputTextTitle,
      @NonNull AppCompatTextView tvRecordPlayText, @NonNull AppCompatTextView tvRecordResetText,
      @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView tvStartRecordText,
      @NonNull AppCompatTextView tvVoiceTime, @NonNull View vBlank) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.clContent = clContent;
    this.groupHasRecord = groupHasRecord;
    this.groupStartRecord = groupStartRecord;
    this.ivRecord = ivRecord;
    this.ivRecordPlay = ivRecordPlay;
    this.ivRecordReset = ivRecordReset;
    this.pbRecord = pbRecord;
    this.spaceBottom26 = spaceBottom26;
    this.spaceTop16 = spaceTop16;
    this.spaceTop24 = spaceTop24;
    this.tvInputTextHit = tvInputTextHit;
    this.tvInputTextTitle = tvInputTextTitle;
    this.tvRecordPlayText = tvRecordPlayText;
    this.tvRecordResetText = tvRecordResetText;
    this.tvSave = tvSave;
    this.tvStartRecordText = tvStartRecordText;
    this.tvVoiceTime = tvVoiceTime;
    this.vBlank = vBlank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is left
   * detached for the caller to place.
   */
  @NonNull
  public static DialogCommentPhrasesInputVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that parent understands;
   * attaching is done separately with addView so bind always receives the layout's own root rather
   * than the parent. When attachToParent is true, parent must be non-null, or the addView call
   * throws NullPointerException.
   */
  @NonNull
  public static DialogCommentPhrasesInputVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_comment_phrases_input_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top of a tree built from this layout: the children are searched for
   * beneath it, and it is itself cast to ConstraintLayout at the end.
   */
  @NonNull
  public static DialogCommentPhrasesInputVoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this block and skips its return, landing on the error path with id still
    // holding the id of the view that was not found.
    missingId: {
      id = R.id.barrier_bottom;
      // Each found view is cast to the field's type, so a view in the layout with this id but of a
      // different class throws ClassCastException here rather than being reported as missing.
      Barrier barrierBottom = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier_bottom);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.group_has_record;
      Group groupHasRecord = (Group) ViewBindings.findChildViewById(rootView, R.id.group_has_record);
      if (groupHasRecord == null) {
        break missingId;
      }

      id = R.id.group_start_record;
      Group groupStartRecord = (Group) ViewBindings.findChildViewById(rootView, R.id.group_start_record);
      if (groupStartRecord == null) {
        break missingId;
      }

      id = R.id.iv_record;
      AppCompatImageView ivRecord = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_record);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_record_play;
      AppCompatImageView ivRecordPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_record_play);
      if (ivRecordPlay == null) {
        break missingId;
      }

      id = R.id.iv_record_reset;
      AppCompatImageView ivRecordReset = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_record_reset);
      if (ivRecordReset == null) {
        break missingId;
      }

      id = R.id.pb_record;
      PhrasesPbView pbRecord = (PhrasesPbView) ViewBindings.findChildViewById(rootView, R.id.pb_record);
      if (pbRecord == null) {
        break missingId;
      }

      id = R.id.space_bottom_26;
      Space spaceBottom26 = (Space) ViewBindings.findChildViewById(rootView, R.id.space_bottom_26);
      if (spaceBottom26 == null) {
        break missingId;
      }

      id = R.id.space_top_16;
      Space spaceTop16 = (Space) ViewBindings.findChildViewById(rootView, R.id.space_top_16);
      if (spaceTop16 == null) {
        break missingId;
      }

      id = R.id.space_top_24;
      Space spaceTop24 = (Space) ViewBindings.findChildViewById(rootView, R.id.space_top_24);
      if (spaceTop24 == null) {
        break missingId;
      }

      id = R.id.tv_input_text_hit;
      AppCompatTextView tvInputTextHit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_input_text_hit);
      if (tvInputTextHit == null) {
        break missingId;
      }

      id = R.id.tv_input_text_title;
      AppCompatTextView tvInputTextTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_input_text_title);
      if (tvInputTextTitle == null) {
        break missingId;
      }

      id = R.id.tv_record_play_text;
      AppCompatTextView tvRecordPlayText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_record_play_text);
      if (tvRecordPlayText == null) {
        break missingId;
      }

      id = R.id.tv_record_reset_text;
      AppCompatTextView tvRecordResetText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_record_reset_text);
      if (tvRecordResetText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_save);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_start_record_text;
      AppCompatTextView tvStartRecordText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_start_record_text);
      if (tvStartRecordText == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      AppCompatTextView tvVoiceTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_voice_time);
      if (tvVoiceTime == null) {
        break missingId;
      }

      id = R.id.v_blank;
      // No cast is needed because the field is declared as View.
      View vBlank = ViewBindings.findChildViewById(rootView, R.id.v_blank);
      if (vBlank == null) {
        break missingId;
      }

      // The root is cast only after all 19 children were found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException even though no child is missing.
      return new DialogCommentPhrasesInputVoiceBinding((ConstraintLayout) rootView, barrierBottom,
          clContent, groupHasRecord, groupStartRecord, ivRecord, ivRecordPlay, ivRecordReset,
          pbRecord, spaceBottom26, spaceTop16, spaceTop24, tvInputTextHit, tvInputTextTitle,
          tvRecordPlayText, tvRecordResetText, tvSave, tvStartRecordText, tvVoiceTime, vBlank);
    }
    // Example: if iv_record_play is absent, the first six lookups pass and id holds
    // R.id.iv_record_play, so getResourceName yields a name of the form package:id/iv_record_play,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported through ThrowHelperAdapter.throwNullPointer with the resource
    // name in the message; what that call does with it is decided by that method.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally, in which case the caller receives null.
    return null;
  }
}

/*
 * Binds the views of the biz_im_dialog_ai_content layout to typed final fields, so callers can
 * reach them without repeated findViewById calls. Either inflate overload builds the view tree and
 * then delegates to bind. bind looks up each of 33 required children by id in a fixed order and
 * casts it to its declared type. It constructs the binding only once every lookup has succeeded.
 * Every field is final, so nothing changes after construction.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;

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
import chat.bithouse.kachi.biz.im.view.TouchForwardingTextView;

import unnamed.ThrowHelperAdapter;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate. This guarantees that every field refers to a view found in the same tree.
 */
public final class BizImDialogAiContentBinding implements ViewBinding {
  /**
   * The top-level view given to bind. It is kept private and exposed through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper rather than a drawn widget, but bind still treats it as
   * a required view.
   */
  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final ImageView btnTextSend;

  @NonNull
  public final ConstraintLayout chatInputBar;

  @NonNull
  public final ConstraintLayout clAiInput;

  @NonNull
  public final ConstraintLayout clAiSetting;

  @NonNull
  public final ConstraintLayout clEmptyData;

  @NonNull
  public final ConstraintLayout clLoading;

  /**
   * Typed as the app's own TouchForwardingTextView. The layout element at edit_sound_input must be
   * that class or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final TouchForwardingTextView editSoundInput;

  /**
   * Bound as an AppCompatTextView. Methods that exist only on EditText are not reachable through
   * this field's type.
   */
  @NonNull
  public final AppCompatTextView editTextInput;

  @NonNull
  public final ImageView imgInputEmoji;

  @NonNull
  public final ImageView imgInputRecord;

  @NonNull
  public final AppCompatImageView ivChatAi;

  @NonNull
  public final AppCompatImageView ivContentFullBg;

  @NonNull
  public final AppCompatImageView ivContentTitleBg;

  @NonNull
  public final AppCompatImageView ivErrorImage;

  @NonNull
  public final AppCompatImageView ivInputIcon;

  @NonNull
  public final AppCompatImageView ivSettingBg;

  @NonNull
  public final AppCompatImageView ivSettingIcon;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvAiList;

  @NonNull
  public final Switch switchSetting;

  @NonNull
  public final AppCompatTextView tvAiInputMsg;

  @NonNull
  public final AppCompatTextView tvAiInputTitle;

  @NonNull
  public final AppCompatTextView tvAiRefresh;

  @NonNull
  public final AppCompatTextView tvAiSettingMsg;

  @NonNull
  public final AppCompatTextView tvAiSettingTitle;

  @NonNull
  public final AppCompatTextView tvErrorMsg;

  @NonNull
  public final AppCompatTextView tvLoadingMsg;

  @NonNull
  public final AppCompatTextView tvSwitchMsg;

  @NonNull
  public final AppCompatTextView tvSwitchTitle;

  /**
   * These last three fields are plain Views. bind casts nothing for them, so any view class with
   * the matching id is accepted.
   */
  @NonNull
  public final View vAiSettingLine;

  @NonNull
  public final View vMask;

  @NonNull
  public final View vTopLine;

  /**
   * Stores references only. All null and type checks have already happened in bind, so nothing
   * here validates the arguments.
   */
  private BizImDialogAiContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTop, @NonNull ImageView btnTextSend,
      @NonNull ConstraintLayout chatInputBar, @NonNull ConstraintLayout clAiInput,
      @NonNull ConstraintLayout clAiSetting, @NonNull ConstraintLayout clEmptyData,
      @NonNull ConstraintLayout clLoading, @NonNull TouchForwardingTextView editSoundInput,
      @NonNull AppCompatTextView editTextInput, @NonNull ImageView imgInputEmoji,
      @NonNull ImageView imgInputRecord, @NonNull AppCompatImageView ivChatAi,
      @NonNull AppCompatImageView ivContentFullBg, @NonNull AppCompatImageView ivContentTitleBg,
      @NonNull AppCompatImageView ivErrorImage, @NonNull AppCompatImageView ivInputIcon,
      @NonNull AppCompatImageView ivSettingBg, @NonNull AppCompatImageView ivSettingIcon,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvAiList, @NonNull Switch switchSetting,
      @NonNull AppCompatTextView tvAiInputMsg, @NonNull AppCompatTextView tvAiInputTitle,
      @NonNull AppCompatTextView tvAiRefresh, @NonNull AppCompatTextView tvAiSettingMsg,
      @NonNull AppCompatTextView tvAiSettingTitle, @NonNull AppCompatTextView tvErrorMsg,
      @NonNull AppCompatTextView tvLoadingMsg, @NonNull AppCompatTextView tvSwitchMsg,
      @NonNull AppCompatTextView tvSwitchTitle, @NonNull View vAiSettingLine, @NonNull View vMask,
      @NonNull View vTopLine) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.btnTextSend = btnTextSend;
    this.chatInputBar = chatInputBar;
    this.clAiInput = clAiInput;
    this.clAiSetting = clAiSetting;
    this.clEmptyData = clEmptyData;
    this.clLoading = clLoading;
    this.editSoundInput = editSoundInput;
    this.editTextInput = editTextInput;
    this.imgInputEmoji = imgInputEmoji;
    this.imgInputRecord = imgInputRecord;
    this.ivChatAi = ivChatAi;
    this.ivContentFullBg = ivContentFullBg;
    this.ivContentTitleBg = ivContentTitleBg;
    this.ivErrorImage = ivErrorImage;
    this.ivInputIcon = ivInputIcon;
    this.ivSettingBg = ivSettingBg;
    this.ivSettingIcon = ivSettingIcon;
    this.pbLoading = pbLoading;
    this.rvAiList = rvAiList;
    this.switchSetting = switchSetting;
    this.tvAiInputMsg = tvAiInputMsg;
    this.tvAiInputTitle = tvAiInputTitle;
    this.tvAiRefresh = tvAiRefresh;
    this.tvAiSettingMsg = tvAiSettingMsg;
    this.tvAiSettingTitle = tvAiSettingTitle;
    this.tvErrorMsg = tvErrorMsg;
    this.tvLoadingMsg = tvLoadingMsg;
    this.tvSwitchMsg = tvSwitchMsg;
    this.tvSwitchTitle = tvSwitchTitle;
    this.vAiSettingLine = vAiSettingLine;
    this.vMask = vMask;
    this.vTopLine = vTopLine;
  }

  /**
   * Returns the same object that bind received, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached for the caller to place.
   */
  @NonNull
  public static BizImDialogAiContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizImDialogAiContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The parent is used only to
    // generate the root's LayoutParams, and the addView below does the attaching. Because of this,
    // inflate always returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.biz_im_dialog_ai_content, parent, false);
    // A true attachToParent requires a non-null parent. With a null parent, this call throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the root is already in the
    // parent when the error is raised.
    return bind(root);
  }

  /**
   * Accepts any View but casts it to ConstraintLayout only when building the result, after all
   * lookups. A root of another class that passes every lookup then fails here with
   * ClassCastException.
   */
  @NonNull
  public static BizImDialogAiContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // The labeled block works as a single failure exit. Each break jumps past the constructor call
    // to the error code below, and id still holds the id that was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so each call reports only one
      // missing id. For example, if cl_ai_input is absent, the four earlier lookups succeed. The
      // fifth one breaks with id equal to R.id.cl_ai_input, and the message ends with that entry's
      // resource name.
      id = R.id.barrier_top;
      // A view that has the right id but an incompatible class makes this cast throw
      // ClassCastException instead of taking the missing-view path.
      Barrier barrierTop = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.btn_text_send;
      ImageView btnTextSend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnTextSend == null) {
        break missingId;
      }

      id = R.id.chat_input_bar;
      ConstraintLayout chatInputBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatInputBar == null) {
        break missingId;
      }

      id = R.id.cl_ai_input;
      ConstraintLayout clAiInput = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAiInput == null) {
        break missingId;
      }

      id = R.id.cl_ai_setting;
      ConstraintLayout clAiSetting = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAiSetting == null) {
        break missingId;
      }

      id = R.id.cl_empty_data;
      ConstraintLayout clEmptyData = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clEmptyData == null) {
        break missingId;
      }

      id = R.id.cl_loading;
      ConstraintLayout clLoading = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.edit_sound_input;
      TouchForwardingTextView editSoundInput = (TouchForwardingTextView) ViewBindings.findChildViewById(rootView, id);
      if (editSoundInput == null) {
        break missingId;
      }

      id = R.id.edit_text_input;
      AppCompatTextView editTextInput = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (editTextInput == null) {
        break missingId;
      }

      id = R.id.img_input_emoji;
      ImageView imgInputEmoji = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgInputEmoji == null) {
        break missingId;
      }

      id = R.id.img_input_record;
      ImageView imgInputRecord = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgInputRecord == null) {
        break missingId;
      }

      id = R.id.iv_chat_ai;
      AppCompatImageView ivChatAi = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChatAi == null) {
        break missingId;
      }

      id = R.id.iv_content_full_bg;
      AppCompatImageView ivContentFullBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContentFullBg == null) {
        break missingId;
      }

      id = R.id.iv_content_title_bg;
      AppCompatImageView ivContentTitleBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContentTitleBg == null) {
        break missingId;
      }

      id = R.id.iv_error_image;
      AppCompatImageView ivErrorImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivErrorImage == null) {
        break missingId;
      }

      id = R.id.iv_input_icon;
      AppCompatImageView ivInputIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInputIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting_bg;
      AppCompatImageView ivSettingBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSettingBg == null) {
        break missingId;
      }

      id = R.id.iv_setting_icon;
      AppCompatImageView ivSettingIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSettingIcon == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_ai_list;
      RecyclerView rvAiList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAiList == null) {
        break missingId;
      }

      id = R.id.switch_setting;
      // This is the framework android.widget.Switch. The element at switch_setting must be that
      // class or a subclass for the cast to succeed.
      Switch switchSetting = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchSetting == null) {
        break missingId;
      }

      id = R.id.tv_ai_input_msg;
      AppCompatTextView tvAiInputMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAiInputMsg == null) {
        break missingId;
      }

      id = R.id.tv_ai_input_title;
      AppCompatTextView tvAiInputTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAiInputTitle == null) {
        break missingId;
      }

      id = R.id.tv_ai_refresh;
      AppCompatTextView tvAiRefresh = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAiRefresh == null) {
        break missingId;
      }

      id = R.id.tv_ai_setting_msg;
      AppCompatTextView tvAiSettingMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAiSettingMsg == null) {
        break missingId;
      }

      id = R.id.tv_ai_setting_title;
      AppCompatTextView tvAiSettingTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAiSettingTitle == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      AppCompatTextView tvErrorMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_loading_msg;
      AppCompatTextView tvLoadingMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMsg == null) {
        break missingId;
      }

      id = R.id.tv_switch_msg;
      AppCompatTextView tvSwitchMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchMsg == null) {
        break missingId;
      }

      id = R.id.tv_switch_title;
      AppCompatTextView tvSwitchTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTitle == null) {
        break missingId;
      }

      id = R.id.v_ai_setting_line;
      // No cast is needed here, because the field type is View.
      View vAiSettingLine = ViewBindings.findChildViewById(rootView, id);
      if (vAiSettingLine == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null. The cast of the root happens here,
      // after them.
      return new BizImDialogAiContentBinding((ConstraintLayout) rootView, barrierTop, btnTextSend,
          chatInputBar, clAiInput, clAiSetting, clEmptyData, clLoading, editSoundInput, editTextInput,
          imgInputEmoji, imgInputRecord, ivChatAi, ivContentFullBg, ivContentTitleBg, ivErrorImage,
          ivInputIcon, ivSettingBg, ivSettingIcon, pbLoading, rvAiList, switchSetting, tvAiInputMsg,
          tvAiInputTitle, tvAiRefresh, tvAiSettingMsg, tvAiSettingTitle, tvErrorMsg, tvLoadingMsg,
          tvSwitchMsg, tvSwitchTitle, vAiSettingLine, vMask, vTopLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name. The message therefore
    // names the layout id, such as one ending in id/cl_ai_input, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message goes to ThrowHelperAdapter.throwNullPointer. Java still requires a return
    // statement after a method call on this path, which is why the return null follows.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

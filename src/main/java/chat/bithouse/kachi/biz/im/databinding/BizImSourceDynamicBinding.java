/*
 * Wraps the biz_im_source_dynamic layout in an object whose fields point straight at its child
 * views: a ConstraintLayout root holding an avatar, name and source labels, a rich-text body and
 * three rounded image views. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass an already inflated root to bind directly. bind
 * resolves every child once, up front, so callers never look views up by id again. A missing child
 * stops the binding before any object is built.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import com.shuyu.textutillib.RichTextView;

import unnamed.ThrowHelperAdapter;

public final class BizImSourceDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RichTextView dynamicContent;

  @NonNull
  public final CircleImageView imgProfileAvatar;

  @NonNull
  public final RoundRectImageView iv1;

  @NonNull
  public final RoundRectImageView iv2;

  @NonNull
  public final RoundRectImageView iv3;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSource;

  private BizImSourceDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RichTextView dynamicContent,
      @NonNull CircleImageView imgProfileAvatar, @NonNull RoundRectImageView iv1,
      @NonNull RoundRectImageView iv2, @NonNull RoundRectImageView iv3, @NonNull TextView tvName,
      @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.container = container;
    this.dynamicContent = dynamicContent;
    this.imgProfileAvatar = imgProfileAvatar;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.tvName = tvName;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizImSourceDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a binding whose root is left detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizImSourceDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which is what bind needs; the parent, when given, still supplies layout parameters, and the
    // root is attached by hand afterwards.
    View root = inflater.inflate(R.layout.biz_im_source_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizImSourceDynamicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path;
    // because id is updated before each lookup, it holds the id of the first child in this
    // sequence that was not found.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.dynamic_content;
      RichTextView dynamicContent = ViewBindings.findChildViewById(rootView, R.id.dynamic_content);
      if (dynamicContent == null) {
        break missingId;
      }

      id = R.id.img_profile_avatar;
      CircleImageView imgProfileAvatar = ViewBindings.findChildViewById(rootView, R.id.img_profile_avatar);
      if (imgProfileAvatar == null) {
        break missingId;
      }

      id = R.id.iv_1;
      RoundRectImageView iv1 = ViewBindings.findChildViewById(rootView, R.id.iv_1);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      RoundRectImageView iv2 = ViewBindings.findChildViewById(rootView, R.id.iv_2);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      RoundRectImageView iv3 = ViewBindings.findChildViewById(rootView, R.id.iv_3);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, R.id.tv_source);
      if (tvSource == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new BizImSourceDynamicBinding((ConstraintLayout) rootView, container, dynamicContent,
          imgProfileAvatar, iv1, iv2, iv3, tvName, tvSource);
    }
    // Reached only when a lookup returned null; the id is turned into its full resource name so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

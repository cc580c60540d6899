/*
 * Binds the biz_im_content_left layout, a ConstraintLayout whose six required child views become
 * public final fields. inflate loads the layout, optionally attaches it, and passes the root to
 * bind. bind looks the children up by id in a fixed order and constructs the holder only when all
 * six exist. A missing child ends the lookup at the first gap and reports it through
 * ThrowHelperAdapter, so callers get either every field or no binding.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;

import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ThrowHelperAdapter;

public final class BizImContentLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cloudDataLL;

  @NonNull
  public final FrameLayout contentFL;

  @NonNull
  public final TextView diamondTV;

  @NonNull
  public final CircleImageView imgChatAvatar;

  @NonNull
  public final SVGAImageView mSVGAImage;

  @NonNull
  public final TextView tvChatTime;

  private BizImContentLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cloudDataLL, @NonNull FrameLayout contentFL,
      @NonNull TextView diamondTV, @NonNull CircleImageView imgChatAvatar,
      @NonNull SVGAImageView mSVGAImage, @NonNull TextView tvChatTime) {
    this.rootView = rootView;
    this.cloudDataLL = cloudDataLL;
    this.contentFL = contentFL;
    this.diamondTV = diamondTV;
    this.imgChatAvatar = imgChatAvatar;
    this.mSVGAImage = mSVGAImage;
    this.tvChatTime = tvChatTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizImContentLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizImContentLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done separately below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.biz_im_content_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizImContentLeftBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Lookups run in the order cloudDataLL, contentFL, diamondTV, img_chat_avatar, mSVGAImage,
    // tv_chat_time. If both diamondTV and tv_chat_time are absent, only diamondTV is reported,
    // because the block is left at the first null and later ids are never searched.
    missingId: {
      id = R.id.cloudDataLL;
      LinearLayout cloudDataLL = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.cloudDataLL);
      if (cloudDataLL == null) {
        break missingId;
      }

      id = R.id.contentFL;
      FrameLayout contentFL = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.contentFL);
      if (contentFL == null) {
        break missingId;
      }

      id = R.id.diamondTV;
      TextView diamondTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.diamondTV);
      if (diamondTV == null) {
        break missingId;
      }

      id = R.id.img_chat_avatar;
      // Each result is cast to its field type, so a view with the right id but an incompatible
      // class throws ClassCastException instead of giving a missing-view report.
      CircleImageView imgChatAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.img_chat_avatar);
      if (imgChatAvatar == null) {
        break missingId;
      }

      id = R.id.mSVGAImage;
      SVGAImageView mSVGAImage = (SVGAImageView) ViewBindings.findChildViewById(rootView, R.id.mSVGAImage);
      if (mSVGAImage == null) {
        break missingId;
      }

      id = R.id.tv_chat_time;
      TextView tvChatTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_chat_time);
      if (tvChatTime == null) {
        break missingId;
      }

      // The root cast means this binding accepts only a layout whose root is a ConstraintLayout.
      return new BizImContentLeftBinding((ConstraintLayout) rootView, cloudDataLL, contentFL,
          diamondTV, imgChatAvatar, mSVGAImage, tvChatTime);
    }
    // id still holds the id tried last, which is the absent one. The null return is reached only
    // if the reporting call returns.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

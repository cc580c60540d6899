/*
 * Binds the biz_im_content_right layout. inflate loads it with an optional parent and hands the
 * root to bind, which resolves ten child views by id and stores them, with the ConstraintLayout
 * root, in final fields. Lookup order is fixed and stops at the first absent id, which is then
 * reported by resource name. A caller therefore receives either a holder with every field found or
 * no binding.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;

import unnamed.ThrowHelperAdapter;

public final class BizImContentRightBinding implements ViewBinding {
  /**
   * Returned only through getRoot; it is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cloudDataLL;

  @NonNull
  public final TextView coinsBackTipsTV;

  @NonNull
  public final FrameLayout contentFL;

  @NonNull
  public final TextView diamondTV;

  @NonNull
  public final TextView errorTV;

  @NonNull
  public final CircleImageView imgChatAvatar;

  @NonNull
  public final ImageView imgChatSendfail;

  @NonNull
  public final ProgressBar probarSending;

  @NonNull
  public final ImageView readIV;

  @NonNull
  public final TextView tvChatTime;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a view.
   */
  private BizImContentRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cloudDataLL, @NonNull TextView coinsBackTipsTV,
      @NonNull FrameLayout contentFL, @NonNull TextView diamondTV, @NonNull TextView errorTV,
      @NonNull CircleImageView imgChatAvatar, @NonNull ImageView imgChatSendfail,
      @NonNull ProgressBar probarSending, @NonNull ImageView readIV, @NonNull TextView tvChatTime) {
    this.rootView = rootView;
    this.cloudDataLL = cloudDataLL;
    this.coinsBackTipsTV = coinsBackTipsTV;
    this.contentFL = contentFL;
    this.diamondTV = diamondTV;
    this.errorTV = errorTV;
    this.imgChatAvatar = imgChatAvatar;
    this.imgChatSendfail = imgChatSendfail;
    this.probarSending = probarSending;
    this.readIV = readIV;
    this.tvChatTime = tvChatTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizImContentRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizImContentRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation; the optional attach follows, and with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.biz_im_content_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizImContentRightBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // The ten lookups run in field order, from cloudDataLL to tv_chat_time. For example, with
    // errorTV and readIV both missing, the first four succeed and id becomes R.id.errorTV. The
    // block is then left, so readIV is never searched and never reported.
    missingId: {
      id = R.id.cloudDataLL;
      LinearLayout cloudDataLL = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.cloudDataLL);
      if (cloudDataLL == null) {
        break missingId;
      }

      id = R.id.coinsBackTipsTV;
      TextView coinsBackTipsTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.coinsBackTipsTV);
      if (coinsBackTipsTV == null) {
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

      id = R.id.errorTV;
      TextView errorTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.errorTV);
      if (errorTV == null) {
        break missingId;
      }

      id = R.id.img_chat_avatar;
      CircleImageView imgChatAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.img_chat_avatar);
      if (imgChatAvatar == null) {
        break missingId;
      }

      id = R.id.img_chat_sendfail;
      // The ImageView cast means a view with this id but an unrelated class throws
      // ClassCastException before any missing-view report.
      ImageView imgChatSendfail = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_chat_sendfail);
      if (imgChatSendfail == null) {
        break missingId;
      }

      id = R.id.probar_sending;
      ProgressBar probarSending = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.probar_sending);
      if (probarSending == null) {
        break missingId;
      }

      id = R.id.readIV;
      ImageView readIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.readIV);
      if (readIV == null) {
        break missingId;
      }

      id = R.id.tv_chat_time;
      TextView tvChatTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_chat_time);
      if (tvChatTime == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the inflated root is a
      // ConstraintLayout.
      return new BizImContentRightBinding((ConstraintLayout) rootView, cloudDataLL, coinsBackTipsTV,
          contentFL, diamondTV, errorTV, imgChatAvatar, imgChatSendfail, probarSending, readIV,
          tvChatTime);
    }
    // getResourceName turns the stored id into its full package:type/entry name for the message.
    // The null return runs only if the reporting call returns normally.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

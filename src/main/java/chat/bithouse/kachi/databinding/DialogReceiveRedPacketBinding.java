/*
 * Binds the dialog_receive_red_packet layout to final fields, including two of the app's own
 * widget classes, CircleImageView and SexView. inflate builds the tree and passes its root to
 * bind. bind looks up the thirteen required children by ID in a fixed order and builds the binding
 * only if every one is present. If one is absent, bind stops there and passes that ID's resource
 * name to ThrowHelperAdapter.throwNullPointer. Both the failed and the success content layouts are
 * required, so the layout must always contain both, whichever one is shown.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;
import chat.bithouse.kachi.biz.baseui.widget.main.SexView;

import unnamed.ThrowHelperAdapter;

public final class DialogReceiveRedPacketBinding implements ViewBinding {
  /**
   * The view given to bind, returned unchanged by getRoot; it is not looked up by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's CircleImageView, so the view under avatarIV must be that class or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView avatarIV;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final ImageView coinsLogoIV;

  @NonNull
  public final TextView coinsTV;

  /**
   * Bound together with contentSuccessLL; bind fails if either container is absent from the
   * layout.
   */
  @NonNull
  public final LinearLayout contentFailedLL;

  @NonNull
  public final TextView contentFailedTV;

  @NonNull
  public final LinearLayout contentSuccessLL;

  @NonNull
  public final TextView decoTV;

  @NonNull
  public final TextView detailTV;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView nicknameTV;

  /**
   * The app's SexView widget; like avatarIV, the layout must declare this exact class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final SexView sexView;

  @NonNull
  public final TextView thanksTV;

  /**
   * Only bind calls this, and only after all thirteen lookups found a view, so no field is ever
   * null.
   */
  private DialogReceiveRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarIV, @NonNull ImageView closeIV,
      @NonNull ImageView coinsLogoIV, @NonNull TextView coinsTV,
      @NonNull LinearLayout contentFailedLL, @NonNull TextView contentFailedTV,
      @NonNull LinearLayout contentSuccessLL, @NonNull TextView decoTV,
      @NonNull TextView detailTV, @NonNull LinearLayout mainLayout,
      @NonNull TextView nicknameTV, @NonNull SexView sexView, @NonNull TextView thanksTV) {
    this.rootView = rootView;
    this.avatarIV = avatarIV;
    this.closeIV = closeIV;
    this.coinsLogoIV = coinsLogoIV;
    this.coinsTV = coinsTV;
    this.contentFailedLL = contentFailedLL;
    this.contentFailedTV = contentFailedTV;
    this.contentSuccessLL = contentSuccessLL;
    this.decoTV = decoTV;
    this.detailTV = detailTV;
    this.mainLayout = mainLayout;
    this.nicknameTV = nicknameTV;
    this.sexView = sexView;
    this.thanksTV = thanksTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogReceiveRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root takes no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static DialogReceiveRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root itself; a non-null parent
    // only supplies layout params until it is attached below.
    View root = inflater.inflate(R.layout.dialog_receive_red_packet, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in declaration order inside a labeled block, recording each ID before its
   * lookup so a break reports the first one missing. Example: avatarIV through contentFailedTV are
   * found but contentSuccessLL is not; id holds R.id.contentSuccessLL at the break, and decoTV
   * onward are never looked up.
   */
  public static DialogReceiveRedPacketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatarIV;
      // A view found under avatarIV that is not a CircleImageView makes this cast throw
      // ClassCastException instead of reaching the missing-view path.
      CircleImageView avatarIV = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.avatarIV);
      if (avatarIV == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.closeIV);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.coinsLogoIV;
      ImageView coinsLogoIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.coinsLogoIV);
      if (coinsLogoIV == null) {
        break missingId;
      }

      id = R.id.coinsTV;
      TextView coinsTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.coinsTV);
      if (coinsTV == null) {
        break missingId;
      }

      id = R.id.contentFailedLL;
      LinearLayout contentFailedLL = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.contentFailedLL);
      if (contentFailedLL == null) {
        break missingId;
      }

      id = R.id.contentFailedTV;
      TextView contentFailedTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.contentFailedTV);
      if (contentFailedTV == null) {
        break missingId;
      }

      id = R.id.contentSuccessLL;
      LinearLayout contentSuccessLL = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.contentSuccessLL);
      if (contentSuccessLL == null) {
        break missingId;
      }

      id = R.id.decoTV;
      TextView decoTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.decoTV);
      if (decoTV == null) {
        break missingId;
      }

      id = R.id.detailTV;
      TextView detailTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.detailTV);
      if (detailTV == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mainLayout);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nicknameTV;
      TextView nicknameTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.nicknameTV);
      if (nicknameTV == null) {
        break missingId;
      }

      id = R.id.sexView;
      // The cast requires the layout to use the app's SexView class here; a plain View under this
      // ID would throw ClassCastException.
      SexView sexView = (SexView) ViewBindings.findChildViewById(rootView, R.id.sexView);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.thanksTV;
      TextView thanksTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.thanksTV);
      if (thanksTV == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root must be a ConstraintLayout for
      // this cast to pass.
      return new DialogReceiveRedPacketBinding((ConstraintLayout) rootView, avatarIV, closeIV,
          coinsLogoIV, coinsTV, contentFailedLL, contentFailedTV, contentSuccessLL, decoTV,
          detailTV, mainLayout, nicknameTV, sexView, thanksTV);
    }
    // getResourceName maps the failing numeric ID to its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally, in which case bind and both inflate
    // overloads return null.
    return null;
  }
}

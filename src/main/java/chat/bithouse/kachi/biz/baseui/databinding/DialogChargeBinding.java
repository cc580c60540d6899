/*
 * Gives typed access to twenty-one child views of the dialog_charge layout plus its
 * ConstraintLayout root. Both inflate overloads inflate the layout detached, attach it to parent
 * only on request and pass the root to bind, which can also be called on a root inflated
 * elsewhere. bind resolves the children in field order, casting each to its declared type, and
 * gives up at the first id it cannot find, so an instance exists only when all twenty-one were
 * found. The fields are final and the binding sets nothing on the views, so all state lives in the
 * views themselves.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import unnamed.ThrowHelperAdapter;

public final class DialogChargeBinding implements ViewBinding {
  /**
   * The root of dialog_charge; getRoot returns it, and bind obtains it by casting the view it is
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarBgIV;

  @NonNull
  public final View avatarBorderView;

  /**
   * Typed as the project's RoundRectImageView, so the view with id avatarIV must be that class or
   * a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final RoundRectImageView avatarIV;

  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final TextView chargeTV;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final TextView coinsTV;

  @NonNull
  public final ImageView commonIconIV;

  @NonNull
  public final ConstraintLayout commonLayout;

  @NonNull
  public final ImageView commonTipsArrowIV;

  @NonNull
  public final TextView commonTipsTV;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView gameArrowIV;

  /**
   * A ConstraintLayout Group is a helper that references other views by id, and a change to its
   * visibility is applied to each referenced view; it draws no content of its own.
   */
  @NonNull
  public final Group gameLayout;

  @NonNull
  public final ImageView gameLogoIV;

  @NonNull
  public final TextView gameTipsTV;

  @NonNull
  public final FrameLayout guideLayout;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Only the RecyclerView is held; the binding attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final ImageView tipsArrowIV;

  @NonNull
  public final TextView tipsTV;

  /**
   * Takes every view already resolved by bind and only stores it; the constructor is private, so
   * bind is the only way to create an instance.
   */
  private DialogChargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarBgIV,
      @NonNull View avatarBorderView, @NonNull RoundRectImageView avatarIV,
      @NonNull ConstraintLayout avatarLayout, @NonNull TextView chargeTV,
      @NonNull ImageView closeIV, @NonNull TextView coinsTV, @NonNull ImageView commonIconIV,
      @NonNull ConstraintLayout commonLayout, @NonNull ImageView commonTipsArrowIV,
      @NonNull TextView commonTipsTV, @NonNull FrameLayout container,
      @NonNull ImageView gameArrowIV, @NonNull Group gameLayout, @NonNull ImageView gameLogoIV,
      @NonNull TextView gameTipsTV, @NonNull FrameLayout guideLayout,
      @NonNull LinearLayout llContent, @NonNull RecyclerView mList, @NonNull ImageView tipsArrowIV,
      @NonNull TextView tipsTV) {
    this.rootView = rootView;
    this.avatarBgIV = avatarBgIV;
    this.avatarBorderView = avatarBorderView;
    this.avatarIV = avatarIV;
    this.avatarLayout = avatarLayout;
    this.chargeTV = chargeTV;
    this.closeIV = closeIV;
    this.coinsTV = coinsTV;
    this.commonIconIV = commonIconIV;
    this.commonLayout = commonLayout;
    this.commonTipsArrowIV = commonTipsArrowIV;
    this.commonTipsTV = commonTipsTV;
    this.container = container;
    this.gameArrowIV = gameArrowIV;
    this.gameLayout = gameLayout;
    this.gameLogoIV = gameLogoIV;
    this.gameTipsTV = gameTipsTV;
    this.guideLayout = guideLayout;
    this.llContent = llContent;
    this.mList = mList;
    this.tipsArrowIV = tipsArrowIV;
    this.tipsTV = tipsTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so the returned root is
    // always the layout's own root; a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeBinding bind(@NonNull View rootView) {
    // Overwritten before each of the twenty-one lookups so that on failure it holds the id that
    // broke out of the block; with everything up to coinsTV found and commonIconIV absent, the
    // message names commonIconIV.
    int id;
    missingId: {
      id = R.id.avatarBgIV;
      ImageView avatarBgIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.avatarBgIV);
      if (avatarBgIV == null) {
        break missingId;
      }

      id = R.id.avatarBorderView;
      // A plain View lookup: any class with this id passes, unlike the cast lookups around it.
      View avatarBorderView = ViewBindings.findChildViewById(rootView, R.id.avatarBorderView);
      if (avatarBorderView == null) {
        break missingId;
      }

      id = R.id.avatarIV;
      RoundRectImageView avatarIV = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.avatarIV);
      if (avatarIV == null) {
        break missingId;
      }

      id = R.id.avatarLayout;
      ConstraintLayout avatarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.avatarLayout);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.chargeTV;
      TextView chargeTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.chargeTV);
      if (chargeTV == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.closeIV);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.coinsTV;
      TextView coinsTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.coinsTV);
      if (coinsTV == null) {
        break missingId;
      }

      id = R.id.commonIconIV;
      ImageView commonIconIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.commonIconIV);
      if (commonIconIV == null) {
        break missingId;
      }

      id = R.id.commonLayout;
      ConstraintLayout commonLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.commonLayout);
      if (commonLayout == null) {
        break missingId;
      }

      id = R.id.commonTipsArrowIV;
      ImageView commonTipsArrowIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.commonTipsArrowIV);
      if (commonTipsArrowIV == null) {
        break missingId;
      }

      id = R.id.commonTipsTV;
      TextView commonTipsTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.commonTipsTV);
      if (commonTipsTV == null) {
        break missingId;
      }

      // The container id is looked up like the others, and the FrameLayout cast means the layout
      // must use FrameLayout or a subclass for it.
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.gameArrowIV;
      ImageView gameArrowIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.gameArrowIV);
      if (gameArrowIV == null) {
        break missingId;
      }

      id = R.id.gameLayout;
      // The Group is found by id like an ordinary child, and the cast fails if that id belongs to
      // another view type.
      Group gameLayout = (Group) ViewBindings.findChildViewById(rootView, R.id.gameLayout);
      if (gameLayout == null) {
        break missingId;
      }

      id = R.id.gameLogoIV;
      ImageView gameLogoIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.gameLogoIV);
      if (gameLogoIV == null) {
        break missingId;
      }

      id = R.id.gameTipsTV;
      TextView gameTipsTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.gameTipsTV);
      if (gameTipsTV == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      FrameLayout guideLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.guideLayout);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.mList);
      if (mList == null) {
        break missingId;
      }

      id = R.id.tipsArrowIV;
      ImageView tipsArrowIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tipsArrowIV);
      if (tipsArrowIV == null) {
        break missingId;
      }

      id = R.id.tipsTV;
      TextView tipsTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.tipsTV);
      if (tipsTV == null) {
        break missingId;
      }

      // The arguments follow the constructor order, which matches the lookup order above; the cast
      // of rootView requires a ConstraintLayout root.
      return new DialogChargeBinding((ConstraintLayout) rootView, avatarBgIV, avatarBorderView,
          avatarIV, avatarLayout, chargeTV, closeIV, coinsTV, commonIconIV, commonLayout,
          commonTipsArrowIV, commonTipsTV, container, gameArrowIV, gameLayout, gameLogoIV,
          gameTipsTV, guideLayout, llContent, mList, tipsArrowIV, tipsTV);
    }
    // Reached only by a break out of missingId; the fixed prefix is joined with the full resource
    // name of id as given by rootView's resources.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Only reached if the helper call above returns normally.
    return null;
  }
}

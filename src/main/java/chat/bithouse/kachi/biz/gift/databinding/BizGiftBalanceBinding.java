package chat.bithouse.kachi.biz.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

/**
 * A view binding class for the biz_gift_balance.xml layout file.
 *
 * @see ViewBinding
 */
public final class BizGiftBalanceBinding implements ViewBinding {
  /** Root view of the layout. */
  @NonNull
  private final ConstraintLayout rootView;

  /** Container for gift balance information. */
  @NonNull
  public final ConstraintLayout giftBalanceContainer;

  /** Image icon for balance right arrow. */
  @NonNull
  public final ImageView imgBalanceRightArrow;

  /** Text view for balance amount. */
  @NonNull
  public final TextView tvBalance;

  /** Dot indicator next to the balance. */
  @NonNull
  public final ImageView vBalanceDot;

  /** Returns the root view of this binding class. */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  /** Creates a new instance of BizGiftBalanceBinding. */
  public static BizGiftBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  private BizGiftBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout giftBalanceContainer, @NonNull ImageView imgBalanceRightArrow,
      @NonNull TextView tvBalance, @NonNull ImageView vBalanceDot) {
    this.rootView = rootView;
    this.giftBalanceContainer = giftBalanceContainer;
    this.imgBalanceRightArrow = imgBalanceRightArrow;
    this.tvBalance = tvBalance;
    this.vBalanceDot = vBalanceDot;
  }

  /** Binds views from the root view. */
  public static BizGiftBalanceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the null test, so a break leaves id naming the first
    // view not found. Views after it are not checked.
    missingId: {
      id = R.id.gift_balance_container;
      ConstraintLayout giftBalanceContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftBalanceContainer == null) {
        break missingId;
      }

      id = R.id.img_balance_right_arrow;
      ImageView imgBalanceRightArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBalanceRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.v_balance_dot;
      ImageView vBalanceDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vBalanceDot == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException here,
      // even after every child was found.
      return new BizGiftBalanceBinding((ConstraintLayout) rootView, giftBalanceContainer, imgBalanceRightArrow,
          tvBalance, vBalanceDot);
    }
    // The message uses the resource name of the missing ID, in the form package:id/entry, for
    // example ending in id/tv_balance.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }

  /**
   * Creates and inflates a new instance of BizGiftBalanceBinding.
   *
   * @param inflater The LayoutInflater to use
   * @param parent The parent view group
   * @param attachToParent Whether to attach the inflated view to the parent
   * @return A new instance of BizGiftBalanceBinding
   */
  @NonNull
  public static BizGiftBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns this layout's root, which bind needs,
    // rather than parent. parent only supplies layout params.
    View root = inflater.inflate(R.layout.biz_gift_balance, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException. The view is
    // attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

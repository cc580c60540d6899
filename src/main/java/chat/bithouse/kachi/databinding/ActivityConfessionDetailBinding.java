/*
 * Gives typed access to the views of the confession detail layout. inflate builds the tree from
 * R.layout.activity_confession_detail and passes its root to bind, which looks up thirty child
 * views by id and hands them, with the root, to the private constructor. Every reference is final
 * and set once, so a binding reflects one inflated tree and holds no other state. bind stops at
 * the first id it cannot find and reports that id by name rather than building a partial binding.
 * Callers use getRoot for the whole layout and the public fields for single views.
 */
package chat.bithouse.kachi.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import unnamed.ThrowHelperAdapter;

/** The ViewBinding for activity_confession_detail.xml. */
public final class ActivityConfessionDetailBinding implements ViewBinding {
  /**
   * Root passed to bind, narrowed to ConstraintLayout by the cast in bind; getRoot is its only
   * reader in this class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /** The {@code agreeDesc} view of the layout. */
  @NonNull
  public final LinearLayout agreeDesc;

  /** The {@code agreeMaleTV} view of the layout. */
  @NonNull
  public final TextView agreeMaleTV;

  /** The {@code agreeTV} view of the layout. */
  @NonNull
  public final TextView agreeTV;

  /** The {@code contentFL} view of the layout. */
  @NonNull
  public final FrameLayout contentFL;

  /** The {@code contentTV} view of the layout. */
  @NonNull
  public final TextView contentTV;

  /** The {@code funLayout} view of the layout. */
  @NonNull
  public final ConstraintLayout funLayout;

  /** The {@code funLayoutBgIV} view of the layout. */
  @NonNull
  public final ImageView funLayoutBgIV;

  /** The {@code funMaleLayout} view of the layout. */
  @NonNull
  public final ConstraintLayout funMaleLayout;

  /** The {@code giftBgIV} view of the layout. */
  @NonNull
  public final ImageView giftBgIV;

  /** The {@code giftIV} view of the layout. */
  @NonNull
  public final ImageView giftIV;

  /** The {@code giftNameTV} view of the layout. */
  @NonNull
  public final TextView giftNameTV;

  /** The {@code giftValueLL} view of the layout. */
  @NonNull
  public final LinearLayout giftValueLL;

  /** The {@code giftValueTV} view of the layout. */
  @NonNull
  public final TextView giftValueTV;

  /** The {@code labelLL} view of the layout. */
  @NonNull
  public final LinearLayout labelLL;

  /** The {@code labelTV} view of the layout. */
  @NonNull
  public final GradientTextView labelTV;

  /** The {@code maleTipsTV} view of the layout. */
  @NonNull
  public final TextView maleTipsTV;

  /** The {@code rejectDesc} view of the layout. */
  @NonNull
  public final TextView rejectDesc;

  /** The {@code rejectMaleTV} view of the layout. */
  @NonNull
  public final TextView rejectMaleTV;

  /** The {@code rejectTV} view of the layout. */
  @NonNull
  public final TextView rejectTV;

  /** The {@code rewardDiamondTV} view of the layout. */
  @NonNull
  public final TextView rewardDiamondTV;

  /** The {@code statusAgree} view of the layout. */
  @NonNull
  public final LinearLayout statusAgree;

  /** The {@code statusDisBand} view of the layout. */
  @NonNull
  public final LinearLayout statusDisBand;

  /** The {@code statusReject} view of the layout. */
  @NonNull
  public final LinearLayout statusReject;

  /** The {@code statusRejectMyTV} view of the layout. */
  @NonNull
  public final TextView statusRejectMyTV;

  /** The {@code statusRejectReturnCoinsTV} view of the layout. */
  @NonNull
  public final TextView statusRejectReturnCoinsTV;

  /** The {@code statusRejectTaTV} view of the layout. */
  @NonNull
  public final TextView statusRejectTaTV;

  /** The {@code statusTimeout} view of the layout. */
  @NonNull
  public final TextView statusTimeout;

  /** The {@code statusWaiting} view of the layout. */
  @NonNull
  public final TextView statusWaiting;

  /** The {@code top_bar} view of the layout. */
  @NonNull
  public final TopBarView topBar;

  /** The {@code topBgIV} view of the layout. */
  @NonNull
  public final ImageView topBgIV;

  /**
   * Private, so instances come only from bind, which has already null-checked every child
   * argument; the constructor stores them without further checks.
   */
  private ActivityConfessionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout agreeDesc, @NonNull TextView agreeMaleTV, @NonNull TextView agreeTV,
      @NonNull FrameLayout contentFL, @NonNull TextView contentTV,
      @NonNull ConstraintLayout funLayout, @NonNull ImageView funLayoutBgIV,
      @NonNull ConstraintLayout funMaleLayout, @NonNull ImageView giftBgIV,
      @NonNull ImageView giftIV, @NonNull TextView giftNameTV, @NonNull LinearLayout giftValueLL,
      @NonNull TextView giftValueTV, @NonNull LinearLayout labelLL,
      @NonNull GradientTextView labelTV, @NonNull TextView maleTipsTV,
      @NonNull TextView rejectDesc, @NonNull TextView rejectMaleTV, @NonNull TextView rejectTV,
      @NonNull TextView rewardDiamondTV, @NonNull LinearLayout statusAgree,
      @NonNull LinearLayout statusDisBand, @NonNull LinearLayout statusReject,
      @NonNull TextView statusRejectMyTV, @NonNull TextView statusRejectReturnCoinsTV,
      @NonNull TextView statusRejectTaTV, @NonNull TextView statusTimeout,
      @NonNull TextView statusWaiting, @NonNull TopBarView topBar, @NonNull ImageView topBgIV) {
    this.rootView = rootView;
    this.agreeDesc = agreeDesc;
    this.agreeMaleTV = agreeMaleTV;
    this.agreeTV = agreeTV;
    this.contentFL = contentFL;
    this.contentTV = contentTV;
    this.funLayout = funLayout;
    this.funLayoutBgIV = funLayoutBgIV;
    this.funMaleLayout = funMaleLayout;
    this.giftBgIV = giftBgIV;
    this.giftIV = giftIV;
    this.giftNameTV = giftNameTV;
    this.giftValueLL = giftValueLL;
    this.giftValueTV = giftValueTV;
    this.labelLL = labelLL;
    this.labelTV = labelTV;
    this.maleTipsTV = maleTipsTV;
    this.rejectDesc = rejectDesc;
    this.rejectMaleTV = rejectMaleTV;
    this.rejectTV = rejectTV;
    this.rewardDiamondTV = rewardDiamondTV;
    this.statusAgree = statusAgree;
    this.statusDisBand = statusDisBand;
    this.statusReject = statusReject;
    this.statusRejectMyTV = statusRejectMyTV;
    this.statusRejectReturnCoinsTV = statusRejectReturnCoinsTV;
    this.statusRejectTaTV = statusRejectTaTV;
    this.statusTimeout = statusTimeout;
    this.statusWaiting = statusWaiting;
    this.topBar = topBar;
    this.topBgIV = topBgIV;
  }

  /**
   * Returns the view bind was given, the ancestor of every view held in the public fields; the
   * return type narrows View to ConstraintLayout, which a Java override is allowed to do.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates ActivityConfessionDetailBinding in the current {@link Context}. */
  public static ActivityConfessionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so the layout_
    // attributes on the layout's root element are not applied until the root is added to some
    // parent.
    return inflate(inflater, null, false);
  }

  /** Inflates ActivityConfessionDetailBinding as a child of {@code parent}. */
  public static ActivityConfessionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. With a parent, the inflater still
    // builds layout params from it, but it returns the new root instead of the parent, and bind
    // needs the new root. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_confession_detail, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding from root rather than from parent keeps the lookups inside this layout's tree.
    return bind(root);
  }

  /** Binds the ActivityConfessionDetailBinding from an existing layout {@code rootView}. */
  public static ActivityConfessionDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup breaks out of the block, it still holds the id
    // that failed.
    int id;
    // Labeled block: a break jumps past the constructor call straight to the error path and skips
    // every later lookup. The label shares its name with the String declared after the block,
    // which Java allows because labels and variables live in separate namespaces.
    missingId:
    {
      // Lookups run in field order and the first absent id wins. With agreeDesc present and
      // agreeMaleTV absent, id ends as R.id.agreeMaleTV, and that is the only name reported even
      // if later ids are also absent.
      id = R.id.agreeDesc;
      // If a view with this id exists but is not a LinearLayout, the cast throws
      // ClassCastException before the null check, not the missing-view error.
      LinearLayout agreeDesc = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (agreeDesc == null) {
        break missingId;
      }

      id = R.id.agreeMaleTV;
      TextView agreeMaleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agreeMaleTV == null) {
        break missingId;
      }

      id = R.id.agreeTV;
      TextView agreeTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agreeTV == null) {
        break missingId;
      }

      id = R.id.contentFL;
      FrameLayout contentFL = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFL == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.funLayout;
      ConstraintLayout funLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (funLayout == null) {
        break missingId;
      }

      id = R.id.funLayoutBgIV;
      ImageView funLayoutBgIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (funLayoutBgIV == null) {
        break missingId;
      }

      id = R.id.funMaleLayout;
      ConstraintLayout funMaleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (funMaleLayout == null) {
        break missingId;
      }

      id = R.id.giftBgIV;
      ImageView giftBgIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftBgIV == null) {
        break missingId;
      }

      id = R.id.giftIV;
      ImageView giftIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftIV == null) {
        break missingId;
      }

      id = R.id.giftNameTV;
      TextView giftNameTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftNameTV == null) {
        break missingId;
      }

      id = R.id.giftValueLL;
      LinearLayout giftValueLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftValueLL == null) {
        break missingId;
      }

      id = R.id.giftValueTV;
      TextView giftValueTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftValueTV == null) {
        break missingId;
      }

      id = R.id.labelLL;
      LinearLayout labelLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (labelLL == null) {
        break missingId;
      }

      id = R.id.labelTV;
      // GradientTextView is cast like the platform types, so a view with this id of any other
      // class fails the cast rather than the null check.
      GradientTextView labelTV = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTV == null) {
        break missingId;
      }

      id = R.id.maleTipsTV;
      TextView maleTipsTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maleTipsTV == null) {
        break missingId;
      }

      id = R.id.rejectDesc;
      TextView rejectDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rejectDesc == null) {
        break missingId;
      }

      id = R.id.rejectMaleTV;
      TextView rejectMaleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rejectMaleTV == null) {
        break missingId;
      }

      id = R.id.rejectTV;
      TextView rejectTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rejectTV == null) {
        break missingId;
      }

      id = R.id.rewardDiamondTV;
      TextView rewardDiamondTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardDiamondTV == null) {
        break missingId;
      }

      id = R.id.statusAgree;
      LinearLayout statusAgree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusAgree == null) {
        break missingId;
      }

      id = R.id.statusDisBand;
      LinearLayout statusDisBand = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusDisBand == null) {
        break missingId;
      }

      id = R.id.statusReject;
      LinearLayout statusReject = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusReject == null) {
        break missingId;
      }

      id = R.id.statusRejectMyTV;
      TextView statusRejectMyTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusRejectMyTV == null) {
        break missingId;
      }

      id = R.id.statusRejectReturnCoinsTV;
      TextView statusRejectReturnCoinsTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusRejectReturnCoinsTV == null) {
        break missingId;
      }

      id = R.id.statusRejectTaTV;
      TextView statusRejectTaTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusRejectTaTV == null) {
        break missingId;
      }

      id = R.id.statusTimeout;
      TextView statusTimeout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusTimeout == null) {
        break missingId;
      }

      id = R.id.statusWaiting;
      TextView statusWaiting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusWaiting == null) {
        break missingId;
      }

      // The layout id is top_bar while the field is topBar; the R.id constant keeps the layout's
      // underscore name.
      id = R.id.top_bar;
      TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topBgIV;
      ImageView topBgIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topBgIV == null) {
        break missingId;
      }

      // Reached only when all thirty lookups found a view. The cast of rootView needs the root
      // itself to be a ConstraintLayout; any other root type fails here with ClassCastException
      // even though every child was found.
      return new ActivityConfessionDetailBinding((ConstraintLayout) rootView, agreeDesc, agreeMaleTV,
          agreeTV, contentFL, contentTV, funLayout, funLayoutBgIV, funMaleLayout, giftBgIV, giftIV,
          giftNameTV, giftValueLL, giftValueTV, labelLL, labelTV, maleTipsTV, rejectDesc,
          rejectMaleTV, rejectTV, rewardDiamondTV, statusAgree, statusDisBand, statusReject,
          statusRejectMyTV, statusRejectReturnCoinsTV, statusRejectTaTV, statusTimeout, statusWaiting,
          topBar, topBgIV);
    }
    // getResourceName returns the full name in the form package:id/entry, so a missing agreeTV
    // produces a message ending in :id/agreeTV instead of a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built with concat and passed to ThrowHelperAdapter.throwNullPointer; no
    // binding is created on this path.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Null is returned only if the helper call above returns normally, and callers then get no
    // binding.
    return null;
  }
}

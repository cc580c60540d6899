/*
 * Binds the anchors layout, which is inflated directly into a given parent, and exposes the
 * select-all icon, text and view, the anchor list and the gift-for label. Unlike the other
 * bindings, the root it holds is the parent itself, typed as View. Only the two-argument inflate
 * exists, and it always attaches.
 */
package chat.bithouse.kachi.biz.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizGiftAnchorsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivSelectAll;

  @NonNull
  public final RecyclerView rvAnchors;

  @NonNull
  public final AppCompatTextView tvGiftFor;

  @NonNull
  public final AppCompatTextView tvSelectAll;

  @NonNull
  public final View vSelectAll;

  private BizGiftAnchorsBinding(@NonNull View rootView, @NonNull AppCompatImageView ivSelectAll,
      @NonNull RecyclerView rvAnchors, @NonNull AppCompatTextView tvGiftFor,
      @NonNull AppCompatTextView tvSelectAll, @NonNull View vSelectAll) {
    this.rootView = rootView;
    this.ivSelectAll = ivSelectAll;
    this.rvAnchors = rvAnchors;
    this.tvGiftFor = tvGiftFor;
    this.tvSelectAll = tvSelectAll;
    this.vSelectAll = vSelectAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BizGiftAnchorsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is reported through ThrowHelperAdapter despite the annotation, since this
    // inflate always attaches into the parent.
    if (parent == null) {
      ThrowHelperAdapter.throwNullPointer("parent");
      return null;
    }
    // Inflates with attach on, then binds the parent. The lookups therefore run over the parent's
    // children, including any views it already held.
    inflater.inflate(R.layout.biz_gift_anchors, parent);
    return bind(parent);
  }

  @NonNull
  public static BizGiftAnchorsBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in the order of the fields. The first one that returns null breaks out with
    // id naming it.
    missingId: {
      id = R.id.iv_select_all;
      AppCompatImageView ivSelectAll = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.rv_anchors;
      RecyclerView rvAnchors = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAnchors == null) {
        break missingId;
      }

      id = R.id.tv_gift_for;
      AppCompatTextView tvGiftFor = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftFor == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      AppCompatTextView tvSelectAll = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.v_select_all;
      View vSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (vSelectAll == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new BizGiftAnchorsBinding(rootView, ivSelectAll, rvAnchors, tvGiftFor, tvSelectAll,
          vSelectAll);
    }
    // The message carries the missing view's resource name and is passed to throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

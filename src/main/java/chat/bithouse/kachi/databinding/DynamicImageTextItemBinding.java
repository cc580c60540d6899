/*
 * Gives typed access to the views of the dynamic_image_text_item layout: a CardView root and six
 * required children, among them a DynamicHeaderView, a DynamicFooterView, a RecyclerView and a
 * RichTextView. inflate creates the tree and passes it to bind. bind looks the children up by id
 * in a fixed order and builds the binding only when all six exist; otherwise it reports the first
 * absent id.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.dynamic.view.DynamicFooterView;
import chat.bithouse.kachi.dynamic.view.DynamicHeaderView;

import com.shuyu.textutillib.RichTextView;

import unnamed.ThrowHelperAdapter;

public final class DynamicImageTextItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as a plain View, so bind accepts any view class that carries this id.
   */
  @NonNull
  public final View contentMask;

  @NonNull
  public final DynamicFooterView dynamicFooter;

  @NonNull
  public final DynamicHeaderView dynamicHeader;

  /**
   * The binding holds only the RecyclerView; it sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvDynamicImages;

  @NonNull
  public final TextView tvContentCollapse;

  @NonNull
  public final RichTextView tvDynamicContent;

  private DynamicImageTextItemBinding(@NonNull CardView rootView, @NonNull View contentMask,
      @NonNull DynamicFooterView dynamicFooter, @NonNull DynamicHeaderView dynamicHeader,
      @NonNull RecyclerView rvDynamicImages, @NonNull TextView tvContentCollapse,
      @NonNull RichTextView tvDynamicContent) {
    this.rootView = rootView;
    this.contentMask = contentMask;
    this.dynamicFooter = dynamicFooter;
    this.dynamicHeader = dynamicHeader;
    this.rvDynamicImages = rvDynamicImages;
    this.tvContentCollapse = tvContentCollapse;
    this.tvDynamicContent = tvDynamicContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no parent layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this returns the layout root, not parent. Attaching waits for
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dynamic_image_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicImageTextItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.contentMask;
      View contentMask = ViewBindings.findChildViewById(rootView, R.id.contentMask);
      if (contentMask == null) {
        break missingId;
      }

      id = R.id.dynamic_footer;
      // findChildViewById searches the subtree under rootView; a match of another class fails this
      // cast with ClassCastException.
      DynamicFooterView dynamicFooter = (DynamicFooterView) ViewBindings.findChildViewById(rootView, R.id.dynamic_footer);
      if (dynamicFooter == null) {
        break missingId;
      }

      id = R.id.dynamic_header;
      DynamicHeaderView dynamicHeader = (DynamicHeaderView) ViewBindings.findChildViewById(rootView, R.id.dynamic_header);
      if (dynamicHeader == null) {
        break missingId;
      }

      id = R.id.rv_dynamic_images;
      RecyclerView rvDynamicImages = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_dynamic_images);
      if (rvDynamicImages == null) {
        break missingId;
      }

      id = R.id.tv_content_collapse;
      TextView tvContentCollapse = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content_collapse);
      if (tvContentCollapse == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_content;
      // The view under this id must be a RichTextView or a subclass; a plain TextView fails the
      // cast.
      RichTextView tvDynamicContent = (RichTextView) ViewBindings.findChildViewById(rootView, R.id.tv_dynamic_content);
      if (tvDynamicContent == null) {
        break missingId;
      }

      // The root is cast to CardView only after all six lookups succeed, so a wrong root type
      // surfaces only when every child is present.
      return new DynamicImageTextItemBinding((CardView) rootView, contentMask, dynamicFooter,
          dynamicHeader, rvDynamicImages, tvContentCollapse, tvDynamicContent);
    }
    // If both contentMask and tv_dynamic_content are missing, contentMask is checked first, so
    // only its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Java needs a return here, since the helper call above is not a throw statement.
    return null;
  }
}

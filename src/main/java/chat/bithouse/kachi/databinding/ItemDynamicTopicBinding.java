/*
 * Gives typed access to the single tv_content TextView of the item_dynamic_topic layout. inflate
 * delegates to bind, which builds the binding only if tv_content is found under the root. A
 * missing view is reported by its resource name through ThrowHelperAdapter.
 */
package chat.bithouse.kachi.databinding;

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

import unnamed.ThrowHelperAdapter;

public final class ItemDynamicTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  private ItemDynamicTopicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item itself; the parent only lends layout
    // params, and addView attaches the item when asked.
    View root = inflater.inflate(R.layout.item_dynamic_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicTopicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; `id` keeps the one found missing.
    int id;
    missingId: {
      id = R.id.tv_content;
      // Any TextView subclass passes this cast; a view of another type with this ID throws
      // ClassCastException.
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even though tv_content was found.
      return new ItemDynamicTopicBinding((ConstraintLayout) rootView, tvContent);
    }
    // With only one lookup, id can only be R.id.tv_content at this point.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

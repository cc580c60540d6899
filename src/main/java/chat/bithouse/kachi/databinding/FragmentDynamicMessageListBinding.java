/*
 * Gives typed access to the fragment_dynamic_message_list layout: a ConstraintLayout root that
 * holds a SmartRefreshLayout and a RecyclerView. inflate creates the tree and passes it to bind.
 * bind casts the root and looks up both children, building the binding only if both exist.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ThrowHelperAdapter;

public final class FragmentDynamicMessageListBinding implements ViewBinding {
  /**
   * Same instance as container; exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SmartRefreshLayout pullrefresh;

  @NonNull
  public final RecyclerView rvDynamicMessage;

  /**
   * Only called by bind once both children are non-null.
   */
  private FragmentDynamicMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull SmartRefreshLayout pullrefresh,
      @NonNull RecyclerView rvDynamicMessage) {
    this.rootView = rootView;
    this.container = container;
    this.pullrefresh = pullrefresh;
    this.rvDynamicMessage = rvDynamicMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only; it must be non-null if attachToParent is true, because
   * addView is called on it.
   */
  @NonNull
  public static FragmentDynamicMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dynamic_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicMessageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast instead of looked up, so the root must be a ConstraintLayout or ClassCastException is
      // thrown.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.pullrefresh;
      // If pullrefresh is absent, the block exits with id equal to R.id.pullrefresh and
      // rv_dynamic_message is never searched.
      SmartRefreshLayout pullrefresh = ViewBindings.findChildViewById(rootView, R.id.pullrefresh);
      if (pullrefresh == null) {
        break missingId;
      }

      id = R.id.rv_dynamic_message;
      RecyclerView rvDynamicMessage = ViewBindings.findChildViewById(rootView, R.id.rv_dynamic_message);
      if (rvDynamicMessage == null) {
        break missingId;
      }

      return new FragmentDynamicMessageListBinding((ConstraintLayout) rootView, container,
          pullrefresh, rvDynamicMessage);
    }
    // Uses the resource name of the last id tried, which is the missing one, in the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

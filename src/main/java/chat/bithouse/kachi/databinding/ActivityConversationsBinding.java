/*
 * Binds the four children of the conversations layout (container, back image, top bar and title)
 * to typed fields. inflate builds the tree, bind finds each id under the root, and the first id
 * not found is reported by its resource name instead of producing a binding.
 */
package chat.bithouse.kachi.databinding;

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

/** The ViewBinding for activity_conversations.xml. */
public final class ActivityConversationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The {@code container} view of the layout. */
  @NonNull
  public final ConstraintLayout container;

  /** The {@code img_topbar_back} view of the layout. */
  @NonNull
  public final ImageView imgTopbarBack;

  /** The {@code top_bar} view of the layout. */
  @NonNull
  public final ConstraintLayout topBar;

  /** The {@code tv_topbar_title} view of the layout. */
  @NonNull
  public final TextView tvTopbarTitle;

  private ActivityConversationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgTopbarBack,
      @NonNull ConstraintLayout topBar, @NonNull TextView tvTopbarTitle) {
    this.rootView = rootView;
    this.container = container;
    this.imgTopbarBack = imgTopbarBack;
    this.topBar = topBar;
    this.tvTopbarTitle = tvTopbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates ActivityConversationsBinding in the current {@link Context}. */
  public static ActivityConversationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates ActivityConversationsBinding as a child of {@code parent}. */
  public static ActivityConversationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent but not attached, so the parent supplies layout params while bind
    // still receives this layout's own root.
    View root = inflater.inflate(R.layout.activity_conversations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the ActivityConversationsBinding from an existing layout {@code rootView}. */
  public static ActivityConversationsBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_topbar_back;
      ImageView imgTopbarBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTopbarBack == null) {
        break missingId;
      }

      // Here top_bar is cast to ConstraintLayout, while the confession detail and create room
      // bindings cast the same id to TopBarView. Each layout decides the type, so a shared id does
      // not mean a shared class.
      id = R.id.top_bar;
      ConstraintLayout topBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_topbar_title;
      TextView tvTopbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopbarTitle == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; even with all four children present, any other root type
      // fails this cast with ClassCastException.
      return new ActivityConversationsBinding((ConstraintLayout) rootView, container, imgTopbarBack,
          topBar, tvTopbarTitle);
    }
    // tv_topbar_title is looked up last, so it is reported only after the three earlier ids were
    // all found.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

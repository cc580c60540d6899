/*
 * Holds typed references to the four views of the dialog_room_hot_detail layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the inflate overloads or pass an
 * already inflated root to bind, and both paths end in bind. bind looks up each child by id in a
 * fixed order and calls the private constructor only after all four are found. If any required
 * child is absent, bind stops at the first missing one and reports its resource name instead of
 * producing a binding.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;

import unnamed.ThrowHelperAdapter;

public final class DialogRoomHotDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final ImageView emptyIV;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final TopBarView topBar;

  private DialogRoomHotDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIV,
      @NonNull ImageView emptyIV, @NonNull RecyclerView mList, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.emptyIV = emptyIV;
    this.mList = mList;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomHotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomHotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching forced off, so parent only supplies layout params; attaching is done
    // by hand below, which means a true flag with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.dialog_room_hot_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomHotDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a break jumps out of this block id still names the view
    // that was not found; for example, if closeIV exists but emptyIV does not, the message names
    // emptyIV.
    missingId: {
      id = R.id.closeIV;
      ImageView closeIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.emptyIV;
      ImageView emptyIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyIV == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is handed a root view
      // of another type.
      return new DialogRoomHotDetailBinding((LinearLayout) rootView, closeIV, emptyIV, mList,
          topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

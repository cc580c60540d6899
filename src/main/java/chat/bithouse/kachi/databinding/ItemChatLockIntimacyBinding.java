/*
 * Binds the intimacy-lock item, item_chat_lock_intimacy, to its ConstraintLayout root, a count
 * text view and a background view. bind looks up the two children by id and reuses the root as
 * container. inflate creates the view and delegates to bind.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemChatLockIntimacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView tvIntimacyCount;

  @NonNull
  public final View vBg;

  private ItemChatLockIntimacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView tvIntimacyCount,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.container = container;
    this.tvIntimacyCount = tvIntimacyCount;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemChatLockIntimacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChatLockIntimacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_lock_intimacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChatLockIntimacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container step needs no id and cannot fail, so id is first assigned at the
      // tv_intimacy_count lookup below, before any break can occur.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_intimacy_count;
      AppCompatTextView tvIntimacyCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_intimacy_count);
      if (tvIntimacyCount == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // vBg is kept as a plain View, so any widget type carrying v_bg is accepted.
      View vBg = ViewBindings.findChildViewById(rootView, R.id.v_bg);
      if (vBg == null) {
        break missingId;
      }

      return new ItemChatLockIntimacyBinding((ConstraintLayout) rootView, container,
          tvIntimacyCount, vBg);
    }
    // If tv_intimacy_count is present but v_bg is not, id has been overwritten with R.id.v_bg, and
    // the message names v_bg.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

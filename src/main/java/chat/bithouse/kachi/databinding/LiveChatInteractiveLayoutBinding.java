/*
 * Wraps the live_chat_interactive_layout resource: a ConstraintLayout root, four
 * AppCompatImageView children and an included head section held as its own
 * LiveChatHeadLayoutBinding. Both inflate overloads end in bind. bind looks up every child by ID
 * below the root, so an instance is built only after each required view was found. The fields are
 * set once in the constructor and never change.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class LiveChatInteractiveLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a View. The head's views are reached through that binding's
   * fields.
   */
  @NonNull
  public final LiveChatHeadLayoutBinding includeHead;

  @NonNull
  public final AppCompatImageView ivResult;

  @NonNull
  public final AppCompatImageView ivResultOnline;

  @NonNull
  public final AppCompatImageView ivSlotResult1;

  @NonNull
  public final AppCompatImageView ivSlotResult2;

  private LiveChatInteractiveLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveChatHeadLayoutBinding includeHead, @NonNull AppCompatImageView ivResult,
      @NonNull AppCompatImageView ivResultOnline, @NonNull AppCompatImageView ivSlotResult1,
      @NonNull AppCompatImageView ivSlotResult2) {
    this.rootView = rootView;
    this.includeHead = includeHead;
    this.ivResult = ivResult;
    this.ivResultOnline = ivResultOnline;
    this.ivSlotResult1 = ivSlotResult1;
    this.ivSlotResult2 = ivSlotResult2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LiveChatInteractiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  public static LiveChatInteractiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching happens below only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.live_chat_interactive_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiveChatInteractiveLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is written before each lookup, so a break leaves it holding the ID that was not found.
    // For example, if iv_result_online is absent, the message names it and neither slot view is
    // searched.
    missingId: {
      id = R.id.include_head;
      View includeHead = ViewBindings.findChildViewById(rootView, id);
      if (includeHead == null) {
        break missingId;
      }
      // Runs before the image lookups, so a fault inside the head section surfaces before any
      // missing image ID does.
      LiveChatHeadLayoutBinding binding_includeHead = LiveChatHeadLayoutBinding.bind(includeHead);

      id = R.id.iv_result;
      AppCompatImageView ivResult = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.iv_result_online;
      AppCompatImageView ivResultOnline = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivResultOnline == null) {
        break missingId;
      }

      id = R.id.iv_slot_result_1;
      AppCompatImageView ivSlotResult1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSlotResult1 == null) {
        break missingId;
      }

      id = R.id.iv_slot_result_2;
      AppCompatImageView ivSlotResult2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSlotResult2 == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root of another type fails here with
      // ClassCastException.
      return new LiveChatInteractiveLayoutBinding((ConstraintLayout) rootView, binding_includeHead,
          ivResult, ivResultOnline, ivSlotResult1, ivSlotResult2);
    }
    // getResourceName gives the ID in package:type/entry form, which is appended to the fixed
    // message. The null return is reached only if the helper call comes back normally.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

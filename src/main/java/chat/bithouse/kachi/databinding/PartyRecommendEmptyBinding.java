/*
 * Binds party_recommend_empty, whose root is a PartyEmptyRoomView holding a create-room text
 * button, an icon and a Guideline for the icon's top. bind finds the three children by id in that
 * order and builds the binding once all are present. A missing one is reported by resource name
 * through ThrowHelperAdapter, and null is returned.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.main.party.view.PartyEmptyRoomView;

import unnamed.ThrowHelperAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PartyRecommendEmptyBinding implements ViewBinding {
  /**
   * Unlike the ranking bindings, the root here is the custom PartyEmptyRoomView, so getRoot
   * returns that type and bind casts the passed view to it.
   */
  private final PartyEmptyRoomView rootView;

  public final AppCompatTextView createRoomButton;

  public final AppCompatImageView emptyIcon;

  /**
   * A Guideline is a View in ConstraintLayout, so it is found by id like the visible children and
   * must be present too.
   */
  public final Guideline iconTopGuideline;

  @Override
  public PartyEmptyRoomView getRoot() {
    return rootView;
  }

  public static PartyRecommendEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private PartyRecommendEmptyBinding(PartyEmptyRoomView rootView,
      AppCompatTextView createRoomButton, AppCompatImageView emptyIcon, Guideline iconTopGuideline) {
    this.rootView = rootView;
    this.createRoomButton = createRoomButton;
    this.emptyIcon = emptyIcon;
    this.iconTopGuideline = iconTopGuideline;
  }

  public static PartyRecommendEmptyBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.create_room_button;
      AppCompatTextView createRoomButton = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (createRoomButton == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      AppCompatImageView emptyIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.icon_top_guideline;
      Guideline iconTopGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
      if (iconTopGuideline == null) {
        break missingId;
      }

      return new PartyRecommendEmptyBinding((PartyEmptyRoomView) view, createRoomButton, emptyIcon,
          iconTopGuideline);
    }
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  public static PartyRecommendEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false and attaches manually only when asked, so the root passed
    // to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.party_recommend_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

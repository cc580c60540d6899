/*
 * Binds party_ranking_item, a ConstraintLayout containing three ranking panels: friendship, heat
 * and rich. Instead of plain views it finds each panel's root by id and hands it to that panel's
 * own binding class, so each panel's children are checked by that class's bind. The item binding
 * is built only when all three panel roots are found; otherwise the missing id is reported and
 * null is returned.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PartyRankingItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Sub-binding for the friendship panel, made by PartyRankingFriendshipBinding.bind on the view
   * found under friendship_ranking.
   */
  public final PartyRankingFriendshipBinding friendshipRanking;

  public final PartyRankingHeatBinding heatRanking;

  public final PartyRankingRichBinding richRanking;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PartyRankingItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private PartyRankingItemBinding(ConstraintLayout rootView,
      PartyRankingFriendshipBinding friendshipRanking, PartyRankingHeatBinding heatRanking,
      PartyRankingRichBinding richRanking) {
    this.rootView = rootView;
    this.friendshipRanking = friendshipRanking;
    this.heatRanking = heatRanking;
    this.richRanking = richRanking;
  }

  public static PartyRankingItemBinding bind(View view) {
    int id;
    missingId: {
      // Panels are resolved in friendship, heat, rich order, so when several are absent only the
      // first one is reported.
      id = R.id.friendship_ranking;
      View friendshipRanking = ViewBindings.findChildViewById(view, id);
      if (friendshipRanking == null) {
        break missingId;
      }
      // If one of the panel's own children is missing, the child bind reports it under the child's
      // id, and the value that bind returns is stored as is. Only a missing panel root breaks out
      // here.
      PartyRankingFriendshipBinding binding_friendshipRanking = PartyRankingFriendshipBinding.bind(friendshipRanking);

      id = R.id.heat_ranking;
      View heatRanking = ViewBindings.findChildViewById(view, id);
      if (heatRanking == null) {
        break missingId;
      }
      PartyRankingHeatBinding binding_heatRanking = PartyRankingHeatBinding.bind(heatRanking);

      id = R.id.rich_ranking;
      View richRanking = ViewBindings.findChildViewById(view, id);
      if (richRanking == null) {
        break missingId;
      }
      PartyRankingRichBinding binding_richRanking = PartyRankingRichBinding.bind(richRanking);

      return new PartyRankingItemBinding((ConstraintLayout) view, binding_friendshipRanking,
          binding_heatRanking, binding_richRanking);
    }
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  public static PartyRankingItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.party_ranking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds the party_ranking_rich layout, whose children match the heat panel's: three cover images,
 * a border view for the first cover, a crown, a background and a title. bind fetches the seven
 * children in declaration order. Any absent child sends control to the shared report step, which
 * names the id through ThrowHelperAdapter and returns null. Both inflate forms route through bind, and
 * PartyRankingItemBinding calls bind directly on the rich_ranking view it finds.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.main.party.view.PartyRankingAvatarBorderView;

import unnamed.ThrowHelperAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PartyRankingRichBinding implements ViewBinding {
  /**
   * Root of the panel, kept private and exposed through getRoot as a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final RoundRectImageView coverFirst;

  /**
   * Required like the other children; a layout lacking cover_first_border makes bind report that
   * id.
   */
  public final PartyRankingAvatarBorderView coverFirstBorder;

  public final RoundRectImageView coverSecond;

  public final RoundRectImageView coverThird;

  public final AppCompatImageView crown;

  public final AppCompatImageView rankingBackground;

  public final AppCompatTextView rankingTitle;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PartyRankingRichBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given parent layout params.
    return inflate(inflater, null, false);
  }

  private PartyRankingRichBinding(ConstraintLayout rootView, RoundRectImageView coverFirst,
      PartyRankingAvatarBorderView coverFirstBorder, RoundRectImageView coverSecond,
      RoundRectImageView coverThird, AppCompatImageView crown, AppCompatImageView rankingBackground,
      AppCompatTextView rankingTitle) {
    this.rootView = rootView;
    this.coverFirst = coverFirst;
    this.coverFirstBorder = coverFirstBorder;
    this.coverSecond = coverSecond;
    this.coverThird = coverThird;
    this.crown = crown;
    this.rankingBackground = rankingBackground;
    this.rankingTitle = rankingTitle;
  }

  public static PartyRankingRichBinding bind(View view) {
    int id;
    // Each step first stores the id it is about to look up, so the break leaves id pointing at the
    // failing view; with coverThird absent, the message names cover_third and the crown lookup
    // never runs.
    missingId: {
      id = R.id.cover_first;
      RoundRectImageView coverFirst = (RoundRectImageView) ViewBindings.findChildViewById(view, id);
      if (coverFirst == null) {
        break missingId;
      }

      id = R.id.cover_first_border;
      PartyRankingAvatarBorderView coverFirstBorder = (PartyRankingAvatarBorderView) ViewBindings.findChildViewById(view, id);
      if (coverFirstBorder == null) {
        break missingId;
      }

      id = R.id.cover_second;
      RoundRectImageView coverSecond = (RoundRectImageView) ViewBindings.findChildViewById(view, id);
      if (coverSecond == null) {
        break missingId;
      }

      id = R.id.cover_third;
      RoundRectImageView coverThird = (RoundRectImageView) ViewBindings.findChildViewById(view, id);
      if (coverThird == null) {
        break missingId;
      }

      id = R.id.crown;
      AppCompatImageView crown = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (crown == null) {
        break missingId;
      }

      id = R.id.ranking_background;
      AppCompatImageView rankingBackground = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (rankingBackground == null) {
        break missingId;
      }

      id = R.id.ranking_title;
      AppCompatTextView rankingTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (rankingTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null, so every public field of the new
      // binding is non-null; the cast requires the root itself to be a ConstraintLayout.
      return new PartyRankingRichBinding((ConstraintLayout) view, coverFirst, coverFirstBorder,
          coverSecond, coverThird, crown, rankingBackground, rankingTitle);
    }
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  public static PartyRankingRichBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view; attaching is done below only on request, and a true
    // flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.party_ranking_rich, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Turns the user_banner_item layout into a holder for its root, a BannerViewPager and the CardView
 * around it. The inflate overloads create or attach the tree and delegate to bind. bind finds the
 * banner first and the card second, and builds the holder only when both exist.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.zhpan.bannerview.BannerViewPager;

import unnamed.ThrowHelperAdapter;

public final class UserBannerItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final BannerViewPager banner;

    @NonNull
    public final CardView cardBanner;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private UserBannerItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull BannerViewPager banner, @NonNull CardView cardBanner) {
        this.rootView = rootView;
        this.banner = banner;
        this.cardBanner = cardBanner;
    }

    @NonNull
    public static UserBannerItemBinding bind(@NonNull View view) {
        // Set before each lookup so that a break leaves it naming the view that was not found.
        int id;
        missingId: {
            id = R.id.banner;
            // The banner type comes from the com.zhpan.bannerview library. A view with this ID of
            // another type fails at this cast rather than through the missing-ID path.
            BannerViewPager banner = (BannerViewPager) ViewBindings.findChildViewById(view, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.card_banner;
            CardView cardBanner = (CardView) ViewBindings.findChildViewById(view, id);
            if (cardBanner == null) {
                break missingId;
            }

            // Both children were found. The root cast requires the layout's top element to be a
            // ConstraintLayout.
            return new UserBannerItemBinding((ConstraintLayout) view, banner, cardBanner);
        }
        // For example, if the banner exists but card_banner does not, id is R.id.card_banner here,
        // and its entry name goes into the message.
        String missingId = view.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }

    @NonNull
    public static UserBannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        @NonNull
        View view = inflater.inflate(R.layout.user_banner_item, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}

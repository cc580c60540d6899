/*
 * Binds the item_planet_loop layout: a Lottie animation view and a text view under a
 * ConstraintLayout root. Both inflate overloads end in bind, which finds lottie_planet and then
 * tv_planet_name and builds the binding only when both exist.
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

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class ItemPlanetLoopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Must be a LottieAnimationView or a subclass. Bind casts the looked-up view to this type on
     * assignment.
     */
    @NonNull
    public final LottieAnimationView lottiePlanet;

    @NonNull
    public final TextView tvPlanetName;

    private ItemPlanetLoopBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView lottiePlanet,
            @NonNull TextView tvPlanetName) {
        this.rootView = rootView;
        this.lottiePlanet = lottiePlanet;
        this.tvPlanetName = tvPlanetName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlanetLoopBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlanetLoopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false gives correct layout params without adding
        // the view. The addView below does the attach only on request, and a null parent then
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.item_planet_loop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlanetLoopBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // lottie_planet is checked before tv_planet_name, so if both are missing the message names
        // lottie_planet.
        missingId: {
            id = R.id.lottie_planet;
            LottieAnimationView lottiePlanet = ViewBindings.findChildViewById(rootView, id);
            if (lottiePlanet == null) {
                break missingId;
            }

            id = R.id.tv_planet_name;
            // A view of another class under tv_planet_name throws ClassCastException here instead
            // of taking the missing-view path.
            TextView tvPlanetName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanetName == null) {
                break missingId;
            }

            // Reached only with both views found. The root cast throws ClassCastException unless
            // the root is a ConstraintLayout.
            return new ItemPlanetLoopBinding((ConstraintLayout) rootView, lottiePlanet, tvPlanetName);
        }
        // Builds the error text from the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

/*
 * Binds item_shengjian_play_view, a RelativeLayout root with a Lottie animation view, an image
 * view and two text views. inflate passes the new root to bind, which looks up shengjian_play_ani,
 * shengjian_play_btn, text_des and text_time in that order. It builds the binding only when all
 * four are present.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class ItemShengjianPlayViewBinding implements ViewBinding {

    /**
     * The root here is a RelativeLayout, and the cast in bind fails with ClassCastException for a
     * root of any other type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Animation view from the Lottie library; bind looks for it first.
     */
    @NonNull
    public final LottieAnimationView shengjianPlayAni;

    @NonNull
    public final ImageView shengjianPlayBtn;

    @NonNull
    public final TextView textDes;

    @NonNull
    public final TextView textTime;

    private ItemShengjianPlayViewBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView shengjianPlayAni, @NonNull ImageView shengjianPlayBtn, @NonNull TextView textDes, @NonNull TextView textTime) {
        this.rootView = rootView;
        this.shengjianPlayAni = shengjianPlayAni;
        this.shengjianPlayBtn = shengjianPlayBtn;
        this.textDes = textDes;
        this.textTime = textTime;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemShengjianPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Each lookup runs only if the previous one found its view, so the reported id is always the
     * earliest missing one in that order.
     */
    @NonNull
    public static ItemShengjianPlayViewBinding bind(@NonNull View rootView) {
        int id;
        LottieAnimationView shengjianPlayAni = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.shengjian_play_ani);
        if (shengjianPlayAni != null) {
            ImageView shengjianPlayBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.shengjian_play_btn);
            if (shengjianPlayBtn != null) {
                TextView textDes = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_des);
                if (textDes != null) {
                    TextView textTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_time);
                    if (textTime != null) {
                        // Reached with all four views present; the root is cast to RelativeLayout
                        // only here.
                        return new ItemShengjianPlayViewBinding((RelativeLayout) rootView, shengjianPlayAni, shengjianPlayBtn, textDes, textTime);
                    }
                    id = R.id.text_time;
                } else {
                    id = R.id.text_des;
                }
            } else {
                id = R.id.shengjian_play_btn;
            }
        } else {
            // Only this branch names shengjian_play_ani; when it is absent, the button and both
            // text views are never searched.
            id = R.id.shengjian_play_ani;
        }
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ItemShengjianPlayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, since addView is called on it
        // after inflation.
        View root = inflater.inflate(R.layout.item_shengjian_play_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

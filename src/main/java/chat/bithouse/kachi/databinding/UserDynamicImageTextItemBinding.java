/*
 * Turns the user_dynamic_image_text_item layout into a holder for its LinearLayout root and nine
 * more view references. The inflate overloads create or attach the tree and pass it to bind. bind
 * runs eight ID lookups in a fixed order and takes the container directly from the root. It builds
 * the holder only if all eight lookups succeed, and otherwise names the first ID that came back
 * null.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.dynamic.view.DynamicFooterView;
import chat.bithouse.kachi.main.my.dynamic.view.UserDynamicHeaderView;

import com.shuyu.textutillib.RichTextView;

import unnamed.ThrowHelperAdapter;

public final class UserDynamicImageTextItemBinding implements ViewBinding {
    /**
     * The top view of the layout. It is exposed through getRoot and is the same object as
     * container.
     */
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardContent;

    /**
     * Not found by ID: bind assigns it the root view, so the two fields point to one LinearLayout.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final DynamicFooterView dynamicFooter;

    @NonNull
    public final UserDynamicHeaderView dynamicHeader;

    @NonNull
    public final AppCompatImageView ivTop;

    @NonNull
    public final RecyclerView rvDynamicImages;

    @NonNull
    public final TextView tvContentCollapse;

    @NonNull
    public final RichTextView tvDynamicContent;

    @NonNull
    public final View vTopBg;

    @NonNull
    public final View viewSpace;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDynamicImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private UserDynamicImageTextItemBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cardContent, @NonNull LinearLayout container,
            @NonNull DynamicFooterView dynamicFooter,
            @NonNull UserDynamicHeaderView dynamicHeader, @NonNull AppCompatImageView ivTop,
            @NonNull RecyclerView rvDynamicImages, @NonNull TextView tvContentCollapse,
            @NonNull RichTextView tvDynamicContent, @NonNull View vTopBg,
            @NonNull View viewSpace) {
        this.rootView = rootView;
        this.cardContent = cardContent;
        this.container = container;
        this.dynamicFooter = dynamicFooter;
        this.dynamicHeader = dynamicHeader;
        this.ivTop = ivTop;
        this.rvDynamicImages = rvDynamicImages;
        this.tvContentCollapse = tvContentCollapse;
        this.tvDynamicContent = tvDynamicContent;
        this.vTopBg = vTopBg;
        this.viewSpace = viewSpace;
    }

    @NonNull
    public static UserDynamicImageTextItemBinding bind(@NonNull View view) {
        // Holds the ID of the lookup in progress. The container is never looked up, so it can
        // never be the ID this reports.
        int id;
        missingId: {
            // This is the first lookup. If it fails, control jumps to the error path before the
            // root is cast to LinearLayout.
            id = R.id.card_content;
            CardView cardContent = (CardView) ViewBindings.findChildViewById(view, id);
            if (cardContent == null) {
                break missingId;
            }

            // The root layout itself serves as the container.
            LinearLayout container = (LinearLayout) view;

            // The lookups continue in declaration order. For example, with card_content found and
            // dynamic_footer absent, id is R.id.dynamic_footer at the break, and no later ID is
            // searched.
            id = R.id.dynamic_footer;
            // DynamicFooterView and UserDynamicHeaderView are app view types. A view with the
            // matching ID but another class fails at the cast, not through the missing-ID message.
            DynamicFooterView dynamicFooter = (DynamicFooterView) ViewBindings.findChildViewById(view, id);
            if (dynamicFooter == null) {
                break missingId;
            }

            id = R.id.dynamic_header;
            UserDynamicHeaderView dynamicHeader = (UserDynamicHeaderView) ViewBindings.findChildViewById(view, id);
            if (dynamicHeader == null) {
                break missingId;
            }

            id = R.id.iv_top;
            AppCompatImageView ivTop = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.rv_dynamic_images;
            RecyclerView rvDynamicImages = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvDynamicImages == null) {
                break missingId;
            }

            id = R.id.tv_content_collapse;
            TextView tvContentCollapse = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvContentCollapse == null) {
                break missingId;
            }

            id = R.id.tv_dynamic_content;
            // The content view is a RichTextView from the com.shuyu.textutillib library, and the
            // same cast rule applies as for the other typed lookups.
            RichTextView tvDynamicContent = (RichTextView) ViewBindings.findChildViewById(view, id);
            if (tvDynamicContent == null) {
                break missingId;
            }

            id = R.id.v_top_bg;
            // vTopBg and viewSpace are kept as plain Views, so no cast is applied and any view
            // type with these IDs is accepted.
            View vTopBg = ViewBindings.findChildViewById(view, id);
            if (vTopBg == null) {
                break missingId;
            }

            id = R.id.view_space;
            View viewSpace = ViewBindings.findChildViewById(view, id);
            if (viewSpace == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeeded. The root is passed twice, as
            // rootView and as container.
            return new UserDynamicImageTextItemBinding((LinearLayout) view, cardContent, container,
                    dynamicFooter, dynamicHeader, ivTop, rvDynamicImages, tvContentCollapse,
                    tvDynamicContent, vTopBg, viewSpace);
        }
        // Shared failure path. The resource entry name of id is put into the message given to
        // ThrowHelperAdapter.throwNullPointer, and the null return follows only if that call
        // returns.
        String missingId = view.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }

    @NonNull
    public static UserDynamicImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        @NonNull
        View view = inflater.inflate(R.layout.user_dynamic_image_text_item, root, false);
        // The view is added here, at most once, and only when attachToRoot is true.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}

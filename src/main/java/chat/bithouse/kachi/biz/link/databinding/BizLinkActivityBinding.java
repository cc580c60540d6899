/*
 * Binds the biz_link_activity layout by inflating it, finding its four child views by id and
 * keeping them in final public fields beside the LinearLayout root. Both inflate overloads end in
 * bind, so inflating a new view and binding an existing one check the same ids in the same order.
 * A binding is built only when all four lookups succeed.
 */
package chat.bithouse.kachi.biz.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizLinkActivityBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button exitlinkBtn;

    public final Button joinlinkBtn;

    /**
     * Typed TextView, unlike the three Button fields, so bind casts this lookup to TextView and
     * the layout must declare a compatible view under liveid_btn.
     */
    public final TextView liveidBtn;

    public final Button showListBtn;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and attachToParent false, so the root gets no parent LayoutParams and
     * is not added to any ViewGroup.
     */
    public static BizLinkActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    private BizLinkActivityBinding(LinearLayout rootView, Button exitlinkBtn, Button joinlinkBtn, TextView liveidBtn, Button showListBtn) {
        this.rootView = rootView;
        this.exitlinkBtn = exitlinkBtn;
        this.joinlinkBtn = joinlinkBtn;
        this.liveidBtn = liveidBtn;
        this.showListBtn = showListBtn;
    }

    public static BizLinkActivityBinding bind(View view) {
        // id is updated before each lookup, so the message below names the first id that came back
        // null, checked in the order exitlink, joinlink, liveid, show_list.
        int id = R.id.exitlink_btn;
        Button exitlinkBtn = (Button) ViewBindings.findChildViewById(view, R.id.exitlink_btn);
        if (exitlinkBtn != null) {
            id = R.id.joinlink_btn;
            Button joinlinkBtn = (Button) ViewBindings.findChildViewById(view, R.id.joinlink_btn);
            if (joinlinkBtn != null) {
                id = R.id.liveid_btn;
                TextView liveidBtn = (TextView) ViewBindings.findChildViewById(view, R.id.liveid_btn);
                if (liveidBtn != null) {
                    id = R.id.show_list_btn;
                    Button showListBtn = (Button) ViewBindings.findChildViewById(view, R.id.show_list_btn);
                    if (showListBtn != null) {
                        // Runs only after all four lookups succeed; the cast then requires the
                        // bound view to be a LinearLayout, otherwise a ClassCastException is
                        // thrown here.
                        return new BizLinkActivityBinding((LinearLayout) view, exitlinkBtn, joinlinkBtn, liveidBtn, showListBtn);
                    }
                }
            }
        }
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // The null return is reached only if throwNullPointer returns normally, so a caller never
        // receives a partly filled binding.
        return null;
    }

    public static BizLinkActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so that viewGroup still supplies LayoutParams, and the view is
        // added by hand at most once. Passing attachToParent true with a null viewGroup fails on addView.
        View inflate = layoutInflater.inflate(R.layout.biz_link_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind checks the freshly inflated view, so a layout without one of the four ids fails at
        // inflation time rather than on first use of a field.
        return bind(inflate);
    }
}

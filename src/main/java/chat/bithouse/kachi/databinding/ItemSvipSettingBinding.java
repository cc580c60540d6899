/*
 * Binds the item_svip_setting layout to typed fields for one Switch and two text views. Either
 * inflate overload builds the view tree and hands its root to bind. bind looks up each child by id
 * and constructs the binding only when all three are found; otherwise it passes a message naming
 * the missing id to ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemSvipSettingBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout rootView;

    /**
     * Child found under R.id.switch_setting. It is non-null in any binding bind returns, since
     * bind only constructs one after every lookup succeeds.
     */
    public final Switch switchSetting;

    public final AppCompatTextView tvSettingDesc;

    public final AppCompatTextView tvSettingName;

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the root is not attached and gets no layout params from a
     * parent.
     */
    public static ItemSvipSettingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Stores the views as given, with no checks. In this class only bind calls it, and only after
     * every lookup has returned a view.
     */
    private ItemSvipSettingBinding(ConstraintLayout rootView, Switch switchSetting,
                                   AppCompatTextView tvSettingDesc, AppCompatTextView tvSettingName) {
        this.rootView = rootView;
        this.switchSetting = switchSetting;
        this.tvSettingDesc = tvSettingDesc;
        this.tvSettingName = tvSettingName;
    }

    public static ItemSvipSettingBinding bind(View view) {
        // id is set to each id just before its lookup, so the message below names the first view
        // that came back null.
        int id = R.id.switch_setting;
        Switch switchSetting = (Switch) ViewBindings.findChildViewById(view, R.id.switch_setting);
        if (switchSetting != null) {
            id = R.id.tv_setting_desc;
            AppCompatTextView tvSettingDesc = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_setting_desc);
            if (tvSettingDesc != null) {
                id = R.id.tv_setting_name;
                AppCompatTextView tvSettingName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_setting_name);
                if (tvSettingName != null) {
                    // The root itself is cast here, so a root that is not a ConstraintLayout
                    // throws ClassCastException.
                    return new ItemSvipSettingBinding((ConstraintLayout) view,
                            switchSetting, tvSettingDesc, tvSettingName
                    );
                }
            }
        }
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Reached only if the helper call returns, and then bind yields null instead of a binding.
        return null;
    }

    public static ItemSvipSettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so viewGroup only shapes the layout params here. Adding the view
        // is left to the attachToParent check.
        View inflate = layoutInflater.inflate(R.layout.item_svip_setting, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a missing child is reported only after the view may
        // already sit in viewGroup.
        return bind(inflate);
    }
}

/*
 * Describes one panel shown in the keyboard area: its container, trigger icon, size, selection
 * state and type, with chainable setters for building it.
 */
package chat.bithouse.kachi.keyboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class KeyBroadModuleSuitBean {

    public ViewGroup container;
    public ImageView icon;
    /**
     * Both sizes default to MATCH_PARENT until overwritten.
     */
    public int layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    public int layoutHeight = ViewGroup.LayoutParams.MATCH_PARENT;

    public boolean selected = false;
    /**
     * Stays 100 unless changed; KeyBroadLayout.resolveSuitHeight tests for 103.
     */
    public byte moduleType = 100;

    /** Set by the chainable form; icons are resource ids. */
    public boolean toggleable;
    public int index;
    public int normalIcon;
    public int activeIcon;

    public boolean isSelected() { return selected; }

    public void setSelected(boolean selected) { this.selected = selected; }

    /**
     * Stores the view only when it is an ImageView; any other view leaves icon as it was, and this
     * is returned either way.
     */
    public KeyBroadModuleSuitBean setTriggerView(View view) {
        if (view instanceof ImageView) icon = (ImageView) view;
        return this;
    }

    public KeyBroadModuleSuitBean setPanelView(ViewGroup panel) { container = panel; return this; }

    public KeyBroadModuleSuitBean setToggleable(boolean toggleable) { this.toggleable = toggleable; return this; }

    public KeyBroadModuleSuitBean setIndex(int index) { this.index = index; return this; }

    public KeyBroadModuleSuitBean setNormalIcon(int resId) { normalIcon = resId; return this; }

    public KeyBroadModuleSuitBean setActiveIcon(int resId) { activeIcon = resId; return this; }
}

/*
 * Tracks the soft keyboard by watching the height this ConstraintLayout is measured at, and
 * coordinates a KeyBroadLayout panel found among its descendants with a row of module icons. Each
 * onMeasure compares the new height with the lastHeight baseline. A drop of at least 90dp counts
 * as the keyboard opening: the panel is hidden, the keyboard height is stored in preferences and
 * KeyBroadListener is told. A rise counts as the keyboard closing, and the panel opens only if a
 * module click asked for it. bindEditText registers the modules and wires each icon click through
 * selectModule, then handleModuleClick. These methods share keyboardShown, lastHeight,
 * initialHeight, lastIndex and the cached panel.
 */
package chat.bithouse.kachi.keyboard.keybroadlayout;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.DisplayUtils;
import chat.bithouse.kachi.keyboard.KeyBroadLayoutGlobal;
import chat.bithouse.kachi.keyboard.KeyBroadModuleSuitBean;
import chat.bithouse.kachi.keyboard.keybroaddriver.KeyBroadListener;
import chat.bithouse.kachi.keyboard.view.BackEditText;
import chat.bithouse.kachi.keyboard.view.OnBackPressedListener;
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.blankj.utilcode.util.BarUtils;

import java.util.ArrayList;

public class KeyBroadMatchingSupporterLayout extends ConstraintLayout {

    /**
     * Height from the first positive measure, or from the last rotation or screen-height reset; -1
     * until then. Above API level Q it limits how far the baseline may move while a non-default
     * panel height is in use.
     */
    public int initialHeight = -1;

    /**
     * Baseline that each measured height is compared with. -1 means unset, so the next positive
     * measure reseeds both baselines; hideKeyboard sets it back to -1.
     */
    public int lastHeight = -1;

    /**
     * Set when a measure shrinks by at least 90dp; cleared when it grows again, on a screen-height
     * reset and in hideKeyboard.
     */
    public boolean keyboardShown = false;
    /**
     * Panel index read at the start of selectModule, before it can change, so handleModuleClick
     * can tell whether the same module was tapped again.
     */
    public int lastIndex = -1;
    /**
     * Cached by findKeyBroadLayout; once set, the tree is not searched again.
     */
    public KeyBroadLayout keyBroadLayout;
    public KeyBroadListener keyBroadListener = null;
    /**
     * Every module passed to bindEditText is appended here, so binding again adds the modules a
     * second time.
     */
    public final ArrayList<KeyBroadModuleSuitBean> moduleSuits = new ArrayList<>();
    public KeyboardOnGlobalLayoutListener globalLayoutListener = null;
    /**
     * Raw display height and orientation at the last check; onMeasure compares both to detect
     * rotation and display-size changes.
     */
    public int lastScreenHeight = 0;
    public boolean lastLandscape = false;
    /**
     * When false, dispatchTouchEvent consumes every touch without passing it to children.
     */
    public boolean dispatchEnabled = true;
    /**
     * Read once, when the view is constructed.
     */
    public final int statusBarHeight = BarUtils.getStatusBarHeight();

    public KeyBroadMatchingSupporterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        globalLayoutListener = new KeyboardOnGlobalLayoutListener();
        lastLandscape = DisplayUtils.isLandscape();
        lastScreenHeight = getScreenHeight();
    }

    public KeyBroadMatchingSupporterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        globalLayoutListener = new KeyboardOnGlobalLayoutListener();
        lastLandscape = DisplayUtils.isLandscape();
        lastScreenHeight = getScreenHeight();
    }

    /**
     * Takes the shorter display side in landscape and the longer one in portrait, then subtracts
     * the status bar; for example a 1080x2340 display in portrait with an 80px bar gives 2260.
     */
    private int getCurrentHeight() {

        int screenHeight;
        if (DisplayUtils.isLandscape()) {
            screenHeight = Math.min(BizUtils.app.getResources().getDisplayMetrics().widthPixels
                    , BizUtils.app.getResources().getDisplayMetrics().heightPixels) - statusBarHeight;
        } else {
            screenHeight = Math.max(BizUtils.app.getResources().getDisplayMetrics().widthPixels
                    , BizUtils.app.getResources().getDisplayMetrics().heightPixels) - statusBarHeight;
        }

        return screenHeight;
    }

    /**
     * Only raises the panel's maximum height, never lowers it: with a current maximum of 600, a
     * value of 500 changes nothing. Does nothing when no panel is found.
     */
    private void setMaxHeightValue(int value) {
        KeyBroadLayout keyBroadLayout = findKeyBroadLayout(this);
        if (keyBroadLayout == null) {
            return;
        }
        if (value > keyBroadLayout.getMaxHeight()) {
            keyBroadLayout.setMaxHeightValue(value);
        }
    }

    /**
     * True only when the view's plain tag is a Boolean true; a null view, a null tag or a tag of
     * any other type gives false.
     */
    public static boolean isTagTrue(View v) {
        if (v != null && v.getTag() != null) {
            if (v.getTag() instanceof Boolean) {
                return (Boolean) v.getTag();
            }
        }
        return false;
    }

    /**
     * Sets every module icon to the resource id held in layoutWidth, the same image
     * applyIconsForIndex uses for modules that are not current.
     */
    public final void refreshIcons() {
        if (moduleSuits != null && moduleSuits.size() > 0) {
            for (KeyBroadModuleSuitBean suit : moduleSuits) {
                ImageView icon = suit.icon;
                if (suit.layoutWidth > 0 && icon != null) {
                    if (icon != null) {
                        icon.setImageResource(suit.layoutWidth);
                    } else {
                        icon.setBackgroundResource(suit.layoutWidth);
                    }
                }
            }

        }
    }

    /**
     * Depth-first search that keeps the first KeyBroadLayout found and caches it in the field.
     * Once cached, it is returned whatever view is passed. A failed search caches nothing, so the
     * next call searches again.
     */
    public final KeyBroadLayout findKeyBroadLayout(View view) {
        if (keyBroadLayout != null) {
            return keyBroadLayout;
        }
        if (view instanceof KeyBroadLayout) {
            keyBroadLayout = (KeyBroadLayout) view;
            return keyBroadLayout;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                KeyBroadLayout result = findKeyBroadLayout(child);
                if (result != null) {
                    keyBroadLayout = result;
                    return result;
                }
            }
        }
        return null;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true reports the event as handled, so children never see it.
        if (!dispatchEnabled) {
            return true;
        }
        // An exception thrown during dispatch is caught, and the event is reported as handled.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception ex) {
            return true;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow, so each attach leaves one registration.
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * Without a panel in the tree this behaves like a plain ConstraintLayout. super.onMeasure runs
     * on every path, after the panel's visibility has been updated.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        KeyBroadLayout suit = findKeyBroadLayout(this);
        if (suit == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Only the spec size is used; the spec mode is not checked.
        int parentHeight = (MeasureSpec.getSize(heightMeasureSpec));
        getBottom();
        // The first positive height seeds both baselines, so that measure sees a difference of 0
        // and returns early.
        if (lastHeight < 0 && parentHeight > 0) {
            lastHeight = parentHeight;
            initialHeight = parentHeight;
        }
        // A zero height carries no keyboard information, so it is measured without touching any
        // state.
        if (parentHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // A rotation resets the height baseline; a screen height change without rotation
        // resets the keyboard state.
        boolean landscape = DisplayUtils.isLandscape();
        // On rotation both baselines move to the new height and nothing is reported. The
        // difference then comes out as 0, so the method returns early.
        if (landscape != lastLandscape) {
            lastLandscape = landscape;
            lastHeight = parentHeight;
            initialHeight = parentHeight;
            lastScreenHeight = getScreenHeight();

        } else {
            // The raw display height changed without a rotation while the keyboard or the panel
            // was open. Both are treated as closed, 0 is reported with the previous keyboardShown
            // value, and the baselines are reset.
            if ((lastScreenHeight - getScreenHeight() != 0) && (keyboardShown || !suit.hidden)) {
                if (keyBroadListener != null) {
                    keyBroadListener.onKeyPressed(0, keyboardShown);
                }

                keyboardShown = false;
                suit.setHide(true);
                suit.setKeyboardShowing(false);
                suit.setVisibility(GONE);
                refreshIcons();
                lastScreenHeight = getScreenHeight();
                lastHeight = parentHeight;
                initialHeight = parentHeight;
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
        }

        // Positive when the layout shrank. For example, lastHeight 2200 and a new height of 1400
        // give 800, which is treated as the keyboard opening.
        int heightDiff = lastHeight - parentHeight;
        if (heightDiff == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Height changes below 90dp are not treated as the soft keyboard.
        int minKeyboardDiff = KeyBroadLayoutGlobal.scale90;
        // scale90 is computed once and kept globally; 0 means it has not been computed yet.
        if (minKeyboardDiff == 0) {
            minKeyboardDiff = DisplayUtils.dpToPx(BizUtils.app, 90.0F);
            KeyBroadLayoutGlobal.scale90 = minKeyboardDiff;
        }
        // Small changes are absorbed into the baseline and not reported. For example, 2200 to 2150
        // is 50px, which is under 90dp on most densities.
        if (Math.abs(heightDiff) < minKeyboardDiff) {
            lastHeight = parentHeight;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        suit.getKeyBroadHeight();
        // Above API level Q, the baseline follows the new height if the panel has its default
        // height for the orientation. Otherwise it follows only if the total change from
        // initialHeight is within the panel height. Example: initialHeight 2200, a custom panel
        // height of 700 and a new height of 1400 give 800, which is over 700, so lastHeight keeps
        // its old value and the next measure compares against it. At Q and below, the baseline
        // always follows.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (suit.getKeyBroadHeight() == (DisplayUtils.isLandscape()
                    ? KeyBroadLayoutGlobal.defaultLandscapeHeight : KeyBroadLayoutGlobal.defaultVerticalHeight)) {
                lastHeight = parentHeight;
            } else if (suit.getKeyBroadHeight() != (DisplayUtils.isLandscape()
                    ? KeyBroadLayoutGlobal.defaultLandscapeHeight : KeyBroadLayoutGlobal.defaultVerticalHeight)) {
                if (Math.abs(initialHeight - parentHeight) <= suit.getKeyBroadHeight()) {
                    lastHeight = parentHeight;
                }
            }
        } else {
            lastHeight = parentHeight;
        }

        // Holds keyboardShown as it was before this measure; the grow branches below depend on it.
        boolean preHidden = keyboardShown;
        // Shrink branch: marks the keyboard as shown, hides the panel, resets the icons and
        // reports heightDiff as the keyboard height.
        if (heightDiff > 0) {
            keyboardShown = true;
            suit.setHide(true);
            suit.setKeyboardShowing(true);
            if (heightDiff >= 0) {
                int defaultKeyboardHeight = DisplayUtils.isLandscape()
                        ? KeyBroadLayoutGlobal.defaultLandscapeHeight : KeyBroadLayoutGlobal.defaultVerticalHeight;
                // The stored height is read under a key that depends on orientation, falling back
                // to the orientation's default height.
                int lastKeyboardHeight = DisplayUtils.isLandscape() ? PreferenceHelper.getInt("mykeyboard.height.land",
                        defaultKeyboardHeight) : PreferenceHelper.getInt("mykeyboard.height",
                        defaultKeyboardHeight);
                // Writes only when the measured height differs from the stored one, so repeated
                // openings at the same height cause no write.
                if (lastKeyboardHeight != heightDiff) {
                    if (DisplayUtils.isLandscape()) {
                        PreferenceHelper.putInt(heightDiff, "mykeyboard.height.land");
                    } else {
                        PreferenceHelper.putInt(heightDiff, "mykeyboard.height");
                    }
                }

            }
            suit.setVisibility(GONE);
            refreshIcons();
            if (keyBroadListener != null) {
                keyBroadListener.onKeyPressed(heightDiff, keyboardShown);
            }

        } else if (preHidden) {
            keyboardShown = false;
            suit.setKeyboardShowing(false);

            if (suit.onClickToVisible) {
                // The click request is used once, so later keyboard closes do not reopen the
                // panel.
                suit.setOnClickToVisible(false);
                suit.setHide(false);
                suit.setVisibility(VISIBLE);
                if (keyBroadListener != null) {
                    keyBroadListener.onKeyPressed(suit.hidden ? 0 : suit.getABSHeight(), keyboardShown);
                }
            } else {
                suit.setHide(true);
                if (keyBroadListener != null) {
                    keyBroadListener.onKeyPressed(0, keyboardShown);
                }
                suit.requestLayout();
            }

        } else {
            // Grow branch with no keyboard shown: the panel is hidden and 0 is reported with
            // false.
            suit.setHide(true);
            if (keyBroadListener != null) {
                keyBroadListener.onKeyPressed(0, false);
            }
            suit.requestLayout();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Its callback is empty; all keyboard detection happens in onMeasure.
     */
    public class KeyboardOnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public final void onGlobalLayout() {
        }
    }

    /**
     * Raw heightPixels of the app resources, with no status bar subtracted, so its value changes
     * on rotation and on display-size changes.
     */
    public static int getScreenHeight() {
        new DisplayMetrics();
        int height = BizUtils.app.getResources().getDisplayMetrics().heightPixels;

        return height;
    }

    /**
     * Returns the panel's parent, or null when there is no panel or the panel has no parent.
     */
    private View getParentView() {
        View parent = null;
        View view = findKeyBroadLayout(this);
        if (view == null) {
            return parent;
        }
        parent = (ViewGroup) view.getParent();
        if (parent == null) {
            return parent;
        }
        return parent;
    }

    /**
     * Sets the panel parent's bottom margin to the negated value, so 300 becomes -300. The
     * parent's LayoutParams must be MarginLayoutParams, or the cast throws.
     */
    private void setBottomMargn(int mBottomMargin) {
        View parentView = getParentView();
        if (parentView != null) {
            ViewGroup.MarginLayoutParams parentViewParams = (ViewGroup.MarginLayoutParams) parentView.getLayoutParams();
            if (parentViewParams != null) {
                parentViewParams.bottomMargin = 0 - mBottomMargin;
                parentView.setLayoutParams(parentViewParams);
            }
        }
    }

    public void setDispatch(boolean enabled) {
        this.dispatchEnabled = enabled;
    }

    public void setKeyBroadLayout(KeyBroadLayout keyBroadLayout) {
        this.keyBroadLayout = keyBroadLayout;
    }

    public void setmKeyBroadListenerl(KeyBroadListener keyBroadListenerl) {
        this.keyBroadListener = keyBroadListenerl;
    }

    /**
     * A null EditText stops the method before anything is stored. Modules are appended before the
     * panel lookup, so without a panel they are kept but no clicks are wired.
     */
    public final void bindEditText(EditText editText, KeyBroadListener keyBroadListener, ArrayList<KeyBroadModuleSuitBean> modules) {
        if (editText == null) {
            return;
        }
        setmKeyBroadListenerl(keyBroadListener);
        moduleSuits.addAll(modules);
        KeyBroadLayout suit = findKeyBroadLayout(this);
        if (suit == null) {
            return;
        }

        for (int i = 0; i < modules.size(); i++) {
            final KeyBroadModuleSuitBean moduleSuitBean = modules.get(i);
            final ImageView icon = moduleSuitBean.icon;
            if (moduleSuitBean.layoutWidth > 0 && icon != null) {
                if (icon != null) {
                    icon.setImageResource(moduleSuitBean.layoutWidth);
                } else {
                    icon.setBackgroundResource(moduleSuitBean.layoutWidth);
                }
            }
            // The icon is dereferenced here. The tag key is the icon's id, and setTag with a key
            // accepts only resource ids, so each icon needs an id declared in resources.
            icon.setTag(icon.getId(), moduleSuitBean);
            final View moduleView = moduleSuitBean.container;
            // The container checks throw and are caught at once, so a bad container does not stop
            // binding; it simply gets index -1 below.
            try {
                if (moduleView == null) {
                    throw new KeyBroadLayoutCheckChildenViewException("view is null");

                } else if (moduleView.getParent() == null) {
                    throw new KeyBroadLayoutCheckChildenViewException("The parent of the view is null,the view has to be in the XML");
                } else if (!(moduleView.getParent() instanceof KeyBroadLayout)) {
                    throw new KeyBroadLayoutCheckChildenViewException("The parent of the view has to be a KeyBroadLayout");
                }
            } catch (KeyBroadLayoutCheckChildenViewException e) {
            }
            // The container's position among its parent's children. It becomes the key in the
            // panel's moduleSuits and the value given to setIndex. Without a container or parent
            // it is -1.
            final int index = moduleView == null
                    || moduleView.getParent() == null ? -1 : ((ViewGroup) moduleView.getParent()).indexOfChild(moduleView);
            // Captured at bind time, so later changes to the bean's selected field do not reach
            // the click listener.
            final boolean selected = moduleSuitBean.selected;
            if (suit.moduleSuits != null) {
                suit.moduleSuits.put(index, moduleSuitBean);
            }
            // Grows the panel's maximum height to fit this module, as worked out by
            // resolveSuitHeight.
            setMaxHeightValue(KeyBroadLayout.resolveSuitHeight(moduleSuitBean));
            icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is recorded before the filter, so filtered clicks are recorded
                    // too.
                    TrackInstrument.trackViewOnClick(v);
                    // Both branches run the same filter and calls; selected only reaches
                    // selectModule and handleModuleClick as their keyboard argument.
                    if (selected) {

                        // Skipped unless the clicked view is tagged true or the listener accepts the icon.
                        boolean isFilter = false;
                        // The click goes on when the icon's plain tag is true, when there is no
                        // listener, or when the listener's onViewLongClick(icon) returns true.
                        if (!isTagTrue(v) && (KeyBroadMatchingSupporterLayout.this.keyBroadListener != null && !KeyBroadMatchingSupporterLayout.this.keyBroadListener.onViewLongClick(icon)))
                            isFilter = true;

                        if (isFilter)
                            return;

                        selectModule(index, editText, selected);
                        handleModuleClick(index, icon, selected);


                    } else {

                        boolean isFilter = false;
                        if (!isTagTrue(v) && (KeyBroadMatchingSupporterLayout.this.keyBroadListener != null && !KeyBroadMatchingSupporterLayout.this.keyBroadListener.onViewLongClick(icon)))
                            isFilter = true;
                        if (isFilter)
                            return;
                        selectModule(index, editText, selected);
                        handleModuleClick(index, icon, selected);
                    }
                }

            });


        }
    }

    /**
     * Back is consumed only while keyboardShown is set, and then closes the keyboard. A field that
     * is not a BackEditText only has its focus cleared.
     */
    public final void bindBackPress(final EditText editText) {
        if (editText == null) {
            return;
        }
        if (editText instanceof BackEditText) {
            ((BackEditText) editText).setOnBackPressedListener(new OnBackPressedListener() {
                @Override
                public boolean consumeBack() {
                    if (keyboardShown) {
                        hideKeyboard(editText);
                        return true;
                    }
                    return false;
                }
            });
        }
        editText.clearFocus();
    }

    /**
     * Hides the input method and the panel. It expects a panel to be present, because the panel is
     * used after the null check. Listeners receive onKeyReleased with 0 and false.
     */
    public final void hideKeyboard(EditText editText) {
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.clearFocus();
        }
        KeyBroadLayout suit = findKeyBroadLayout(this);
        if (suit != null) {
            suit.setVisibility(View.GONE);
        }

        keyboardShown = false;
        // With the baseline unset, the next positive measure reseeds both baselines and sees a
        // difference of 0. The keyboard closing that follows therefore triggers none of the grow
        // branches.
        lastHeight = -1;
        suit.setHide(true);
        suit.setKeyboardShowing(false);
        if (keyBroadListener != null) {
            keyBroadListener.onKeyReleased(0, keyboardShown);
        }
        refreshIcons();
    }

    /**
     * Decides what a module tap does from keyboardShown, the panel's hidden flag and whether the
     * tapped index is already current.
     */
    public final void selectModule(int index, EditText editText, boolean keyboard) {
        KeyBroadLayout keyBroadLayout = findKeyBroadLayout(this);
        if (keyBroadLayout == null) {
            return;
        }
        lastIndex = keyBroadLayout.getIndex();

        // Keyboard open: the index is set and onClickToVisible marked, then the input method is
        // hidden. The panel becomes visible later, when onMeasure sees the height grow while the
        // keyboard was shown.
        if (keyboardShown) {
            keyBroadLayout.setOnClickToVisible(true);
            keyBroadLayout.setIndex(index);
            applyIconsForIndex(index);
            if (editText != null) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                editText.clearFocus();

            }

        } else {
            // Keyboard and panel both closed: the panel opens at once and its height is reported
            // through onKeyReleased.
            if (keyBroadLayout.hidden) {
                keyBroadLayout.setIndex(index);
                keyBroadLayout.setKeyboardShowing(false);
                keyBroadLayout.setHide(false);
                keyBroadLayout.setVisibility(VISIBLE);
                applyIconsForIndex(index);
                if (keyBroadListener != null) {
                    keyBroadListener.onKeyReleased(keyBroadLayout.getABSHeight(), keyboardShown);
                }
            } else {
                // Panel open on another module: only the index and icons switch, and nothing is
                // reported.
                if (keyBroadLayout.getIndex() != index) {
                    keyBroadLayout.setIndex(index);
                    keyBroadLayout.setVisibility(VISIBLE);
                    applyIconsForIndex(index);

                } else {
                    // The current module was tapped again with the panel open. When keyboard is
                    // true, the field takes focus and the input method is requested; the shrink
                    // that follows hides the panel in onMeasure.
                    if (keyboard) {
                        if (editText != null) {
                            editText.requestFocus();
                            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(editText, 0);
                        }
                    }
                }
            }
        }

    }

    /**
     * Runs after selectModule and uses the keyBroadLayout field directly, relying on that earlier
     * lookup having cached the panel. Every path applies the same filter as the click listener
     * before calling onViewClick.
     */
    public final void handleModuleClick(int index, View moduleView, boolean keyboard) {
        if (keyBroadListener == null) {
            return;
        }
        if (keyboard) {
            if (keyboardShown) {
                // keyboardShown is still true here, since hiding the input method takes effect
                // only on a later measure, so the panel height is reported ahead of the resize.
                keyBroadListener.onKeyPressed(keyBroadLayout.getABSHeight(), false);

                boolean isFilter = false;
                if (!isTagTrue(moduleView) && (keyBroadListener != null && !keyBroadListener.onViewLongClick(moduleView)))
                    isFilter = true;
                if (isFilter)
                    return;
                keyBroadListener.onViewClick(moduleView);

            } else {
                // lastIndex equal to the current index means the same module was tapped again,
                // which selectModule turns into a keyboard request, so no panel height is
                // reported.
                if (lastIndex == keyBroadLayout.getIndex()) {

                    boolean isFilter = false;
                    if (!isTagTrue(moduleView) && (keyBroadListener != null && !keyBroadListener.onViewLongClick(moduleView)))
                        isFilter = true;
                    if (isFilter)
                        return;
                    keyBroadListener.onViewClick(moduleView);
                } else {
                    keyBroadListener.onKeyPressed(keyBroadLayout.getABSHeight(), false);
                    boolean isFilter = false;
                    if (!isTagTrue(moduleView) && (keyBroadListener != null && !keyBroadListener.onViewLongClick(moduleView)))
                        isFilter = true;
                    if (isFilter)
                        return;
                    keyBroadListener.onViewClick(moduleView);
                }
            }
        } else {
            // With keyboard false, the panel height is always reported before the click is passed
            // on.
            keyBroadListener.onKeyPressed(keyBroadLayout.getABSHeight(), false);
            boolean isFilter = false;
            if (!isTagTrue(moduleView) && (keyBroadListener != null && !keyBroadListener.onViewLongClick(moduleView)))
                isFilter = true;
            if (isFilter)
                return;
            keyBroadListener.onViewClick(moduleView);
        }
    }


    /**
     * The index is range-checked against the list size but matched against each container's child
     * index. For example, index 1 with containers at positions 0 and 1 gives the second module its
     * layoutHeight image and the first its layoutWidth image.
     */
    public final void applyIconsForIndex(int index) {
        if (moduleSuits != null && moduleSuits.size() > 0) {
            if (index < 0 || index >= moduleSuits.size()) {
                return;
            }
            for (int i = 0; i < moduleSuits.size(); i++) {
                KeyBroadModuleSuitBean suit = moduleSuits.get(i);

                View moduleView = suit.container;

                int currentIndex = moduleView == null
                        || moduleView.getParent() == null ? -1 : ((ViewGroup) moduleView.getParent()).indexOfChild(moduleView);

                ImageView icon = suit.icon;

                if (currentIndex == index) {
                    if (suit.layoutHeight > 0 && icon != null) {
                        if (icon != null) {
                            icon.setImageResource(suit.layoutHeight);
                        } else {
                            icon.setBackgroundResource(suit.layoutHeight);
                        }
                    }
                } else {
                    if (suit.layoutWidth > 0 && icon != null) {
                        if (icon != null) {
                            icon.setImageResource(suit.layoutWidth);
                        } else {
                            icon.setBackgroundResource(suit.layoutWidth);
                        }
                    }
                }

            }
        }
    }



    // Names callers use.
    public final void bindKeyboard(EditText editText, KeyBroadListener keyBroadListener, ArrayList<KeyBroadModuleSuitBean> modules) {
        bindEditText(editText, keyBroadListener, modules);
    }

    /** Back closes the soft keyboard while it is shown. */
    public final void setInputEditText(EditText editText) {
        bindBackPress(editText);
    }

    public final void showSoftInput(EditText editText) {
        if (editText == null) return;
        // Focus is requested first, because showSoftInput works on the view that has input focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }
}

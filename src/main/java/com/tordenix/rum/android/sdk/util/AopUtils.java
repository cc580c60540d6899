/*
 * Derives readable labels for UI elements: class names, resource entry names, visible text, menu
 * items and alert-dialog buttons. describeView composes the "ClassName/text#id" form from
 * getViewText and getViewResourceName. getDialogButtonDescription finds a dialog's button or list
 * before handing it to describeView. Many methods log through Logger2 and return an empty string
 * or null on null or failing input instead of throwing. getActivityFromContext walks
 * ContextWrapper chains to reach the hosting Activity.
 */
package com.tordenix.rum.android.sdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tordenix.rum.android.sdk.app.ApplicationHolder;
import com.tordenix.rum.android.sdk.logging.Logger2;

import java.lang.reflect.Method;
import java.util.Objects;

public class AopUtils {
    public static final String TAG = "AopUtils";

    /**
     * A Class argument is named directly, so passing String.class gives "String" rather than
     * "Class". Null gives an empty string.
     */
    public static String getSimpleClassName(Object target) {
        if (target == null) {
            return "";
        }
        if (target instanceof Class) {
            return ((Class<?>) target).getSimpleName();
        }
        return target.getClass().getSimpleName();
    }

    public static String getSuperclassName(Object target) {
        if (target == null) {
            return "";
        }
        // For a Class with no superclass, such as Object, an interface or a primitive type,
        // requireNonNull throws; this is caught, logged and returned as an empty string.
        if (target instanceof Class) {
            try {
                return Objects.requireNonNull(((Class<?>) target).getSuperclass()).getSimpleName();
            } catch (Exception e) {
                Logger2.e(TAG, "get super class name failed, e: %s", e.getMessage());
                return "";
            }
        }
        return Objects.requireNonNull(target.getClass().getSuperclass()).getSimpleName();
    }

    /**
     * Returns the entry part of the view's id name, so R.id.submit gives "submit". Null means the
     * view has no id, or the id can't be resolved (for example a generated id that makes
     * getResourceEntryName throw). An empty string means only a null view.
     */
    public static String getViewResourceName(View view) {
        if (view == null) {
            Logger2.e(TAG, "被点击的View是null。");
            return "";
        }

        try {
            if (view.getId() != View.NO_ID) {
                return view.getContext().getResources().getResourceEntryName(view.getId());
            }
        } catch (Exception ignored) {
            // ignored
        }
        return null;
    }


    /**
     * Unwraps ContextWrapper layers through getBaseContext until an Activity appears. The result
     * is null when the chain ends at a non-wrapper context, when the input is null, or when a call
     * throws.
     */
    public static Activity getActivityFromContext(Context cont) {
        if (cont == null) {
            return null;
        }
        try {
            if (cont instanceof Activity) {
                return (Activity) cont;
            } else if (cont instanceof ContextWrapper) {
                while (!(cont instanceof Activity) && cont instanceof ContextWrapper) {
                    cont = ((ContextWrapper) cont).getBaseContext();
                }
                if (cont instanceof Activity) {
                    return (Activity) cont;
                }
            }
        } catch (Exception e) {
            Logger2.e(TAG, "getActivityFromContext failed, e: %s", e.getMessage());
        }
        return null;
    }

    /**
     * Like getSimpleClassName, treats a Class argument as itself rather than returning
     * Class.class.
     */
    public static Class<?> getClassOf(Object obj) {
        if (obj == null) {
            return null;
        }
        if (obj instanceof Class<?>) {
            return (Class<?>) obj;
        }
        return obj.getClass();
    }

    /**
     * Uses non-empty TextView text first, then a non-empty content description. Returns null when
     * neither exists, which differs from the empty string returned for a null view.
     */
    public static String getViewText(View view) {
        if (view == null) {
            Logger2.e(TAG, "被点击的View是null。");
            return "";
        }

        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (!TextUtils.isEmpty(text)) {
                return text.toString();
            }
        }
        CharSequence description = view.getContentDescription();
        if (!TextUtils.isEmpty(description)) {
            return description.toString();
        }
        return null;
    }

    /**
     * Formats "SimpleClassName/title#entryName" from the item id. If the id can't be resolved, for
     * example 0 for an item without id, the exception is logged and the whole result becomes
     * empty, title included.
     */
    public static String getMenuItemDescription(MenuItem menuItem) {
        if (menuItem == null) {
            Logger2.e(TAG, "被点击的MenuItem是null。");
            return "";
        }

        try {
            String simpleName = menuItem.getClass().getSimpleName();
            CharSequence title = menuItem.getTitle();
            String resourceId =
                    ApplicationHolder.getApplication().getResources().getResourceEntryName(menuItem.getItemId());

            return simpleName + "/" + title + "#" + resourceId;
        } catch (Exception e) {
            Logger2.e(TAG, "get menu item failed, e: %s", e.getMessage());
        }
        return "";
    }

    /**
     * Returns null when neither dialog class resolves. A framework AlertDialog is read directly,
     * and a dialog matching the resolved class is read through reflective getButton and
     * getListView calls. The button for whichButton wins over the list view. The result is null
     * when neither exists or the dialog is of another type.
     */
    public static String getDialogButtonDescription(Dialog dialog, int whichButton) {
        Class<?> AlertDialogClass = null;
        Class<?> AppCompatAlertDialogClass = AlertDialog.class;
        // reading the static field probes whether the AppCompat dialog class is usable
        try {
            int probe = AlertDialog.b;
            AlertDialogClass = AlertDialog.class;
        } catch (Exception ignored) {
            // ignored
        }
        try {
            int probe = AlertDialog.b;
        } catch (Exception ignored) {
            AppCompatAlertDialogClass = null;
        }
        if (AlertDialogClass == null && AppCompatAlertDialogClass == null) {
            return null;
        }
        if (AlertDialogClass == null) {
            AlertDialogClass = AppCompatAlertDialogClass;
        }
        // The framework android.app.AlertDialog is checked first because its getButton and
        // getListView can be called without reflection.
        if (dialog instanceof android.app.AlertDialog) {
            android.app.AlertDialog alertDialog = (android.app.AlertDialog) dialog;
            Button button = alertDialog.getButton(whichButton);
            if (button != null) {
                return describeView(button);
            }
            ListView listView = alertDialog.getListView();
            if (listView != null) {
                return describeView(listView);
            }
        } else if (AlertDialogClass.isInstance(dialog)) {
            Button button = null;

            try {
                // getMethod finds only public methods, inherited ones included. Any failure in the
                // lookup, invoke or cast leaves button null, so the list view is tried next.
                Method m = dialog.getClass().getMethod("getButton", int.class);
                if (m != null) {
                    button = (Button) m.invoke(dialog, whichButton);
                }
            } catch (Exception ignored) {
                // ignored
            }
            if (button != null) {
                return describeView(button);
            }
            try {
                Method m = dialog.getClass().getMethod("getListView");
                if (m != null) {
                    ListView listView = (ListView) m.invoke(dialog);
                    if (listView != null) {
                        return describeView(listView);
                    }
                }
            } catch (Exception ignored) {
                // ignored
            }
        }
        return null;
    }

    /**
     * Builds "SimpleClassName/text#idName". The text is a TextView's own text, or for a ViewGroup
     * the first direct child with non-empty text or content description. A Button with text "OK"
     * and id ok_btn gives "Button/OK#ok_btn". A null view logs an error and yields "/#", because
     * getViewResourceName returns an empty string, not null, for it.
     */
    public static String describeView(View view) {
        StringBuilder description = new StringBuilder();
        if (view == null) {
            Logger2.e(TAG, "被点击的View是null。");
            description.insert(0, "/");
        } else {
            String label = view.getClass().getSimpleName();
            description.insert(0, label + "/");
        }

        if (view instanceof TextView) {
            description.append(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            // Only direct children are scanned, and only the first one with text is used; deeper
            // descendants are ignored.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                String childText = getViewText(child);
                if (!TextUtils.isEmpty(childText)) {
                    description.append(childText);
                    break;
                }
            }
        }

        String idText = getViewResourceName(view);
        if (idText != null) {
            description.append("#").append(idText);
        }

        return description.toString();
    }
}

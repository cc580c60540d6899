package chat.bithouse.kachi.lib.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public abstract class Utils {
    /**
     * Creates the target file if needed, then streams the asset into it. Any exception from
     * creating or opening the files is swallowed by the outer catch, and the method returns with
     * nothing copied.
     */
    public static void copyAssetToFile(Context context, String assetFilePath, String sdCardPath) {
        OutputStream destination;
        InputStream source = null;
        try {
            File targetFile = new File(sdCardPath);
            if (!targetFile.exists()) {
                targetFile.createNewFile();
            }
            destination = new FileOutputStream(targetFile.getAbsolutePath());
            try {
                source = context.getAssets().open(assetFilePath);
                // The copy runs only when the asset's available byte count differs from the target
                // file's length.
                if (source.available() != targetFile.length()) {
                    byte[] buffer = new byte[1024];
                    int read = source.read(buffer);
                    // The copy uses 1024-byte chunks and stops when read returns -1 at end of
                    // stream (or 0).
                    while (read > 0) {
                        destination.write(buffer, 0, read);
                        read = source.read(buffer);
                    }
                    destination.flush();
                }
                // Both streams are closed on the normal path and on each failure path. Errors
                // raised while closing are ignored.
                if (source != null) {
                    try {
                        source.close();
                    } catch (IOException e) {
                    }
                }
                if (destination != null) {
                    try {
                        destination.close();
                    } catch (IOException e2) {
                    }
                }
            } catch (Exception e3) {
                if (source != null) {
                    try {
                        source.close();
                    } catch (IOException e) {
                    }
                }
                if (destination != null) {
                    try {
                        destination.close();
                    } catch (IOException e4) {
                    }
                }
            } catch (Throwable th) {
                if (source != null) {
                    try {
                        source.close();
                    } catch (IOException e) {
                    }
                }
                if (destination != null) {
                    try {
                        destination.close();
                    } catch (IOException e) {
                    }
                }
                // Only non-Exception throwables reach this branch. The outer catch handles only
                // Exception, so these propagate to the caller after both streams are closed.
                throw th;
            }
        } catch (Exception e6) {

        }
    }

    public static boolean isEmpty(List list) {
        // A null list counts as empty, the same as a list of size 0.
        return (list == null || list.size() <= 0) ? true : false;
    }

    public static void hideKeyboard(EditText editText) {
        if (editText != null) {
            // The input manager comes from the EditText's own context, so no separate Context is
            // needed. Clearing focus after hiding keeps the field from holding focus without a
            // keyboard.
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.clearFocus();
        }
    }

    public static void showKeyboard(Context context, EditText editText) {
        try {
            // The view is made focusable before requestFocus, because an unfocusable view cannot
            // take focus and the keyboard would have no target. Any exception here is ignored.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, 0);
            }
        } catch (Exception e) {
        }
    }

    public static String toLocalFileUri(String path) {
        // Null, empty, and already-schemed values (file, http, https, res) are returned unchanged.
        if (TextUtils.isEmpty(path) || path.startsWith("file://") || path.startsWith("http:") || path.startsWith("https:") || path.startsWith("res:")) {
            return path;
        }
        try {
            if (new File(path).exists()) {
                return "file://" + path;
            }
        } catch (Exception e) {
        }
        return path;
    }

    public static void hideSoftInput(android.view.View view) {
        // Unlike hideKeyboard, this accepts any View and leaves its focus unchanged.
        if (view == null) return;
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(Context context, android.view.View view) {
        if (view == null) return;
        view.requestFocus();
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses SHOW_IMPLICIT, whereas showKeyboard passes flag 0.
        imm.showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
    }
}

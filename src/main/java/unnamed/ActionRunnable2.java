/*
 * Runs one of three tasks chosen by the action code, each using the single string in data: two
 * show that string as a toast through different helpers, and the third treats it as Base64 image
 * data, decodes it to a bitmap and saves it as a PNG in a DCIM album. Saving takes one of two
 * routes by platform level. Below Android 10 it writes a file straight into the public DCIM folder
 * once the storage write permission is granted, then asks the media scanner to index it. From
 * Android 10 on it inserts a pending MediaStore row, streams the image into it and clears the
 * pending flag. Both routes fill one result file, and the success toast appears only when that
 * file exists and is non-empty.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.ExtKt;
import chat.bithouse.kachi.biz.base.utils.ToastUtils;
import chat.bithouse.kachi.main.MainActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

/**
 * One Runnable serves several unrelated tasks. action picks the task, and data is the only
 * argument for every task. Values 1, 3 and 4 are handled; any other value does nothing.
 */
public final class ActionRunnable2 implements Runnable {
    /**
     * Task selector read by run(); because it is final, an instance performs the same task every
     * time it runs.
     */
    public final byte action;
    /**
     * Holds the toast text for tasks 3 and 4, or Base64-encoded image bytes for task 1; it
     * receives whatever string is passed as the constructor's first argument.
     */
    public final String data;

    public ActionRunnable2(String appKey, byte action) {
        this.action = action;
        this.data = appKey;
    }

    @Override
    public final void run() {
        switch (action) {
            case 3:
                int i = MainActivity.defaultTab;
                ExtKt.showToastMessage(data);
                break;
            case 4:
                ToastUtils.showText(data);
                break;
            case 1:
                Bitmap bitmap = null;
                try {
                    // Base64.DEFAULT tolerates line breaks; malformed input throws
                    // IllegalArgumentException, which the catch swallows, so bitmap stays null.
                    byte[] imageByte = Base64.decode(data, Base64.DEFAULT);
                    bitmap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);
                } catch (Exception e) {
                    // ignore
                }
                // A null bitmap, from bad Base64 or from bytes BitmapFactory cannot decode, ends
                // the task silently with no toast.
                if (bitmap != null) {
                    String albumName = "Kachi";
                    if (TextUtils.isEmpty(albumName)) {
                        albumName = Utils.getApp().getPackageName();
                    }
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                    // With PNG chosen, formatStr is "PNG"; only JPEG would be mapped to the "JPG"
                    // extension.
                    String formatStr = Bitmap.CompressFormat.JPEG.equals(format) ? "JPG" : format.name();
                    // Builds the name from wall-clock milliseconds plus a fixed 100; for example,
                    // a clock reading of 1234 gives 1234_100.PNG.
                    String fileName = System.currentTimeMillis() + "_" + 100 + "." + formatStr;
                    File result = null;
                    // Android 10 (Q) brought scoped storage, so older devices write through the
                    // file system and newer ones go through MediaStore.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        // Without the write permission nothing is written and result stays null,
                        // so no toast is shown.
                        if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                            File dirFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                            File file = new File(dirFile, albumName + "/" + fileName);
                            boolean saved = false;
                            // A zero-sized or recycled bitmap cannot be compressed, so writing is
                            // skipped and saved stays false.
                            if (bitmap.getWidth() != 0 && bitmap.getHeight() != 0 && !bitmap.isRecycled()) {
                                boolean r = false;
                                // replace any existing file with a fresh empty one
                                if (!file.exists() || file.delete()) {
                                    File parentFile = file.getParentFile();
                                    if (parentFile != null) {
                                        // The parent must end up as a directory: an existing one
                                        // is reused, a missing one is created with its ancestors,
                                        // and an existing plain file of that name stops the save.
                                        if ((parentFile.exists()) ? parentFile.isDirectory() : parentFile.mkdirs()) {
                                            try {
                                                r = file.createNewFile();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                                // r is true only after a fresh empty file was created; a failed
                                // delete, mkdirs or createNewFile leaves saved false.
                                if (!r) {
                                    Objects.toString(file);
                                } else {
                                    BufferedOutputStream bos = null;
                                    try {
                                        bos = new BufferedOutputStream(new FileOutputStream(file));
                                        // saved takes compress's own success flag; if opening the
                                        // stream throws, it stays false.
                                        saved = bitmap.compress(format, 100, bos);
                                        if (!bitmap.isRecycled()) {
                                            bitmap.recycle();
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    } finally {
                                        // Closing in finally flushes the buffered bytes and
                                        // releases the file even when opening or compress threw.
                                        if (bos != null) {
                                            try {
                                                bos.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                            if (saved) {
                                if (file.exists()) {
                                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                    intent.setData(Uri.parse("file://" + file.getAbsolutePath()));
                                    Utils.getApp().sendBroadcast(intent);
                                }
                                // result is set whenever compress reported success; the final
                                // check re-tests existence and size before any toast.
                                result = file;
                            }
                        }
                    } else {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
                        Uri contentUri;
                        // Uses the external image collection when shared storage is mounted,
                        // otherwise the internal media volume.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        } else {
                            contentUri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                        }
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + albumName);
                        // IS_PENDING 1 hides the row from other apps while bytes are written; it
                        // is cleared after compress or the image stays hidden.
                        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                        ContentResolver resolver = Utils.getApp().getContentResolver();
                        Uri item = resolver.insert(contentUri, values);
                        // insert returns null when the provider refuses the row, which ends the
                        // save with no toast.
                        if (item != null) {
                            OutputStream outputStream = null;
                            try {
                                outputStream = Utils.getApp().getContentResolver().openOutputStream(item);
                                bitmap.compress(format, 100, outputStream);
                                values.clear();
                                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                                Utils.getApp().getContentResolver().update(item, values, null, null);
                                // Mapping the content URI back to a File lets the shared size
                                // check below cover both routes; a null result means no toast.
                                result = UriUtils.uri2File(item);
                            } catch (Exception e) {
                                // On any failure the partly written row is deleted so no pending
                                // entry is left behind.
                                Utils.getApp().getContentResolver().delete(item, null, null);
                                e.printStackTrace();
                            } finally {
                                if (outputStream != null) {
                                    try {
                                        outputStream.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    // Success is judged from the file itself: it must exist and hold at least one
                    // byte.
                    if (result != null && result.exists() && result.length() > 0) {
                        ToastUtils.showById(R.string.save_success);
                    }
                }
                break;
        }
    }
}

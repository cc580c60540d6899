/*
 * Static helpers for Android bitmaps: centering one bitmap on another, decoding resources,
 * capturing views, scaling, and writing compressed files. Several save methods recycle the bitmap
 * after writing, so callers must not use it afterwards. saveWithPlayIcon builds the same centered
 * composite as overlayCenter and passes it to saveCompressedWithRecycle. getPhotoDir prepares an
 * external cache folder with a .nomedia marker for stored photos.
 */
package chat.bithouse.kachi.biz.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
    public static final String PHOTO_DIR_NAME = "photo";

    public static Bitmap overlayCenter(Bitmap bg, Bitmap fg) {
        int w = bg.getWidth();
        int h = bg.getHeight();
        try {
            // RGB_565 has no alpha channel, so transparent areas of bg become opaque in the
            // result.
            Bitmap _bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
            Canvas _canvas = new Canvas(_bmp);
            _canvas.drawBitmap(bg, 0, 0, null);
            // fg is centered by offsetting half the size difference: a 200x100 bg and a 50x50 fg
            // give (75, 25). A larger fg gets a negative offset and is clipped at the edges.
            _canvas.drawBitmap(fg, (w - fg.getWidth()) / 2, (h - fg.getHeight()) / 2, null);
            return _bmp;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // On any failure, including running out of memory, the original bg is returned instead of
        // a composite.
        return bg;
    }

    /**
     * 在指定文件路径下创建文件
     *
     * @param pathAndFile 文件路径字符串
     */
    public static void createFileIfAbsent(String pathAndFile) {
        File file = new File(pathAndFile);
        if (!file.exists()) {
            try {
                // Fails with an IOException, which is printed and ignored, when the parent
                // directory doesn't exist.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 在指定的目录下创建".nomedia"文件
     *
     * @param path 文件路径字符串
     */
    public static void createNoMediaFile(String path) {
        // A .nomedia file tells Android media scanners to skip the directory, keeping cached
        // photos out of gallery apps.
        createFileIfAbsent(path + File.separator + ".nomedia");
    }

    public static Bitmap decodeResource(Context ctx, int resId) {
        InputStream is = null;
        BitmapFactory.Options opts = null;
        Bitmap bm = null;
        opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        opts.inPurgeable = true;
        opts.inInputShareable = true;

        try {
            is = ctx.getResources().openRawResource(resId);
            // Returns null when decoding throws either caught error; the stream is closed in the
            // finally block in every case.
            bm = BitmapFactory.decodeStream(is, null, opts);
        } catch (ArrayIndexOutOfBoundsException e) {

            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } finally {
            if (is != null)
                try {
                    is.close();
                } catch (IOException e) {

                    e.printStackTrace();
                }
        }
        return bm;
    }

    /**
     * Take a view to make a capture.
     */
    public static Bitmap captureView(View view) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bg = view.getBackground();
        // Without a background, the capture gets a white fill instead of transparent pixels.
        if (bg != null) {
            bg.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);

        return bitmap;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        Matrix matrix = new Matrix();
        // Scales both axes uniformly, so 0.5 turns 400x300 into 200x150. The true filter flag
        // below smooths the resampled pixels.
        matrix.postScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return result;
    }

    public static Bitmap scaleBitmapTo(Bitmap bitmap, int dstWidth,
                                       int dstHeight) {
        Matrix matrix = new Matrix();
        // Each axis gets its own factor, so the aspect ratio can change. For example, 400x300 to
        // 100x100 uses 0.25 wide and about 0.333 high.
        matrix.postScale((float) dstWidth / bitmap.getWidth(),
                (float) dstHeight / bitmap.getHeight());
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return result;
    }

    /**
     * 获取各种照片的默认存放目录地址
     */
    public static String getPhotoDir(Context ctx) {
        // The path is built from the app context's external cache directory. mkdirs creates any
        // missing parents before the .nomedia marker is added, and both steps do nothing when the
        // items already exist.
        String photoDir = BizUtils.getAppContext().getExternalCacheDir() + File.separator + PHOTO_DIR_NAME;
        File dir = new File(photoDir);
        if (!dir.exists())
            dir.mkdirs();
        createNoMediaFile(photoDir);

        return photoDir;
    }


    /**
     * 判断bitmap是否有效
     */
    public static boolean isValid(Bitmap bmp) {
        return (bmp != null) && (!"".equals(bmp)) && (!bmp.isRecycled());
    }

    /**
     * 将指定的bitmap缩放到指定的目标高度
     */
    public static Bitmap scaleToHeight(Bitmap originBmp, float newHeight) {
        Bitmap resizeBmp = null;
        // 判断过滤掉无效的originBmp
        if (!isValid(originBmp))
            return originBmp;
        int width = originBmp.getWidth();
        int height = originBmp.getHeight();
        Matrix matrix = new Matrix();
        // Width uses the same factor to keep the proportions: 400x300 scaled to height 150 gives
        // 0.5, so the result is 200x150.
        float scaleHeight = newHeight / height;
        matrix.postScale(scaleHeight, scaleHeight);
        resizeBmp = Bitmap.createBitmap(originBmp, 0, 0, width, height, matrix,
                true);

        return resizeBmp;
    }

    public static boolean saveWithPlayIcon(Bitmap bg, Bitmap fg, String targetPath) {

        boolean isSaved = false;
        // A null fg throws inside the try block, so the method returns false rather than crashing.
        if (bg != null && !TextUtils.isEmpty(targetPath)) {

            try {
                int w = bg.getWidth();
                int h = bg.getHeight();

                Bitmap _bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
                Canvas _canvas = new Canvas(_bmp);
                _canvas.drawBitmap(bg, 0, 0, null);
                _canvas.drawBitmap(fg, (w - fg.getWidth()) / 2, (h - fg.getHeight()) / 2, null);

                final File targetFile = new File(targetPath);
                // Saved as JPEG at quality 80. Only the composite is recycled afterwards; bg and
                // fg stay with the caller.
                isSaved = saveCompressedWithRecycle(_bmp, targetFile, 80, true, Bitmap.CompressFormat.JPEG);

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return isSaved;
    }

    /**
     * save bitmap to jpeg file, and recycle bitmap, the bitmap can't use at latter
     */
    public static boolean saveAndRecycle(Bitmap bitmap, File outBitmap) {
        // The bitmap is recycled even when the write failed, so it can't be used afterwards either
        // way.
        boolean recvs = saveJpeg(bitmap, outBitmap);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return recvs;
    }

    public static boolean saveJpegAndRecycle(Bitmap bitmap, File outBitmap, int quality) {
        if (bitmap == null) {
            return false;
        }
        // saveCompressed already recycles the bitmap once its stream has opened. The isRecycled
        // check stops a second recycle and also covers the case where the file couldn't be opened.
        boolean recvs = saveCompressed(bitmap, outBitmap, quality, Bitmap.CompressFormat.JPEG);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return recvs;
    }

    /**
     * save bitmap to jpeg file,
     */
    public static boolean saveJpeg(Bitmap bitmap, File outBitmap) {
        boolean recvs = false;
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(outBitmap);
            // Uses a fixed quality of 50. The method returns what compress reports, and false when
            // opening or writing the file throws.
            recvs = bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            fos.close();
        } catch (IOException e) {
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return recvs;
    }

    public static boolean saveCompressed(Bitmap bitmap, File outBitmap, int quality, Bitmap.CompressFormat compressFormat) {
        // Always passes true, so the bitmap is recycled after the write.
        return saveCompressedWithRecycle(bitmap, outBitmap, quality, true, compressFormat);
    }

    public static boolean saveCompressedWithRecycle(Bitmap bitmap, File outBitmap, int quality, boolean autoRecycled, Bitmap.CompressFormat compressFormat) {
        boolean recvs = false;
        if (bitmap == null) {
            return false;
        }
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(outBitmap);
            recvs = bitmap.compress(compressFormat, quality, fos);
            fos.close();
        } catch (IOException e) {
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                    // Recycling sits in the finally block after close, so it runs even when
                    // compress returned false, but only if the output stream was opened.
                    if (autoRecycled) {
                        bitmap.recycle();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return recvs;
    }

}

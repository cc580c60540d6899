/*
 * Prepares a photo for upload. compressForUpload reads the EXIF rotation, measures the image with
 * a bounds-only decode, and decodes it downsampled and scaled to 1080 pixels wide. It then rotates
 * the image upright and saves it as JPEG in a cache folder, named by the MD5 of the source path.
 * The result is an ImageParam with the saved path and final size, with an empty path when decoding
 * or saving fails.
 */
package chat.bithouse.kachi.biz.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import chat.bithouse.kachi.biz.base.data.ImageParam;
import chat.bithouse.kachi.lib.utils.MD5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import unnamed.MiscHelpers;

public abstract class GalleryUtils {
   public static String cacheDir;
   public static final HashMap<String, String> cacheMap = new HashMap<>();

   /**
    * Expects options already filled by a bounds-only decode. The sample size doubles while both
    * halved dimensions divided by it stay above the target. For 4000x3000 into 1080x810 it stops
    * at 2, decoding 2000x1500, which is then scaled to exactly the requested size.
    */
   public static Bitmap decodeScaledBitmap(BitmapFactory.Options options, String filePath, int width, int height) {
      int originalHeight = options.outHeight;
      int originalWidth = options.outWidth;
      int scaleIndex = 1;
      if (originalHeight > height || originalWidth > width) {
         int halfHeight = originalHeight / 2;
         for(int halfWidth = originalWidth / 2; halfHeight / scaleIndex > height && halfWidth / scaleIndex > width; scaleIndex *= 2) {
         }
      }
      options.inSampleSize = scaleIndex;
      options.inJustDecodeBounds = false;
      Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
      if (bitmap == null) {
         return null;
      } else {
         Bitmap resultBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
         if (bitmap != resultBitmap) {
            bitmap.recycle();
         }
         return resultBitmap;
      }
   }

   /**
    * EXIF orientations 3, 6 and 8 map to 180, 90 and 270 degrees; any other value, or a file whose
    * EXIF can't be read, gives 0.
    */
   public static int readRotation(String filePath) {
      try {
         ExifInterface exif = new ExifInterface(filePath);
         int orientation = exif.getAttributeInt("Orientation", 1);
         if (orientation == 3) {
            return 180;
         }
         if (orientation == 6) {
            return 90;
         }
         if (orientation == 8) {
            return 270;
         }
      } catch (Exception ignored) {
      }
      return 0;
   }

   /** The app's cache folder's gallery_photo/, made on first use (cacheDir is set by nothing, so it is not read). */
   public static String getGalleryDir() {
      StringBuilder builder = new StringBuilder().append(BizUtils.app.getCacheDir().getAbsolutePath());
      String separator = File.separator;
      String path = MiscHelpers.appendTwoStrings(builder, separator, "gallery_photo/");
      File dir = new File(path);
      if (!dir.exists()) {
         dir.mkdirs();
      }

      String nomediaPath = MiscHelpers.concatStrings(path, separator, ".nomedia");
      File nomediaFile = new File(nomediaPath);
      if (!nomediaFile.exists()) {
         try {
            nomediaFile.createNewFile();
         } catch (IOException ignored) {
         }
      }

      return path;
   }

   public static ImageParam compressForUpload(String originPath) {
      int rotation = readRotation(originPath);
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(originPath, options);
      int width = 1080;
      // Keeps the aspect ratio at a width of 1080: a 4000x3000 source gives a height of 810.
      int height = (int)(width / (double)options.outWidth * options.outHeight);
      Bitmap bitmap = decodeScaledBitmap(options, originPath, width, height);
      if (bitmap == null) {
         return new ImageParam("", width, height);
      }
      bitmap = rotateBitmap(bitmap, rotation);
      // A rotation of 90 or 270 degrees swaps the sides, so the size is reread from the rotated
      // bitmap.
      width = bitmap.getWidth();
      height = bitmap.getHeight();
      String cachePath = getGalleryDir() + MD5Utils.md5(originPath) + ".jpg";
      saveBitmap(bitmap, new File(cachePath), 100);
      // saveBitmap swallows write errors and deletes the partial file, so the file's existence is
      // the success check.
      if (!new File(cachePath).exists()) {
         return new ImageParam("", width, height);
      }
      return new ImageParam(cachePath, width, height);
   }

   /**
    * Returns the input when it is recycled, when degrees is 0, or when making the rotated copy
    * throws. Otherwise the input is recycled and the rotated copy returned, so callers must keep
    * only the return value.
    */
   public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
      if (bitmap.isRecycled() || degrees == 0) {
         return bitmap;
      }
      Matrix matrix = new Matrix();
      matrix.postRotate(degrees);
      Bitmap resultBitmap = bitmap;
      try {
         resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
      } catch (Exception ignored) {
      }
      if (resultBitmap != bitmap) {
         bitmap.recycle();
      }
      return resultBitmap;
   }

   /**
    * Recycles a non-null bitmap on every path, so it must not be used afterwards; a null bitmap
    * writes nothing.
    */
   public static void saveBitmap(Bitmap bitmap, File file, int quality) {
      Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
      FileOutputStream fos = null;
      if (bitmap != null) {
         try {
            fos = new FileOutputStream(file);
            if (!bitmap.compress(format, quality, fos)) {
               throw new IOException("compress failed");
            }
            fos.close();
         } catch (IOException e) {
            file.delete();
         } finally {
            if (fos != null) {
               try {
                  fos.close();
                  bitmap.recycle();
               } catch (IOException ignored) {
               }
            }
         }
      }

      if (bitmap != null && !bitmap.isRecycled()) {
         bitmap.recycle();
      }
   }
}

// Stands in for Luban (top.zibin:Luban, not served): compresses images on a background thread by
// halving their size while the long side stays at least 1280 px and re-encoding them as JPEG at
// quality 60 into the target dir. Images under ignoreBy KB, or refused by the filter, pass unchanged.
// The listener is called on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreKb = 100;
        private String targetDir;
        private CompressionPredicate filter;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        public Builder load(String path) {
            return load(new File(path));
        }

        public Builder ignoreBy(int sizeKb) {
            ignoreKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            filter = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener l) {
            listener = l;
            return this;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                main.post(listener::onStart);
                for (File file : files) {
                    try {
                        File out = compress(file);
                        main.post(() -> listener.onSuccess(out));
                    } catch (Exception e) {
                        main.post(() -> listener.onError(e));
                    }
                }
            }).start();
        }

        private File compress(File file) throws Exception {
            if (file.length() <= ignoreKb * 1024L || filter != null && !filter.apply(file.getPath())) return file;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), opts);
            int longSide = Math.max(opts.outWidth, opts.outHeight);
            opts.inJustDecodeBounds = false;
            // The sample size here only doubles while the halved long side stays at least 1280 px,
            // so a 5000 px image decodes at 1250 px with size 4. This differs from Luban's own
            // sample-size rule, so output dimensions can differ from the library's.
            opts.inSampleSize = 1;
            while (longSide / (opts.inSampleSize * 2) >= 1280) opts.inSampleSize *= 2;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), opts);
            if (bitmap == null) throw new IllegalArgumentException("not an image: " + file);
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            File out = new File(dir, System.currentTimeMillis() + "_" + file.getName().hashCode() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            }
            bitmap.recycle();
            return out;
        }
    }
}

/*
 * Keeps one installation id per process, reading it from a file in the app's files dir or creating
 * it there, with in-memory fallbacks. getInstallationId returns the cached memoryId when set.
 * Otherwise it runs a CallableTask on the id file through FileIo.runWithTimeout, bounded by
 * timeoutMs, and caches the result. It caches a "fallback-" UUID instead when the files dir is
 * missing or the result is empty. The reader, timeout and caches are static and mutable, and reset
 * restores all of them to their defaults.
 */
package com.tordenix.rum.android.sdk.device;

import android.content.Context;
import android.text.TextUtils;

import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.android.sdk.text.TextBuilder;
import com.tordenix.rum.android.sdk.util.FileIo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.UUID;

import unnamed.CallableTask;

/**
 * Helper that provides a persistent installation identifier for the device.
 *
 * <p>The installation id is stored to a file on the application files dir in order to be kept
 * across the application life cycle, and it will be re-generated when the application data/files
 * are removed.
 */
public final class Installation {

    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final String FILE_NAME = "INSTALLATION";
    /**
     * Generated once per process, until reset, and shared by every path that needs a non-persisted
     * id.
     */
    public static volatile String fallbackId;
    public static long timeoutMs = 1000L;
    public static final String LOG_TAG = "Installation";

    /**
     * Creates the file with a fresh UUID on first use and returns the file's full content on later
     * reads, so the file's text is the id.
     */
    public static final ContentReader DEFAULT_READER = new ContentReader() {
        @Override
        public String read(File sourceFile) throws Exception {
            if (!sourceFile.exists()) {
                return writeNewId(sourceFile);
            } else {
                return readFile(sourceFile);
            }
        }
    };
    public static ContentReader activeReader = DEFAULT_READER;

    public interface ContentReader {
        String read(File sourceFile) throws Exception;
    }

    /**
     * Cache of the resolved id; once non-empty, getInstallationId returns it without touching the
     * file system.
     */
    public static String memoryId;

    public static void reset() {
        memoryId = null;
        fallbackId = null;
        timeoutMs = 1000L;
        activeReader = DEFAULT_READER;
    }

    /**
     * Delegates to whichever reader setReader last installed.
     */
    public static String readId(File iidFile) throws Exception {
        return activeReader.read(iidFile);
    }

    /**
     * Synchronized so concurrent callers cannot generate two different fallback ids.
     */
    public static synchronized String generateFallbackId() {
        if (!TextUtils.isEmpty(fallbackId)) {
            return fallbackId;
        } else {
            fallbackId = TextBuilder.newBuilder("fallback-").append(UUID.randomUUID()).toString();
            return fallbackId;
        }
    }

    public static void setTimeoutMs(long timeoutMs) {
        Installation.timeoutMs = timeoutMs;
    }

    public static void setReader(ContentReader reader) {
        activeReader = reader;
    }

    /**
     * Reads the whole file as UTF-8 with no trimming, so any extra bytes in the file become part
     * of the id.
     */
    public static String readFile(File source) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(source, "r")) {
            byte[] bytes = new byte[(int) file.length()];
            file.readFully(bytes);

            return new String(bytes, UTF8);
        }
    }

    /**
     * Overwrites the file with a 36-character UUID string and returns that same string.
     */
    public static String writeNewId(File iidFile) throws IOException {
        try (OutputStream out = new FileOutputStream(iidFile)) {
            String id = UUID.randomUUID().toString();
            out.write(id.getBytes(UTF8));
            out.flush();

            return id;
        }
    }

    /**
     * Returns the installation id.
     *
     * <p>If the installation file is not yet generated, it will be created with the generated
     * {@link UUID}.
     *
     * @param context the application context.
     */
    public synchronized static String getInstallationId(final Context context)
            throws RuntimeException {
        if (!TextUtils.isEmpty(memoryId)) {
            return memoryId;
        }
        File filesDir = context.getFilesDir();
        // Without a files dir nothing can be persisted, so the fallback is cached as the id for
        // the rest of the process.
        if (filesDir == null) {
            memoryId = generateFallbackId();
            return memoryId;
        }
        final File iidFile = new File(filesDir, FILE_NAME);
        final String iid =
                FileIo.runWithTimeout(
                        iidFile.getAbsolutePath(),
                        new CallableTask(iidFile, (byte) 8),
                        null,
                        timeoutMs);
        // A null or empty result from the timed task falls back the same way, and because the
        // fallback is cached, the file is not retried until reset.
        if (TextUtils.isEmpty(iid)) {
            Logger2.error(
                    LOG_TAG, "Unable to resolve persisted installation id, using in-memory fallback");
            memoryId = generateFallbackId();
            return memoryId;
        }
        memoryId = iid;
        return memoryId;
    }
}

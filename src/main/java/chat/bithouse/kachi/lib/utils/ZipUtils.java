/*
 * Extracts a ZIP archive into a target directory. Each entry's path is first checked by
 * resolveEntry to stay inside that directory. Directory entries become folders, and file entries
 * are streamed out in 1024-byte chunks. Any failure is rethrown unchecked through sneakyThrow,
 * after the input stream is closed in finally.
 */
package chat.bithouse.kachi.lib.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public abstract class ZipUtils {
    /**
     * Declared static synchronized, so extractions across the whole class run one at a time.
     */
    public static synchronized void unzip(String filePath, String targetPath) {
        ZipInputStream zipin = null;
        try {
            zipin = new ZipInputStream(new FileInputStream(filePath));
            while (true) {
                ZipEntry entry = zipin.getNextEntry();
                if (entry == null) {
                    break;
                }
                String fileName = entry.getName();
                // Validation happens before any directory or file is created for the entry, so a
                // rejected entry writes nothing.
                File entryFile = resolveEntry(targetPath, fileName);
                try {
                    // Parent directories are created up front for entries whose folders never
                    // appear as separate entries. Failures here are ignored.
                    File parent = entryFile.getParentFile();
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }
                } catch (Exception e) {
                }
                if (entry.isDirectory()) {
                    // ZIP directory names end with "/", which is stripped here, so "img/" becomes
                    // "img".
                    fileName = fileName.substring(0, fileName.length() - 1);
                    new File(targetPath + File.separator + fileName).mkdirs();
                } else {
                    File targetFile = new File(targetPath + File.separator + fileName);
                    targetFile.createNewFile();
                    FileOutputStream fos = new FileOutputStream(targetFile);
                    try {
                        byte[] buffer = new byte[1024];
                        while (true) {
                            // Here read returns -1 at the end of the current entry, not at the end
                            // of the archive.
                            int r = zipin.read(buffer);
                            if (r == -1) {
                                break;
                            }
                            fos.write(buffer, 0, r);
                            fos.flush();
                        }
                    } finally {
                        fos.close();
                    }
                }
            }
            zipin.close();
        } catch (Throwable e) {
            // Any throwable, including a checked IOException, escapes without being declared. The
            // finally block still closes the stream.
            throw sneakyThrow(e);
        } finally {
            if (zipin != null) {
                try {
                    zipin.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Compares canonical paths, so ".." and symlinks are resolved first. For example, target
     * "/data/out" with entry "../x" resolves to "/data/x", which is outside the target, and
     * throws.
     */
    private static File resolveEntry(String targetPath, String fileName) throws IOException {
        String basePath = new File(targetPath).getCanonicalPath();
        File file = new File(targetPath + File.separator + fileName);
        String filePath = file.getCanonicalPath();
        // The trailing separator keeps a sibling such as "/data/outside" from passing as being
        // inside "/data/out".
        String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!filePath.equals(basePath) && !filePath.startsWith(basePrefix)) {
            throw new IOException("Zip entry is outside of the target directory: " + fileName);
        }
        return file;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

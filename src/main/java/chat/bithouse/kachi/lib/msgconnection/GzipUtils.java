/*
 * Gunzips a byte array and decodes the result as a UTF-8 string.
 */
package chat.bithouse.kachi.lib.msgconnection;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class GzipUtils {

    public static String decompress(byte[] bytes) throws IOException {
        // Null or empty input returns "" without opening a GZIP stream, which would throw on zero
        // bytes.
        if (bytes == null || bytes.length == 0) {
            return "";
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        // try-with-resources closes the GZIP stream even when reading throws; the byte-array
        // streams need no closing.
        try (InputStream ungzip = new GZIPInputStream(in)) {
            byte[] buffer = new byte[256];
            int n;
            // read returns -1 only at the end of the stream, so the loop copies every decompressed
            // chunk, 256 bytes at most each time.
            while ((n = ungzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
        }

        // The bytes are decoded only after all of them are read, so multi-byte characters split
        // across buffer chunks stay intact.
        return out.toString("UTF-8");
    }

}

/*
 * Unwraps messages whose JSON has isGzip true and a non-empty data field holding Base64 of
 * gzip-compressed UTF-8 JSON, and returns that inner object. In any other case, or if decoding,
 * decompression or parsing throws, the input object comes back unchanged.
 */
package chat.bithouse.kachi.lib.msgconnection;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

public abstract class UnZipMsgUtils {
    public static JSONObject unzipJson(JSONObject json) {
        try {
            if (json.optBoolean("isGzip")) {
                String data = json.optString("data");
                if (!TextUtils.isEmpty(data)) {
                    byte[] decoded = Base64.decode(data, Base64.DEFAULT);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    if (decoded == null || decoded.length == 0) {
                        // An empty decoded array leaves the empty string, which JSONObject
                        // rejects, so the catch returns the input.
                        data = "";
                    } else {
                        try (GZIPInputStream gzipInput = new GZIPInputStream(new ByteArrayInputStream(decoded))) {
                            // Reads up to 256 bytes at a time until read returns -1, appending
                            // each chunk to the output.
                            byte[] buffer = new byte[256];
                            while (true) {
                                int read = gzipInput.read(buffer);
                                if (read < 0) {
                                    break;
                                }
                                out.write(buffer, 0, read);
                            }
                        }
                        data = out.toString("UTF-8");
                    }
                    return new JSONObject(data);
                }
            }
        } catch (Exception e) {

        }
        return json;
    }
}

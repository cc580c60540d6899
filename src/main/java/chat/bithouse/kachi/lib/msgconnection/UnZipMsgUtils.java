package chat.bithouse.kachi.lib.msgconnection;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

public abstract class UnZipMsgUtils {
    /**
     * When isGzip is true, "data" is decoded as Base64, gunzipped and read as UTF-8 JSON. If the
     * flag is missing, the data is empty or any step fails, the input object is returned
     * unchanged.
     */
    public static JSONObject unzipJson(JSONObject json) {
        try {
            if (json.optBoolean("isGzip")) {
                String optString = json.optString("data");
                if (!TextUtils.isEmpty(optString)) {
                    byte[] decode = Base64.decode(optString, 0);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Data that decodes to no bytes becomes an empty string. JSONObject rejects
                    // it, so the catch returns the input.
                    if (decode == null || decode.length == 0) {
                        optString = "";
                    } else {
                        try (GZIPInputStream gZIPInputStream = new GZIPInputStream(new ByteArrayInputStream(decode))) {
                            byte[] bArr = new byte[256];
                            while (true) {
                                int read = gZIPInputStream.read(bArr);
                                if (read < 0) {
                                    break;
                                }
                                byteArrayOutputStream.write(bArr, 0, read);
                            }
                        }
                        optString = byteArrayOutputStream.toString("UTF-8");
                    }
                    return new JSONObject(optString);
                }
            }
        } catch (Exception e) {

        }
        return json;
    }
}

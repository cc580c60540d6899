/*
 * Supplies a persistent 18-digit guest ID. getYoukeUid reads it from BizPreference under
 * youkeUidKey. When nothing is stored, generateYoukeUid builds one from the clock and a CRC32 of
 * the device ID, then saves it so later calls reuse it.
 */
package chat.bithouse.kachi.biz.base.utils;

import android.text.TextUtils;

import chat.bithouse.kachi.lib.log.Zlog;

import java.util.zip.CRC32;

public class YoukeUtils {

    public static String youkeUidKey = "youkeuid";

    public static String generateYoukeUid() {
        String imei = BizUtils.getDeviceId();
        // The modulus keeps at most the last eight decimal digits of the current millisecond time.
        long time = System.currentTimeMillis() % 100000000L;
        CRC32 crc32 = new CRC32();
        crc32.update(imei.getBytes());
        long imeiCrc = crc32.getValue();
        String youke = String.valueOf(time) + String.valueOf(imeiCrc);
        // The result is cut or right-padded with '0' to exactly 18 characters. An 8-digit time
        // plus a 10-digit CRC already fits, while a 7-digit time plus a 9-digit CRC gets two
        // zeros.
        if (youke.length() > 18) {
            youke = youke.substring(0, 18);
        } else if (youke.length() < 18) {
            int num = 18 - youke.length();
            for (int i = 0; i < num; i++) {
                youke = youke + "0";
            }
        }
        saveYoukeUid(youke);
        return youke;
    }

    public static String getYoukeUid() {
        String youke = BizPreference.getString(youkeUidKey);
        Zlog.log("UID", "getYoukeUid ------->本地随机ID = " + youke);
        // A new ID is generated and stored only when the stored value is null or empty.
        if (TextUtils.isEmpty(youke)) {
            youke = generateYoukeUid();
            return youke;
        } else {
            return youke;
        }
    }

    public static void saveYoukeUid(String youke) {
        if (!TextUtils.isEmpty(youke)) {
            BizPreference.putString(youkeUidKey, youke);
        }
    }
}

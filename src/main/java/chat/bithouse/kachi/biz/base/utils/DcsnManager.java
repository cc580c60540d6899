/*
 * Builds a colon-joined report signature from the API name, the product, a common id, the current
 * epoch seconds and a nonce made of "a", the uid and a random value from 0 to 999. VirtualImage
 * holds short category name strings.
 */
package chat.bithouse.kachi.biz.base.utils;

import android.text.TextUtils;

import java.util.Random;

public class DcsnManager {
    public static Random random = new Random();


    // 格式: reportApi:productName:commonId:秒级时间戳:a:uid:随机数
    public static String buildSign(String reportApi, String productName, String commonId) {
        String uid = BizUtils.getUid();
        // A null or empty uid becomes "", so the nonce reads like "a::42" and the field count
        // stays fixed.
        uid = TextUtils.isEmpty(uid) ? "" : uid;
        long time = System.currentTimeMillis() / 1000;
        // Bound is exclusive, so values run from 0 to 999.
        int randomVal = random.nextInt(1000);
        String nonce = "a:" + uid + ":" + randomVal;
        StringBuilder signBuilder = new StringBuilder();
        signBuilder.append(reportApi)
                .append(":")
                .append(productName)
                .append(":")
                .append(commonId)
                .append(":")
                .append(time)
                .append(":")
                .append(nonce);

        return signBuilder.toString();
    }

    /**
     * 虚拟形象
     */
    public interface VirtualImage {
        String IMAGE = "image";
        String ROLE = "role";
        String EFFECT = "e";
        String GOODS = "goods";
    }

}

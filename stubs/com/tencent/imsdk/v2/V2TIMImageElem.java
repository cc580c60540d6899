// Stands in for the Tencent IM SDK's V2TIMImageElem (imsdk-plus, not served): made by V2TIMMessageManager.createImageMessage.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem extends V2TIMElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;

    final List<V2TIMImage> imageList = new ArrayList<>();

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    public static class V2TIMImage {
        String uuid;
        String url;
        int type;
        /**
         * Width and height stay 0 in this stub, unlike the SDK, which reports the image's size in
         * pixels.
         */
        int width;
        int height;

        public String getUUID() {
            return uuid;
        }

        public String getUrl() {
            return url;
        }

        public int getType() {
            return type;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}

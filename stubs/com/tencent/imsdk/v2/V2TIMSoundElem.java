// Stands in for the Tencent IM SDK's V2TIMSoundElem (imsdk-plus, not served): made by V2TIMMessageManager.createSoundMessage.
package com.tencent.imsdk.v2;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class V2TIMSoundElem extends V2TIMElem {
    String path;
    String uuid;
    int duration;

    public String getPath() {
        return path;
    }

    public String getUUID() {
        return uuid;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }

    /** Copies the sound file to path. */
    public void downloadSound(String path, V2TIMDownloadCallback callback) {
        File from = new File(this.path == null ? "" : this.path);
        try {
            Files.copy(from.toPath(), new File(path).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            callback.onError(6017, String.valueOf(e));
            return;
        }
        callback.onProgress(new V2ProgressInfo(from.length(), from.length()));
        callback.onSuccess();
    }
}

/*
 * Voice chat message wrapping the SDK sound element. loadSound copies its duration and resolves a
 * local file in order. First it tries the element's own path, then the record download directory
 * plus the element UUID, and if neither exists it starts an asynchronous download. localPath is
 * therefore only set at once when a file already exists; otherwise it is set later by the download
 * callback.
 */
package chat.bithouse.kachi.biz.im.data;

import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.qcloud.tuicore.TUIConfig;

import unnamed.CommonUtils;

public class SoundMessage extends XMessage {

    public V2TIMSoundElem soundElem ;

    public int duration;
    public String localPath;

    /**
     * Needs soundElem set beforehand, since it is read without a null check. Right after a call
     * that starts a download, localPath may still be null.
     */
    public void loadSound(){
        duration = soundElem.getDuration();
        String path = soundElem.getPath();
        if(CommonUtils.fileExists(path)){
            localPath = path;
        }else{
            // The target file is named by the UUID inside the record download directory, so a
            // later call finds an earlier finished download.
            String downloadPath = TUIConfig.getRecordDownloadDir() + soundElem.getUUID();
            if(CommonUtils.fileExists(downloadPath)) {
                localPath = downloadPath;
            }else{
                soundElem.downloadSound(downloadPath, new V2TIMDownloadCallback() {
                    @Override
                    public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
                        long currentSize = progressInfo.getCurrentSize();
                        long totalSize = progressInfo.getTotalSize();
                        if(totalSize>0) {
                            long progress = (currentSize * 100) / totalSize;
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onSuccess() {
                        localPath = downloadPath;
                    }
                });
            }

        }
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("\n")
                .append(localPath);
        return sb.toString();
    }


}

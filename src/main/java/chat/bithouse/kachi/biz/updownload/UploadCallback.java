package chat.bithouse.kachi.biz.updownload;

/**
 * The outcome of one upload: the remote url and the local path, or the failure.
 */
public interface UploadCallback {
    void onUploadSuccess(String url, String localPath);

    void onUploadFailure(Exception e);
}

/*
 * Starts a single file download: the url and save path set on the instance go into a DownloadFile
 * inside a BizDownRequest. An OkHttpEngine is then prepared, and its success or failure callback
 * is forwarded to the registered listener. Set url and savePath before calling download(), because
 * both are copied at that moment. The OkHttp client is held statically in OkHttpClientHelper and
 * shared by every download that uses the locally built engine.
 */
package chat.bithouse.kachi.biz.updownload;

import android.os.Handler;
import android.os.Looper;

import chat.bithouse.kachi.biz.updownload.request.BizDownRequest;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.hjq.gson.factory.GsonFactory;
import com.zenredex.lib.net.CustomLogInterceptor;
import com.zenredex.lib.net.DownloadListener;
import com.zenredex.lib.net.HttpEngineFactory;
import com.zenredex.lib.net.OkHttpClientHelper;
import com.zenredex.lib.net.OkHttpEngine;
import com.zenredex.lib.net.file.DownloadFile;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public class BizDownLoad {

    /**
     * Read when a callback fires, not when download() is called, so replacing or clearing it later
     * changes or suppresses who is notified.
     */
    public SimpleDownloadListener listener;

    public String savePath;
    public String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setListener(SimpleDownloadListener listener) {
        this.listener = listener;
    }

    public final void download(boolean isInternalEngine) {
        DownloadFile downloadFile = new DownloadFile();
        downloadFile.remoteUrl = url;
        downloadFile.filepath = savePath;
        BizDownRequest request = new BizDownRequest();
        request.downloadFile = downloadFile;
        OkHttpEngine httpEngine = new OkHttpEngine();
        GsonFactory.getSingletonGson();
        httpEngine.handler = new Handler(Looper.getMainLooper());
        // Lazily build the shared client (double-checked)
        if (OkHttpClientHelper.backupClient == null) {
            // Locks on OkHttpClientHelper.class, so any other code that sets backupClient must
            // use the same lock or it may build a second client.
            synchronized (OkHttpClientHelper.class) {
                if (OkHttpClientHelper.backupClient == null) {
                    Dispatcher dispatcher = new Dispatcher();
                    // The client is shared, so these limits apply to all its downloads together:
                    // at most 5 requests running, and at most 3 to any one host.
                    dispatcher.setMaxRequests(5);
                    dispatcher.setMaxRequestsPerHost(3);
                    OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
                    builder.dispatcher(dispatcher);
                    CustomLogInterceptor interceptor = new CustomLogInterceptor();
                    builder.addInterceptor(interceptor);
                    OkHttpClientHelper.backupClient = TrackInstrument.trackOkHttpBuilder(builder);
                }
            }
        }
        httpEngine.client = OkHttpClientHelper.backupClient;
        // When true, the factory's engine replaces the one built above. The main-looper handler
        // and shared client set on that engine are therefore not carried over; only the request
        // and listener below are attached.
        if (isInternalEngine) {
            httpEngine = HttpEngineFactory.create();
        }
        httpEngine.request = request;
        httpEngine.downloadListener = new DownloadListener() {
            @Override
            public void onDownloadSucceeded(DownloadFile downloadFile) {
                if (listener != null) {
                    listener.onSuccess(downloadFile);
                }
            }

            @Override
            public void onDownloadFailed(DownloadFile downloadFile) {
                if (listener != null) {
                    listener.onFailure(downloadFile);
                }
            }
        };
        httpEngine.download();
    }


    public interface BizDownLoadListner {

        void onSuccess(DownloadFile downloadFile);

        void onFailure(DownloadFile downloadFile);

    }

    /**
     * Adds no methods, so a concrete subclass must implement both onSuccess and onFailure.
     */
    public static abstract class SimpleDownloadListener implements BizDownLoadListner {
    }

}

/*
 * Serves WebView resource requests from a disk cache under the app cache dir's webview folder.
 * shouldInterceptRequest picks a cache file named by the MD5 of the URL plus an extension taken
 * from the URL. It returns that file if present. Otherwise it fetches plain http through
 * HttpURLConnection and everything else through OkHttp. OkHttp bodies with a known extension are
 * written to the cache before being served. One shared instance holds the cache dir path.
 */
package chat.bithouse.kachi.webview;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceResponse;

import chat.bithouse.kachi.biz.base.utils.Md5Utils;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.zenredex.lib.net.HttpEngineFactory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.Request;
import okhttp3.Response;

public class H5InstanceUtils {

    private static H5InstanceUtils instance;

    private H5InstanceUtils() {
    }

    /**
     * The method is synchronized and also checks twice inside a class lock, so only one instance
     * is ever created.
     */
    public static synchronized H5InstanceUtils getInstance() {
        if (instance == null) {
            synchronized (H5InstanceUtils.class) {
                if (instance == null) {
                    instance = new H5InstanceUtils();
                }
            }
        }

        return instance;
    }

    private String cacheDir = null;

    /**
     * The path is fixed from the first context passed in. mkdir creates only the last level,
     * relying on the app cache dir already existing.
     */
    private synchronized void ensureCacheDir(Context mContext) {
        if (cacheDir == null) {
            cacheDir = mContext.getCacheDir().getPath() + "/webview/";
        }

        //目录不存在则创建它
        File dir = new File(cacheDir);
        if (!dir.exists()) {
            dir.mkdir();
        }
    }

    /**
     * Matching uses contains, in this order. So "app.js?v=2" gives "js", "data.json" also gives
     * "js", and "a.png.html" gives "png". An empty result disables caching for the URL.
     */
    private String getFileExtension(String url) {
        String extension = "";
        if (url.contains(".png")) {
            extension = "png";
        } else if (url.contains(".js")) {
            extension = "js";
        } else if (url.contains(".css")) {
            extension = "css";
        } else if (url.contains(".ico")) {
            extension = "ico";
        } else if (url.contains(".html")) {
            extension = "html";
        } else if (url.contains(".jpg")) {
            extension = "jpg";
        } else {
            extension = "";//其他格式忽略不缓存
        }
        return extension;
    }

    public WebResourceResponse shouldInterceptRequest(Context mContext, Uri uri) {
        try {
            WebResourceResponse response = null;

            ensureCacheDir(mContext);
            //ico直接返回
            if (uri.toString().endsWith(".ico")) {
                byte[] mIcon = new byte[]{};
                ByteArrayInputStream is = new ByteArrayInputStream(mIcon);
                return new WebResourceResponse("image/png", "", is);
            }

            String path = uri.toString();
            String extension = getFileExtension(uri.toString());
            InputStream stream = null;
            boolean loadFromCache = false;
            URL urlConnection = new URL(path);
            // The default type stays image/png for extensions the switch below does not map, such
            // as jpg.
            String typeStr = "image/png";
            String encodingStr = null;
            //优先从缓存里面读
            String mPath = cacheDir + Md5Utils.md5(path) + "." + extension;
            if (!extension.isEmpty()) {
                File file = new File(mPath);
                if (file.exists()) { //文件存在优先读文件
                    stream = new FileInputStream(file);
                    loadFromCache = true;
                }
                switch (extension) {
                    case "png":
                        typeStr = "image/png";
                        break;
                    case "html":
                        typeStr = "text/html";
                        break;
                    case "js":
                        typeStr = "application/javascript";
                        break;
                    case "css":
                        typeStr = "text/css";
                        break;
                }
            }
            if (!loadFromCache) {
                // Plain http responses stream straight from the connection and are never cached.
                // Type and encoding come from its headers.
                if (uri.toString().startsWith("http://")) {
                    HttpURLConnection urlCon = (HttpURLConnection) TrackInstrument.trackHttpUrlConnection(urlConnection.openConnection());
                    stream = urlCon.getInputStream();
                    typeStr = urlCon.getContentType();
                    encodingStr = urlCon.getContentEncoding();
                } else {
                    // execute() blocks the calling thread until the response arrives, and the
                    // whole body is read into memory.
                    Request.Builder builder = new Request.Builder()
                            .url(uri.toString())
                            .get();
                    okhttp3.Call call = HttpEngineFactory.create().client.newCall(builder.build());
                    Response rsp = call.execute();
                    byte[] content = rsp.body().bytes();
                    // Only non-empty successful bodies with a cacheable extension are written.
                    if (!extension.isEmpty() && rsp.isSuccessful()) { //写到文件信息
                        if (content.length > 0) {
                            // Writing goes to a temp file first and is then renamed, so mPath
                            // never holds a partly written file. If the rename fails, the temp
                            // file is deleted.
                            File tmp = File.createTempFile("h5", ".tmp", new File(cacheDir));
                            FileOutputStream writer = new FileOutputStream(tmp);
                            try {
                                writer.write(content);
                                writer.flush();
                            } finally {
                                writer.close();
                            }
                            if (!tmp.renameTo(new File(mPath))) {
                                tmp.delete();
                            }
                        }
                    }
                    // Only the OkHttp path leaves encodingStr null.
                    typeStr = rsp.header("Content-Type");
                    stream = new FileInputStream(mPath);
                }

            }

            // Parameters are dropped from the type, so "text/html; charset=utf-8" becomes
            // "text/html". With no type, the opened stream is closed and null is returned.
            if (typeStr != null) {
                if (typeStr.contains(";")) {
                    typeStr = typeStr.split(";")[0].trim();
                }
                response = new WebResourceResponse(typeStr, encodingStr, stream);
            } else if (stream != null) {
                stream.close();
            }
            return response;

        } catch (Exception e) {
            return null;
        }
    }
}

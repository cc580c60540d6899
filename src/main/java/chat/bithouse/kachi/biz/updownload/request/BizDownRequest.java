/*
 * Wraps a DownloadFile as an HTTP request: the URI comes from its remoteUrl, and the same object
 * is returned as the only multipart part.
 */
package chat.bithouse.kachi.biz.updownload.request;

import android.net.Uri;

import com.zenredex.lib.net.file.DownloadFile;
import com.zenredex.lib.net.request.HttpRequest;

import java.util.ArrayList;

public class BizDownRequest extends HttpRequest {
    public DownloadFile downloadFile;


    @Override
    public final Uri.Builder getUriBuilder() {
        // downloadFile and its remoteUrl must be set before this runs; Uri.parse throws on a null
        // string.
        return Uri.parse(downloadFile.remoteUrl).buildUpon();
    }

	@Override
	public final ArrayList<Object> getMultipartParts() {
		ArrayList<Object> list = new ArrayList<>();
        list.add(downloadFile);
        return list;
	}
}

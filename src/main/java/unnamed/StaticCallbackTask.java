/*
 * Runnable whose behavior depends only on the kind byte: the constructors keep no other argument,
 * and run() switches on kind to kill the current process, show a toast from a string resource,
 * post a socket message, or return without acting.
 */
package unnamed;

import android.os.Process;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.socket.SocketObserveManager;
import chat.bithouse.kachi.biz.base.utils.StringUtils;
import chat.bithouse.kachi.biz.base.utils.ToastUtils;
import chat.bithouse.kachi.biz.im.BizNotify;
import chat.bithouse.kachi.biz.updownload.OssUploadManager;
import chat.bithouse.kachi.manager.AppExitManager;
import chat.bithouse.kachi.manager.SocketManager;
import chat.bithouse.kachi.room.RoomActivity;

import java.util.ArrayList;


public final class StaticCallbackTask implements Runnable {
    public final byte kind;
    public StaticCallbackTask(byte kind) {
        this.kind = kind;
    }

    public StaticCallbackTask(BizNotify bizNotify, Object obj, byte kind) {
        this.kind = kind;
    }

    /**
     * This constructor sets kind to 25 and the upload-progress one sets it to 24; run() returns at
     * once for both.
     */
    public StaticCallbackTask(RoomActivity roomActivity) {
        this.kind = 25;
    }

    public StaticCallbackTask(OssUploadManager.UploadListener listener, long currentSize, long totalSize) {
        this.kind = 24;
    }

    private final void doNothing() {
    }

    private final void skip() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 7:
                // Kind 7 ends the app process by its own pid, so nothing after this call runs.
                Process.killProcess(Process.myPid());
                return;
            case 8:
                ArrayList userIds = BizNotify.userIds;
                return;
            case 9:
                ArrayList notifyUserIds = BizNotify.userIds;
                return;
            case 10:
            case 11:
                return;
            case 13:
                return;
            case 22:
                return;
            case 2:
            case 24:
                return;
            case 25:
                return;
            case 26:
                ToastUtils.showText(StringUtils.getString(R.string.fenxiang_fangjian_wancheng));
                return;
            // Any kind not listed above, including 0, posts the fixed message pair to
            // SocketObserveManager.dispatchMessage.
            default:
                SocketObserveManager.dispatchMessage("-666", "");
                return;
        }
    }
}

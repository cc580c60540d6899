/*
 * Hosts a PhotoBrowseView in a full-screen dialog and acts as its host callback, so the view can
 * ask the dialog to close. The static openDialog is the entry point: it checks the data, builds
 * the dialog, sets the loading bitmap callback and shows it. Back presses go through the view's
 * animated dismiss, and the view is released when the dialog leaves the window. A closing flag
 * makes close post its action at most once.
 */
package chat.bithouse.kachi.biz.baseui.photobrowse.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.dialog.CustomBaseDialog;
import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseInfo;
import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseView;

import unnamed.ActionRunner;

public class PhotoBrowseDialog extends CustomBaseDialog implements PhotoBrowseView.PhotoBrowseHostCallback {
    public static final int DEFAULT_VALUE = 0;
    public final PhotoBrowseView browseView;
    public boolean closing;

    public PhotoBrowseView getPhotoBrowseView() {
        return browseView;
    }

    /**
     * The view gets its data and this dialog as its host callback before it becomes the content
     * view.
     */
    public PhotoBrowseDialog(Activity activity, PhotoBrowseInfo photoBrowseInfo) {
        super(activity, R.style.no_anim_dialog);
        setOwnerActivity(activity);
        PhotoBrowseView photoBrowseView = new PhotoBrowseView(activity);
        this.browseView = photoBrowseView;
        photoBrowseView.setData(photoBrowseInfo);
        photoBrowseView.setPhotoBrowseHostCallback(this);
        setContentView(photoBrowseView);
    }

    public static PhotoBrowseDialog openDialog(Activity activity, PhotoBrowseInfo photoBrowseInfo, PhotoBrowseView.LoadingBitmapCallback loadingBitmapCallback) {
        // Returns null without creating a dialog when the info is null or isValided reports false.
        if (photoBrowseInfo == null || !photoBrowseInfo.isValided()) {
            return null;
        }
        PhotoBrowseDialog photoBrowseDialog = new PhotoBrowseDialog(activity, photoBrowseInfo);
        photoBrowseDialog.browseView.setLoadingBitmapCallback(loadingBitmapCallback);
        photoBrowseDialog.show();
        // Zero resource ids tell the activity to skip its pending enter and exit transition
        // animations.
        activity.overridePendingTransition(0, 0);
        return photoBrowseDialog;
    }

    @Override // chat.bithouse.kachi.biz.baseui.dialog.CustomBaseDialog
    public final void onAttach(Context context) {
        super.onAttach(context);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        if (getWindow() == null) {
            return;
        }
        // A value of -1 is MATCH_PARENT, so the window fills the screen both ways; setAttributes
        // is then called with the edited attributes so the changes take effect.
        getWindow().getAttributes().width = -1;
        getWindow().getAttributes().height = -1;
        getWindow().getAttributes().y = 0;
        getWindow().setGravity(Gravity.CENTER_VERTICAL);
        getWindow().setAttributes(getWindow().getAttributes());
    }

    @Override // chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseView.PhotoBrowseHostCallback
    public final void close() {
        // Every call after the first returns here, so the close action is posted only once.
        if (this.closing) {
            return;
        }
        this.closing = true;
        // The action is posted to the browse view instead of running inline, so it runs later from
        // the view's message queue.
        ActionRunner actionRunner = new ActionRunner(this, (byte) 22);
        this.browseView.post(actionRunner);
    }

    @Override // android.app.Dialog, android.view.Window.Callback
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        try {
            return super.dispatchTouchEvent(motionEvent);
        } catch (IllegalStateException e) {
            // a touch target recycled twice by the framework closes the dialog instead of crashing
            if ("already recycled once".equals(e.getMessage())) {
                for (StackTraceElement stackTraceElement : e.getStackTrace()) {
                    if ("android.view.ViewGroup$TouchTarget".equals(stackTraceElement.getClassName()) && "recycle".equals(stackTraceElement.getMethodName())) {
                        close();
                        return true;
                    }
                }
            }
            // Any other IllegalStateException is rethrown unchanged.
            throw e;
        }
    }

    @Override // android.app.Dialog
    public final void onBackPressed() {
        this.browseView.dismissWithAnimation();
    }

    @Override // chat.bithouse.kachi.biz.baseui.dialog.CustomBaseDialog, android.app.Dialog
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.browseView.release();
    }
}

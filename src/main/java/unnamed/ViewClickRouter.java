/*
 * Click listener that routes by mode byte and reuses three untyped slots whose meaning depends on
 * that mode. Mode 0 hands a view holder, a BaseBinderAdapter and an item binder to
 * BaseBinderAdapter.h, and mode 1 does the same with a BaseProviderMultiAdapter and item provider
 * through i. Any other mode treats the slots as a ReportFragment, the clicked ReportScreenshot and
 * its item binding. It then opens a photo browser over the report's uploaded screenshots, starting
 * at the clicked one.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;

import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseInfo;
import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseUtils;
import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseView;
import chat.bithouse.kachi.biz.baseui.photobrowse.dialog.PhotoBrowseDialog;
import chat.bithouse.kachi.databinding.ItemReportScreenshotBinding;
import chat.bithouse.kachi.room.report.ReportFragment;
import chat.bithouse.kachi.room.report.data.ReportScreenshot;
import chat.bithouse.kachi.room.report.vm.ReportViewModel;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class ViewClickRouter implements View.OnClickListener {
    public final byte mode;
    /**
     * Each slot is cast in onClick to the type its mode expects, so a mismatched combination
     * throws ClassCastException there.
     */
    public final Object target;
    public final Object source;
    public final Object extra;

    public ViewClickRouter(Object first, Object second, Object third, byte b) {
        this.mode = b;
        this.target = first;
        this.source = second;
        this.extra = third;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.mode;
        Object extra = this.extra;
        Object source = this.source;
        Object target = this.target;
        switch (b) {
            default: {
                ReportFragment reportFragment = (ReportFragment)target;
                ReportScreenshot reportScreenshot = (ReportScreenshot)source;
                ImageView imageView = ((ItemReportScreenshotBinding)extra).ivScreenshot;
                // Null check: throws NullPointerException if the binding's ivScreenshot is null.
                imageView.getClass();
                Activity activity = reportFragment.getActivity();
                // A fragment without an activity has nowhere to show the dialog, so the click is
                // ignored.
                if (activity == null) return;
                ReportViewModel reportViewModel = reportFragment.viewModel;
                LiveData liveData;
                List list;
                if (reportViewModel != null && (liveData = reportViewModel.screenshots) != null) {
                    list = (List)liveData.getValue();
                } else {
                    list = null;
                }
                // A missing view model, LiveData or value is treated as an empty list. The lookup
                // then finds nothing and the click does nothing.
                Iterable screenshots = (Iterable)(list == null ? EmptyList.INSTANCE : list);
                // Only screenshots that already have an uploaded url can be browsed.
                ArrayList uploadedScreenshots = new ArrayList();
                for (Object item : screenshots) {
                    if (((ReportScreenshot)item).url != null) {
                        uploadedScreenshots.add(item);
                    }
                }
                // Finds the clicked screenshot's position in the filtered list by uuid. Example: A
                // (url), B (no url) and C (url) filter to [A, C]. Clicking C gives index 1, while
                // clicking B gives -1 because B was filtered out.
                Iterator iterator = uploadedScreenshots.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    // equals is called on each listed item's uuid, so a null uuid among the
                    // uploaded screenshots throws NullPointerException. A null uuid on the clicked
                    // screenshot simply matches nothing.
                    if (((ReportScreenshot)iterator.next()).uuid.equals(reportScreenshot.uuid)) {
                        break;
                    }
                    index++;
                }
                // No match or a finishing activity ends the click without opening anything.
                if (index < 0 || activity.isFinishing()) return;
                Rect rect = new Rect();
                // The clicked thumbnail's on-screen area is taken once and reused for every entry.
                imageView.getGlobalVisibleRect(rect);
                // collectionSizeOrDefault returns the list's own size here because an ArrayList is
                // a Collection, so the 10 is not used and both lists are sized exactly.
                ArrayList<String> urlList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(uploadedScreenshots, 10));
                for (Object item : uploadedScreenshots) {
                    urlList.add(((ReportScreenshot)item).url);
                }
                // Every entry gets the same Rect instance. urlList and rectList therefore have the
                // same length, and index points at the clicked screenshot in both.
                ArrayList<Rect> rectList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(uploadedScreenshots, 10));
                for (Object item : uploadedScreenshots) {
                    rectList.add(rect);
                }
                PhotoBrowseInfo info = PhotoBrowseInfo.create(urlList, rectList, index);
                // The thumbnail is captured as a bitmap before the dialog opens and handed to the
                // loading callback with mode 0.
                Bitmap firstBmp = PhotoBrowseUtils.captureBitmap(imageView);
                PhotoBrowseDialog dialog = PhotoBrowseDialog.openDialog(activity, info, new BitmapLoadingCallback(firstBmp, (byte)0));
                PhotoBrowseView photoBrowseView = dialog.browseView;
                // browseView may be null, so the animation flag is set only when it exists. show()
                // is called either way.
                if (photoBrowseView != null) {
                    photoBrowseView.setNeedAnim(true);
                }
                dialog.show();
                return;
            }
            case 1: {
                BaseProviderMultiAdapter.i((BaseViewHolder)target, (BaseProviderMultiAdapter)source, (BaseItemProvider)extra, view);
                return;
            }
            case 0: 
        }
        // Reached only for mode 0.
        BaseBinderAdapter.h((BaseViewHolder)target, (BaseBinderAdapter)source, (BaseItemBinder)extra, view);
    }
}

/*
 * Opens a photo browser dialog from a pager image. It captures the tapped image as a bitmap and
 * finds where the activity's photo pager sits on screen. It then passes the pager's data, one
 * source rect per item and the clicked index to a dialog, which gets the bitmap through a loading
 * callback. Nothing happens when the adapter has no item click listener.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseInfo;
import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseUtils;
import chat.bithouse.kachi.biz.baseui.photobrowse.dialog.PhotoBrowseDialog;
import chat.bithouse.kachi.biz.baseui.widget.simplepager.ImgPagerAdapter;
import chat.bithouse.kachi.main.my.UserDetailActivity;

import java.util.ArrayList;
import java.util.List;

public final class PhotoBrowseClickListener implements View.OnClickListener {

    public final ImgPagerAdapter adapter;
    public final AppCompatImageView imageView;
    public final int position;

    public PhotoBrowseClickListener(ImgPagerAdapter adapter, AppCompatImageView imageView, int position) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null) {
            // 截取当前状态图
            Bitmap bitmap = PhotoBrowseUtils.captureBitmap(imageView);
            // The cast assumes the listener is a ListenerBridge on a UserDetailActivity. Any other listener throws
            // ClassCastException.
            ListenerBridge itemClickListenerLambda = (ListenerBridge) adapter.itemClickListener;
            // The stored position may exceed the url count, so it is wrapped; with 3 urls,
            // position 7 becomes 1.
            int position = this.position % adapter.imageUrls.size();
            UserDetailActivity activity = (UserDetailActivity) itemClickListenerLambda.target;
            // 获取item的中心点位置
            Rect rectF = new Rect();
            activity.getBinding().vpPhoto.getGlobalVisibleRect(rectF);
            int width = rectF.width();
            int height = rectF.height();
            int left = rectF.left;
            // These steps shrink the pager's visible rect to its centre point. For left 0, top
            // 100, right 400 and bottom 500, width and height are both 400, so the left and right
            // edges land on x 200 and the top and bottom edges on y 300.
            rectF.left = left + width / 2;
            int top = rectF.top;
            rectF.top = top + height / 2;
            rectF.right -= width / 2;
            rectF.bottom -= height / 2;
            List<Rect> srcRectList = new ArrayList<>();
            if (activity.getBinding().vpPhoto.getData() != null && !activity.getBinding().vpPhoto.getData().isEmpty()) {
                int size = activity.getBinding().vpPhoto.getData().size();
                // The same rect object is added once per item, so every item opens from the pager
                // centre.
                for (int i = 1; i <= size; i++) {
                    srcRectList.add(rectF);
                }
                PhotoBrowseInfo info = PhotoBrowseInfo.create(activity.getBinding().vpPhoto.getData(), srcRectList, position);
                PhotoBrowseDialog.openDialog(activity, info,new BitmapLoadingCallback(bitmap,
                        (byte) 1));
            }
        }
    }
}

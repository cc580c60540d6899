/*
 * Supplies ViewPager pages that each show one image from a URL list, loaded with Coil over a
 * placeholder tinted by position. With more than one URL it reports a thousand times as many pages
 * as URLs and maps each position back with modulo, so the pager can scroll on in either direction
 * as if it looped. Pages removed in destroyItem go into recycledViews, and instantiateItem reuses
 * them before it inflates new ones. Clicks go to PhotoBrowseClickListener with the image view and
 * the raw position.
 */
package chat.bithouse.kachi.biz.baseui.widget.simplepager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.kt.CoilKtKt;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import java.util.LinkedList;
import java.util.List;

import unnamed.PhotoBrowseClickListener;

public class ImgPagerAdapter extends PagerAdapter {

    public List imageUrls;
    public LinkedList recycledViews;
    public ItemClickListener itemClickListener;

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Adding at the head means the next poll in instantiateItem reuses the most recently
        // removed page first. recycledViews must be set before the pager creates or removes pages.
        recycledViews.addFirst(object);
    }

    @Override
    public final int getCount() {
        if (imageUrls == null) {
            return 0;
        }
        // Three URLs give 3000 positions, and each maps back to a URL with modulo. A single URL
        // gives a count of 1, so that page cannot be swiped.
        return imageUrls.size() > 1 ? (imageUrls.size() * 1000) : imageUrls.size();
    }

    @Override
    public final boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View rootView = (View) recycledViews.poll();
        Context context = container.getContext();
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.biz_image_pager_item, container, false);
        }

        container.addView(rootView);
        AppCompatImageView imgIv = rootView.findViewById(R.id.iv_pager);
        AppCompatImageView placeholder = rootView.findViewById(R.id.iv_placeholder);

        // With 3 URLs, position 1234 gives index 1234 % 3 = 1, the second URL.
        String url = (String) imageUrls.get(position % imageUrls.size());
        // Load the image into the view with Coil
        ImageLoader imageLoader = Coil.imageLoader(imgIv.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imgIv.getContext());
        builder.data(url);
        builder.target(imgIv);
        builder.allowHardware(false);
        imageLoader.enqueue(builder.build());
        // The tint comes from the raw pager position, not from the wrapped URL index.
        placeholder.setBackgroundColor(CoilKtKt.pickColorByIndex(context, position));
        rootView.setOnClickListener(new PhotoBrowseClickListener(this, imgIv, position));
        return rootView;
    }

    public interface ItemClickListener {

    }

}

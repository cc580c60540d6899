package chat.bithouse.kachi.biz.baseui.photobrowse;

import android.graphics.Rect;

import java.util.List;

/**
 * The photos to browse, the on-screen rect each opens from, and the position shown first. Cache
 * keys are optional; a photo without one has a null key.
 */
public class PhotoBrowseInfo {
    private final List<String> photoUrls;
    private final List<Rect> viewLocalRects;
    private final int currentPhotoPosition;
    private List<String> photoCacheKeys;

    private PhotoBrowseInfo(List<String> photoUrls, List<Rect> viewLocalRects, int currentPhotoPosition) {
        this.photoUrls = photoUrls;
        this.viewLocalRects = viewLocalRects;
        this.currentPhotoPosition = currentPhotoPosition;
    }

    public static PhotoBrowseInfo create(List<String> photoUrls, List<Rect> viewLocalRects, int currentPhotoPosition) {
        return new PhotoBrowseInfo(photoUrls, viewLocalRects, currentPhotoPosition);
    }

    public List<String> getPhotoUrls() {
        return photoUrls;
    }

    public List<Rect> getViewLocalRects() {
        return viewLocalRects;
    }

    public int getCurrentPhotoPosition() {
        return currentPhotoPosition;
    }

    public int getPhotosCount() {
        return photoUrls == null ? 0 : photoUrls.size();
    }

    public List<String> getPhotoCacheKeys() {
        return photoCacheKeys;
    }

    public void setPhotoCacheKeys(List<String> photoCacheKeys) {
        this.photoCacheKeys = photoCacheKeys;
    }

    public String getPhotoCacheKey(int position) {
        return photoCacheKeys == null || position >= photoCacheKeys.size() ? null : photoCacheKeys.get(position);
    }

    /**
     * At least one photo, a rect for every photo, and a start position among them.
     */
    public boolean isValided() {
        int count = getPhotosCount();
        return count > 0 && viewLocalRects != null && viewLocalRects.size() >= count
                && currentPhotoPosition >= 0 && currentPhotoPosition < count;
    }
}

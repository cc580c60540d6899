/*
 * Shows a set of photos in a full-screen pager. setData builds one item view per photo and a fresh
 * InnerPhotoViewerAdapter, whose instantiateItem starts Coil requests tracked in disposables. Each
 * request captures sessionId, so results from a replaced data set are dropped. Results that arrive
 * while transitionRunning is set wait in pendingTransitionTasks until setTransitionRunning(false).
 * Closing goes through dismissWithAnimation, which may play an exit animation before
 * hostCallback.close. release cancels requests, clears queued work and callbacks, and recycles
 * loading bitmaps; setData calls it when replacing data and then restores the three callbacks.
 */
package chat.bithouse.kachi.biz.baseui.photobrowse;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.StringUtils;
import chat.bithouse.kachi.biz.base.utils.ToastUtils;
import chat.bithouse.kachi.biz.baseui.kt.CoilKtKt;
import chat.bithouse.kachi.biz.baseui.views.CustomBaseView;
import chat.bithouse.kachi.lib.utils.Utils;

import coil.request.Disposable;
import coil.request.SuccessResult;

import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import razerdp.github.com.baseuilib.widget.common.HackyViewPager;
import razerdp.github.com.baseuilib.widget.imageview.GalleryPhotoView;
import razerdp.github.com.baseuilib.widget.indicator.DotIndicator;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

import unnamed.ActionRunner;

public class PhotoBrowseView extends CustomBaseView {
    /**
     * Starting page for currentPosition and for the indicator, before setData selects the real
     * current photo.
     */
    public static final int DEFAULT_INDEX = 0;
    public View backgroundView;
    /**
     * Set by dismissWithAnimation and release, and cleared by setData. While it is true, image
     * results are discarded and setTransitionRunning(false) leaves queued tasks unrun.
     */
    public boolean closing = false;
    public int currentPosition = DEFAULT_INDEX;
    /**
     * Holds every Coil request made by instantiateItem; release disposes and empties it.
     */
    public final ArrayList<Disposable> disposables = new ArrayList<>();
    /**
     * Makes release run at most once per data set. setData resets it, and cancelTouchEvent does
     * nothing while it is set.
     */
    public boolean destroyed;
    public DotIndicator dotIndicator;
    /**
     * Posted by setInputBlocked when blocking happens during a dispatch. It is removed on each
     * blocking change, at the end of a gesture, on detach and on release.
     */
    public final Runnable inputBlockRunnable = new ActionRunner(this, (byte) 23);
    public boolean inputBlocked;
    /** The pager's ViewPager.SCROLL_STATE_*; 0 when idle. */
    public int scrollState;
    /**
     * True only while super.dispatchTouchEvent runs, so setInputBlocked can tell whether it was
     * called from inside a touch dispatch.
     */
    public boolean dispatchingTouch;
    /**
     * When true, pages also request thumbnails and dismissWithAnimation calls the host directly
     * without an exit animation. setHostManaged(true) also turns needAnim off.
     */
    public boolean hostManaged;
    public LinkedList<PhotoBrowseItemView> photoItemViews;
    public PhotoBrowseHostCallback hostCallback;
    /**
     * Marks a gesture from ACTION_DOWN until its end, so a synthetic cancel is sent only while one
     * is in progress.
     */
    public boolean touchActive;
    public boolean needAnim = true;
    public PageListener pageListener;
    public HackyViewPager photoViewPager;
    /**
     * While true, successful full-image results are queued instead of being applied.
     */
    public boolean transitionRunning;
    /**
     * Runnables waiting for setTransitionRunning(false). release drops them without running them.
     */
    public final ArrayList<Runnable> pendingTransitionTasks = new ArrayList<>();
    public PhotoBrowseInfo photoBrowseInfo;
    /**
     * Read by instantiateItem. A page not marked here gets the placeholder and the click listener,
     * and in host-managed mode also a thumbnail request.
     */
    public final SparseBooleanArray loadedPages = new SparseBooleanArray();
    public LoadingBitmapCallback loadingBitmapCallback;
    // Incremented on every setData so that late image callbacks from an older data set are ignored.
    public int sessionId;
    /**
     * Runs once the pager next reports SCROLL_STATE_IDLE and is then cleared. release also clears
     * it.
     */
    public Runnable pendingCloseTask;
    /**
     * Indexed by page position, parallel to the photo URLs, and read only in host-managed mode.
     */
    public List<String> thumbnailUrls;
    public ViewPager viewPager;

    /**
     * Supplies the placeholder bitmap for pages not yet loaded. release recycles the bitmaps it
     * returns, so the supplier must not reuse them afterwards.
     */
    public interface LoadingBitmapCallback {
        Bitmap getLoadingBitmap();
    }

    public interface PageListener {
        /** The image of page position was put on screen. */
        default void onImageShown(int position) {
        }
    }

    /**
     * In non-host-managed mode dismissWithAnimation calls close without a null check, so the
     * callback must be set before dismissing.
     */
    public interface PhotoBrowseHostCallback {
        void close();
    }

    /**
     * setData creates a new adapter each time, so its caches and the one-shot enter-animation flag
     * belong to a single data set.
     */
    public class InnerPhotoViewerAdapter extends PagerAdapter {
        public final PhotoBrowseView browseView = PhotoBrowseView.this;
        /**
         * Full images by position. When an entry is present, instantiateItem shows it and makes no
         * network request.
         */
        public final SparseArray<Drawable> drawableCache = new SparseArray<>();
        /**
         * Loading bitmaps by position, null entries included, so that release can recycle what was
         * shown.
         */
        public final SparseArray<Bitmap> bitmapCache = new SparseArray<>();
        public boolean firstTransition = true;

        @Override
        public final int getCount() {
            return PhotoBrowseView.this.photoBrowseInfo.getPhotosCount();
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the item view itself, so the page key and the view are the
            // same object.
            return view == object;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view. The item view stays in photoItemViews and is added back when
            // the page is instantiated again.
            container.removeView((View) object);
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            ViewPager viewPager = (ViewPager) container;
            // Instantiates the page at position and returns its view. Every request goes into
            // disposables so release can cancel it. The session captured here lets late results from an earlier
            // setData be dropped.
            ArrayList<Disposable> disposables = PhotoBrowseView.this.disposables;
            final int session = PhotoBrowseView.this.sessionId;
            // Remembers the pager that hosts the pages in the viewPager field.
            PhotoBrowseView.this.viewPager = viewPager;
            // Item views are created up front in setData, so position must be below
            // photoItemViews.size().
            final PhotoBrowseItemView photoBrowseItemView = PhotoBrowseView.this.photoItemViews.get(position);
            photoBrowseItemView.getPhotoView().setCenterCropMode(true);
            SparseBooleanArray loadedPages = PhotoBrowseView.this.loadedPages;
            // A page not marked as loaded is made non-zoomable and shows the loading bitmap until
            // its image arrives.
            if (!loadedPages.get(position)) {
                photoBrowseItemView.getPhotoView().setZoomable(false);
                photoBrowseItemView.getPhotoView().setOnClickListener(new AdapterClickListener(this));
                LoadingBitmapCallback callback = PhotoBrowseView.this.loadingBitmapCallback;
                if (callback != null) {
                    Bitmap bitmap = callback.getLoadingBitmap();
                    this.bitmapCache.put(position, bitmap);
                    if (bitmap == null || "".equals(bitmap) || bitmap.isRecycled()) {
                        // A missing or recycled loading bitmap falls back to a plain color
                        // drawable.
                        photoBrowseItemView.getPhotoView().setImageDrawable(new ColorDrawable(-657931));
                    } else {
                        photoBrowseItemView.getPhotoView().setImageBitmap(bitmap);
                    }
                }
            }
            // A thumbnail is requested only in host-managed mode for a page not yet loaded, and
            // only if a non-empty URL exists at that position. A null or shorter list just skips it.
            if (PhotoBrowseView.this.hostManaged && !loadedPages.get(position) && PhotoBrowseView.this.thumbnailUrls != null && position < PhotoBrowseView.this.thumbnailUrls.size() && !PhotoBrowseView.this.thumbnailUrls.get(position).isEmpty()) {
                Context applicationContext = viewPager.getContext().getApplicationContext();
                String thumbnailUrl = PhotoBrowseView.this.thumbnailUrls.get(position);
                PhotoLoadCallback photoLoadCallback = new PhotoLoadCallback(session, position, photoBrowseItemView, this);
                disposables.add(CoilKtKt.requestImage(applicationContext, thumbnailUrl, null, false, photoLoadCallback));
            }
            // A cached drawable is shown directly, which skips both the spinner and the full-image
            // request.
            if (this.drawableCache.get(position) != null) {
                photoBrowseItemView.getPhotoView().setImageDrawable(this.drawableCache.get(position));
            } else {
                String photoUrl = PhotoBrowseView.this.photoBrowseInfo.getPhotoUrls().get(position);
                String photoCacheKey = PhotoBrowseView.this.photoBrowseInfo.getPhotoCacheKey(position);
                // The spinner runs while the full image is fetched.
                photoBrowseItemView.loadingView.setVisibility(View.VISIBLE);
                photoBrowseItemView.loadingView.startAnimation(photoBrowseItemView.loadingAnimation);
                // The request passes the page's cache key, and its fourth argument is true only
                // outside host-managed mode.
                disposables.add(CoilKtKt.requestImage(viewPager.getContext().getApplicationContext(), photoUrl, photoCacheKey, !PhotoBrowseView.this.hostManaged, new Function1<SuccessResult, Unit>() {
                    @Override
                    public final Unit invoke(SuccessResult successResult) {
                        // A success is applied only while not closing and only for the session
                        // that made the request. For example, a result from session 2 that arrives
                        // after setData has raised sessionId to 3 is ignored.
                        if (successResult != null && !PhotoBrowseView.this.closing && session == PhotoBrowseView.this.sessionId) {
                            PhotoImageUpdater photoImageUpdater = new PhotoImageUpdater(InnerPhotoViewerAdapter.this, session, photoBrowseItemView, position, successResult.getDrawable());
                            if (!PhotoBrowseView.this.closing) {
                                // Apply the image after a running transition has finished.
                                if (PhotoBrowseView.this.transitionRunning) {
                                    PhotoBrowseView.this.pendingTransitionTasks.add(photoImageUpdater);
                                } else {
                                    photoImageUpdater.run();
                                }
                            }
                            return null;
                        } else if (successResult == null && !PhotoBrowseView.this.closing && session == PhotoBrowseView.this.sessionId) {
                            photoBrowseItemView.post(new ActionRunner(photoBrowseItemView, (byte) 24));
                            ToastUtils.showText(StringUtils.getString(R.string.photo_browse_load_fail));
                            return null;
                        }
                        return Unit.INSTANCE;
                    }
                }));
            }
            // The pager receives the same view object that is returned as the page key.
            viewPager.addView(photoBrowseItemView);
            return photoBrowseItemView;
        }

        /**
         * needAnim must still be true when the page first becomes primary, and host-managed mode
         * clears it, so no enter animation plays there. The animation starts from the rect at the
         * same index in getViewLocalRects.
         */
        @Override
        public final void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Runs the enter animation once for the initially selected photo.
            if (PhotoBrowseView.this.needAnim && this.firstTransition && (object instanceof PhotoBrowseItemView) && position == PhotoBrowseView.this.photoBrowseInfo.getCurrentPhotoPosition()) {
                this.firstTransition = false;
                PhotoBrowseItemView photoBrowseItemView = (PhotoBrowseItemView) object;
                photoBrowseItemView.getPhotoView().playEnterAnima(PhotoBrowseView.this.photoBrowseInfo.getViewLocalRects().get(position));
            }
        }
    }

    public PhotoBrowseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public PhotoBrowseView(Activity activity) {
        super(activity);
    }

    /**
     * Casts the context, so this view must be created with an Activity context; the Activity
     * constructor ensures this.
     */
    private Activity getActivity() {
        return (Activity) getContext();
    }

    @Override
    public int getLayoutId() {
        return R.layout.photo_browse;
    }

    @Override
    public final void initViews() {
        this.photoViewPager = findViewById(R.id.photo_viewpager);
        this.photoViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Only tracks scrollState. setData clears this listener along with all others and
            // installs one that also tracks it.
            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
            }
        });
        this.dotIndicator = findViewById(R.id.dot_indicator);
        this.backgroundView = findViewById(R.id.v_background);
        // The background fades in to full opacity over 350 ms. setHostManaged(true) cancels the
        // fade and makes the background opaque at once.
        ViewPropertyAnimator animate = this.backgroundView.animate();
        animate.setDuration(350);
        animate.alpha(1.0f);
        animate.start();
    }

    public void setData(PhotoBrowseInfo photoBrowseInfo) {
        // Replacing data releases the old set first. release nulls the three callbacks, so they
        // are saved here and put back afterwards.
        if (this.photoBrowseInfo != null) {
            PageListener savedPageListener = this.pageListener;
            PhotoBrowseHostCallback savedHostCallback = this.hostCallback;
            LoadingBitmapCallback savedLoadingBitmapCallback = this.loadingBitmapCallback;
            release();
            this.pageListener = savedPageListener;
            this.hostCallback = savedHostCallback;
            this.loadingBitmapCallback = savedLoadingBitmapCallback;
        }
        // Starts a new session for this data set, so requests from earlier sets no longer match
        // and are ignored.
        this.sessionId++;
        // Cleared so that a later release, for example from the next setData, runs again.
        this.destroyed = false;
        this.loadedPages.clear();
        this.photoBrowseInfo = photoBrowseInfo;
        DotIndicator indicator = this.dotIndicator;
        Activity activity = getActivity();
        int photosCount = this.photoBrowseInfo.getPhotosCount();
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setGravity(Gravity.CENTER);
        // One dot per photo. The indicator is hidden when there are fewer than two, so a single
        // photo shows no dots.
        indicator.dotCount = photosCount == 0 ? 0 : photosCount;
        indicator.initDots(activity);
        if (indicator.dotCount <= 1) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
        indicator.setCurrentSelection(DEFAULT_INDEX);
        KLog.d("DotIndicator", "new instance");
        this.dotIndicator.setCurrentSelection(this.photoBrowseInfo.getCurrentPhotoPosition());
        this.closing = false;
        // All item views are built up front, one per photo, so instantiateItem can index
        // photoItemViews by position. With 5 photos the list holds 5 views, even though the pager
        // attaches only a few at a time.
        this.photoItemViews = new LinkedList<>();
        for (int i = 0; i < this.photoBrowseInfo.getPhotosCount(); i++) {
            PhotoBrowseItemView photoBrowseItemView = new PhotoBrowseItemView(getActivity());
            photoBrowseItemView.getPhotoView().setCleanOnDetachedFromWindow(false);
            photoBrowseItemView.getPhotoView().setOnDragDismissListener(new GalleryPhotoView.OnDragDismissListener() {
                @Override
                public final void onDrag(float f) {
                    // Background alpha follows the drag distance f. A negative f keeps the
                    // background opaque; otherwise alpha is 1 - f/800, so f = 200 gives 0.75 and f
                    // = 800 gives 0.
                    if (f < 0.0f) {
                        PhotoBrowseView.this.backgroundView.setAlpha(1.0f);
                    } else {
                        PhotoBrowseView.this.backgroundView.setAlpha(1.0f - (f / 800.0f));
                    }
                }

                @Override
                public final void onDragCancel() {
                    PhotoBrowseView.this.backgroundView.setAlpha(1.0f);
                }

                @Override
                public final void dismiss() {
                    PhotoBrowseView.this.dismissWithAnimation();
                }
            });
            photoBrowseItemView.getPhotoView().setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public final void onViewTap(View view, float x, float y) {
                    PhotoBrowseView.this.dismissWithAnimation();
                }
            });
            this.photoItemViews.add(photoBrowseItemView);
        }
        // Removes every listener, including the scrollState one from initViews and any left over
        // from earlier setData calls.
        this.photoViewPager.clearOnPageChangeListeners();
        this.photoViewPager.setAdapter(new InnerPhotoViewerAdapter());
        // A single photo locks the pager so it cannot be swiped.
        this.photoViewPager.setLocked(this.photoBrowseInfo.getPhotosCount() == 1);
        // The first position is set before the page listener below is added, so currentPosition is
        // assigned here directly.
        this.photoViewPager.setCurrentItem(this.currentPosition = this.photoBrowseInfo.getCurrentPhotoPosition());
        this.photoViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public final void onPageSelected(int position) {
                PhotoBrowseView.this.currentPosition = position;
                PhotoBrowseView.this.dotIndicator.setCurrentSelection(position);
            }

            @Override
            public final void onPageScrollStateChanged(int state) {
                PhotoBrowseView.this.scrollState = state;
                // When scrolling settles, a queued close task runs once. It is cleared before it
                // runs, so a re-entrant idle report cannot run it twice.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    Runnable task = PhotoBrowseView.this.pendingCloseTask;
                    if (task != null) {
                        PhotoBrowseView.this.pendingCloseTask = null;
                        task.run();
                    }
                }
            }
        });
    }

    /**
     * Returns null when no data has been set or when the pager's current item lies outside the
     * built views.
     */
    public GalleryPhotoView getCurrentPhotoView() {
        int position = getCurrentPosition();
        if (this.photoItemViews != null && position >= 0 && position < this.photoItemViews.size()) {
            return this.photoItemViews.get(position).getPhotoView();
        }
        return null;
    }

    public int getCurrentPosition() {
        return this.photoViewPager.getCurrentItem();
    }

    public final void dismissWithAnimation() {
        if (!this.closing) {
            // Set first so that repeated taps or drags dismiss only once. setData clears it again.
            this.closing = true;
            if (!this.hostManaged) {
                // The exit animation targets this page's rect at the same index in
                // getViewLocalRects.
                PhotoBrowseItemView photoBrowseItemView = this.photoItemViews.get(this.photoViewPager.getCurrentItem());
                if (photoBrowseItemView == null) {
                    // With animation off the host is closed at once. This branch does not check
                    // hostCallback for null, so the callback must be set.
                    this.hostCallback.close();
                } else if (!this.needAnim) {
                    this.hostCallback.close();
                } else {
                    Rect rect = this.photoBrowseInfo.getViewLocalRects().get(this.photoViewPager.getCurrentItem());
                    // The spinner is stopped before the exit animation starts.
                    photoBrowseItemView.hideLoading();
                    photoBrowseItemView.getPhotoView().playExitAnima(rect, this.backgroundView, new GalleryPhotoView.OnExitAnimaEndListener() {
                        @Override
                        public final void onExitAnimaEnd() {
                            PhotoBrowseView.this.hostCallback.close();
                        }
                    });
                }
            } else {
                PhotoBrowseHostCallback photoBrowseHostCallback = this.hostCallback;
                if (photoBrowseHostCallback != null) {
                    photoBrowseHostCallback.close();
                }
            }
        }
    }

    /**
     * Passing false while not closing runs the queued tasks once, in the order they were added.
     * While closing they stay queued until release drops them.
     */
    public void setTransitionRunning(boolean running) {
        this.transitionRunning = running;
        if (!running && !this.closing) {
            // A copy is run so that tasks which queue new work during the loop do not change the
            // list being iterated.
            ArrayList arrayList = new ArrayList(this.pendingTransitionTasks);
            this.pendingTransitionTasks.clear();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((Runnable) it.next()).run();
            }
        }
    }

    public void setInputBlocked(boolean blocked) {
        // A call with the current value does nothing. Each change removes any block runnable
        // posted earlier.
        if (blocked != this.inputBlocked) {
            this.inputBlocked = blocked;
            removeCallbacks(this.inputBlockRunnable);
            if (blocked) {
                // Cancelling from inside a dispatch is deferred until the dispatch returns.
                if (this.dispatchingTouch) {
                    post(this.inputBlockRunnable);
                } else {
                    cancelTouchEvent();
                }
            }
        }
    }

    public final void cancelTouchEvent() {
        // Acts only while input is blocked, during an active gesture and before release.
        // touchActive is cleared first, so a second call sends nothing.
        if (this.inputBlocked && this.touchActive && !this.destroyed) {
            this.touchActive = false;
            long uptimeMillis = SystemClock.uptimeMillis();
            // ACTION_CANCEL goes through super because this class's dispatchTouchEvent swallows
            // every event while blocked.
            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
            try {
                super.dispatchTouchEvent(obtain);
            } finally {
                obtain.recycle();
            }
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // While input is blocked, every event is consumed without reaching the children.
        if (this.inputBlocked) {
            return true;
        }
        int actionMasked = motionEvent.getActionMasked();
        // ACTION_DOWN starts a gesture, which makes a later block send ACTION_CANCEL.
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            this.touchActive = true;
        }
        // Marks the dispatch so that setInputBlocked, if called by a child's handler, posts the
        // runnable instead of cancelling mid-dispatch.
        this.dispatchingTouch = true;
        try {
            boolean dispatchTouchEvent = super.dispatchTouchEvent(motionEvent);
            this.dispatchingTouch = false;
            // The end of a gesture clears touchActive and drops any posted block runnable.
            if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
                this.touchActive = false;
                removeCallbacks(this.inputBlockRunnable);
            }
            return dispatchTouchEvent;
        } catch (Throwable th) {
            this.dispatchingTouch = false;
            if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
                this.touchActive = false;
                removeCallbacks(this.inputBlockRunnable);
            }
            throw th;
        }
    }

    public void setNeedAnim(boolean needAnim) {
        this.needAnim = needAnim;
    }

    /**
     * Requires initViews to have run, because backgroundView is used. Host-managed mode turns off
     * both animations and shows the background opaque at once.
     */
    public void setHostManaged(boolean hostManaged) {
        this.hostManaged = hostManaged;
        if (hostManaged) {
            this.needAnim = false;
            this.backgroundView.animate().cancel();
            this.backgroundView.setAlpha(1.0f);
        }
    }

    public final void release() {
        // Runs only once until setData clears destroyed.
        if (!this.destroyed) {
            this.destroyed = true;
            removeCallbacks(this.inputBlockRunnable);
            this.touchActive = false;
            // closing is set so that image callbacks still in flight find it and do nothing.
            this.closing = true;
            this.backgroundView.animate().cancel();
            Iterator it = this.disposables.iterator();
            while (it.hasNext()) {
                ((Disposable) it.next()).dispose();
            }
            this.disposables.clear();
            this.pendingTransitionTasks.clear();
            this.pendingCloseTask = null;
            // The callbacks are nulled here; setData restores them after its own release call.
            this.pageListener = null;
            this.hostCallback = null;
            this.loadingBitmapCallback = null;
            this.photoViewPager.clearOnPageChangeListeners();
            // The adapter is assumed to be an InnerPhotoViewerAdapter, as installed by setData.
            InnerPhotoViewerAdapter innerPhotoViewerAdapter = (InnerPhotoViewerAdapter) this.photoViewPager.getAdapter();
            if (innerPhotoViewerAdapter != null) {
                innerPhotoViewerAdapter.drawableCache.clear();
                SparseArray bitmaps = innerPhotoViewerAdapter.bitmapCache;
                // Each cached loading bitmap is recycled once. The isRecycled check covers the
                // same bitmap being stored for several positions.
                for (int i = DEFAULT_INDEX; i < bitmaps.size(); i++) {
                    Bitmap bitmap = (Bitmap) bitmaps.get(bitmaps.keyAt(i));
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
                bitmaps.clear();
            }
            // Cleans up each item view's PhotoViewAttacher. The views themselves stay in
            // photoItemViews.
            if (!Utils.isEmpty(this.photoItemViews)) {
                Iterator itemViewIterator = this.photoItemViews.iterator();
                while (itemViewIterator.hasNext()) {
                    PhotoView photoView = ((PhotoBrowseItemView) itemViewIterator.next()).getPhotoView();
                    ((PhotoViewAttacher) photoView.getIPhotoViewImplementation()).cleanup();
                }
            }
        }
    }

    /**
     * Detaching drops a posted block runnable and the gesture state, but does not release requests
     * or callbacks.
     */
    @Override
    public final void onDetachedFromWindow() {
        removeCallbacks(this.inputBlockRunnable);
        this.touchActive = false;
        super.onDetachedFromWindow();
    }

    public void setPhotoBrowseHostCallback(PhotoBrowseHostCallback photoBrowseHostCallback) {
        this.hostCallback = photoBrowseHostCallback;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    /**
     * Must be set before pages are instantiated, or it has no effect on their placeholders.
     */
    public void setLoadingBitmapCallback(LoadingBitmapCallback loadingBitmapCallback) {
        this.loadingBitmapCallback = loadingBitmapCallback;
    }

    public void setVBackgroundColor(int color) {
        this.backgroundView.setBackgroundColor(color);
    }

    /**
     * Read when pages are instantiated, so setting it later affects only pages created afterwards.
     * It is used only when hostManaged is true.
     */
    public void setThumbnailUrls(List<String> thumbnailUrls) {
        this.thumbnailUrls = thumbnailUrls;
    }
}

/*
 * Shows a loading, empty or error state over a container and switches between them. The
 * constructor inflates one overlay layout into the given ViewGroup and keeps it hidden. Each state
 * view waits behind a ViewStub and is inflated the first time its show method runs. Settings made
 * before that are held in fields and applied on inflation. Tapping the error view's refresh button
 * calls the retry callback, and after release the manager holds no views, so the show methods must
 * not be called again.
 */
package chat.bithouse.kachi.biz.baseui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import chat.bithouse.kachi.MyApplication;
import chat.bithouse.kachi.biz.baseui.R;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.baseui.views.ViewEmpty;
import chat.bithouse.kachi.biz.baseui.views.ViewError;
import chat.bithouse.kachi.biz.baseui.views.ViewLoading;

import com.tordenix.rum.android.sdk.track.TrackInstrument;

import unnamed.ClickDispatcher;
import unnamed.CommonUtils;

public class LoadingManager implements View.OnClickListener {
    public ViewEmpty emptyView;
    public ViewError errorView;
    public String errorText;
    /**
     * Each has* flag records that a value was given, so it is applied to a view inflated later
     * even if the value is null or 0.
     */
    public boolean hasErrorText;
    public boolean hasEmptyIcon;
    public int emptyIcon;
    public String emptyText;
    public boolean hasEmptyText;
    public ClickDispatcher jumpListener;
    public String jumpBtnText;
    public boolean hasJumpBtnText;
    /**
     * Null leaves the jump button as the layout sets it; otherwise a View visibility constant
     * applied when the empty view is first inflated.
     */
    public Integer jumpBtnVisibility;
    public View loadingContainer;
    public ViewLoading loadingView;
    public ViewStub emptyStub;
    public ViewStub errorStub;
    public ViewStub loadingStub;
    public View spaceBottom;
    public LoadingRetryCallback retryCallback;

    public interface LoadingRetryCallback {
        void onRetry();
    }

    public LoadingManager(ViewGroup viewGroup, LoadingRetryCallback loadingRetryCallback) {
        this.retryCallback = loadingRetryCallback;
        View inflateLayout = CommonUtils.inflateLayout(viewGroup, R.layout.loading, viewGroup, true);
        View findViewById = inflateLayout.findViewById(R.id.loading_container);
        this.loadingContainer = findViewById;
        // Kept hidden until a show method makes it visible.
        findViewById.setVisibility(View.GONE);
        this.spaceBottom = inflateLayout.findViewById(R.id.space_bottom_88);
        this.loadingStub = (ViewStub) inflateLayout.findViewById(R.id.loading_loading_stub);
        this.emptyStub = (ViewStub) inflateLayout.findViewById(R.id.loading_empty_stub);
        this.errorStub = (ViewStub) inflateLayout.findViewById(R.id.loading_error_stub);
        // The cast needs the container's layout params to support margins; all four margins are
        // set to 0.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.loadingContainer.getLayoutParams();
        marginLayoutParams.setMargins(0, 0, 0, 0);
        this.loadingContainer.setLayoutParams(marginLayoutParams);
    }

    public final void hideLoadingContainer() {
        // INVISIBLE keeps the overlay's space in layout, unlike the GONE set at construction;
        // hideContainer does the same.
        this.loadingContainer.setVisibility(View.INVISIBLE);
    }

    public final void release() {
        View button;
        ViewError viewError = this.errorView;
        // Unhooks the refresh button so it no longer points back to this manager.
        if (!(viewError == null || (button = viewError.refreshBtn) == null)) {
            button.setOnClickListener((View.OnClickListener) null);
        }
        this.retryCallback = null;
        this.loadingContainer = null;
        this.spaceBottom = null;
        this.loadingView = null;
        this.emptyView = null;
        this.errorView = null;
        this.loadingStub = null;
        this.emptyStub = null;
        this.errorStub = null;
        this.jumpListener = null;
    }

    /**
     * Stored with its flag for an empty view inflated later, and pushed at once to one that
     * already exists; setEmptyText works the same way.
     */
    public final void setEmptyIcon(int emptyIcon) {
        this.emptyIcon = emptyIcon;
        this.hasEmptyIcon = true;
        ViewEmpty viewEmpty = this.emptyView;
        if (viewEmpty != null) {
            viewEmpty.setEmptyIcon(emptyIcon);
        }
    }

    public final void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        this.hasEmptyText = true;
        ViewEmpty viewEmpty = this.emptyView;
        if (viewEmpty != null) {
            viewEmpty.setEmptyText(emptyText);
        }
    }

    public final void showEmpty() {
        this.loadingContainer.setVisibility(View.VISIBLE);
        ViewLoading viewLoading = this.loadingView;
        if (viewLoading != null) {
            viewLoading.setVisibility(View.GONE);
        }
        if (this.emptyView == null) {
            // A ViewStub can be inflated only once, so the stub is dropped once inflated and the
            // stored settings are applied to the new view here.
            ViewEmpty viewEmpty = (ViewEmpty) this.emptyStub.inflate();
            this.emptyView = viewEmpty;
            this.emptyStub = null;
            if (this.hasEmptyText) {
                viewEmpty.setEmptyText(this.emptyText);
            }
            if (this.hasEmptyIcon) {
                this.emptyView.setEmptyIcon(this.emptyIcon);
            }
            // The jump listener is passed even when null, unlike the flagged settings.
            this.emptyView.setJumpListener(this.jumpListener);
            if (this.hasJumpBtnText) {
                this.emptyView.setJumpBtnText(this.jumpBtnText);
            }
            Integer num = this.jumpBtnVisibility;
            if (num != null) {
                // Needs the empty view's layout to supply jumpBtn.
                this.emptyView.jumpBtn.setVisibility(num.intValue());
            }
        }
        // The empty and error views never show together; the loading view was hidden above.
        this.emptyView.setVisibility(View.VISIBLE);
        ViewError viewError = this.errorView;
        if (viewError != null) {
            viewError.setVisibility(View.GONE);
        }
    }

    public final void showLoading() {
        this.loadingContainer.setVisibility(View.VISIBLE);
        if (this.loadingView == null) {
            // Same one-time stub inflation as the empty and error views.
            this.loadingView = (ViewLoading) this.loadingStub.inflate();
            this.loadingStub = null;
        }
        this.loadingView.setVisibility(View.VISIBLE);
        ViewEmpty viewEmpty = this.emptyView;
        if (viewEmpty != null) {
            viewEmpty.setVisibility(View.GONE);
        }
        ViewError viewError = this.errorView;
        if (viewError != null) {
            viewError.setVisibility(View.GONE);
        }
    }

    public final void hideContainer() {
        this.loadingContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the overlay so the content shows.
     */
    public final void showContent() {
        hideContainer();
    }

    public final void showError() {
        this.loadingContainer.setVisibility(View.VISIBLE);
        ViewLoading viewLoading = this.loadingView;
        if (viewLoading != null) {
            viewLoading.setVisibility(View.GONE);
        }
        ViewEmpty viewEmpty = this.emptyView;
        if (viewEmpty != null) {
            viewEmpty.setVisibility(View.GONE);
        }
        if (this.errorView == null) {
            ViewError viewError = (ViewError) this.errorStub.inflate();
            this.errorView = viewError;
            this.errorStub = null;
            // This manager is the listener; onClick reacts only to the refresh button's id.
            viewError.refreshBtn.setOnClickListener(this);
            if (this.hasErrorText) {
                this.errorView.setErrorText(this.errorText);
            }
        }
        this.errorView.setVisibility(View.VISIBLE);
        // The refresh button is made visible on every call, not only on first inflation.
        this.errorView.refreshBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onClick(View view) {
        TrackInstrument.trackViewOnClick(view);
        // Only the refresh button's id triggers a retry, and a null callback makes the tap do
        // nothing.
        if (view.getId() == R.id.refresh_btn) {
            MyApplication application = BizUtils.app;
            LoadingRetryCallback loadingRetryCallback = this.retryCallback;
            if (loadingRetryCallback != null) {
                loadingRetryCallback.onRetry();
            }
        }
    }
}

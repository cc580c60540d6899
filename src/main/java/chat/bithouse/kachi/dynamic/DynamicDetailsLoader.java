/*
 * Starts loading a post's details for DynamicDetailsActivity when run. It configures the comment
 * adapter with a measured height and a source label, shows the loading indicator if one exists,
 * and asks the view model to load by momentId. When the launching intent asks for the keyboard, it
 * then calls waitLoadDetails.
 */
package chat.bithouse.kachi.dynamic;

import android.content.Intent;

import chat.bithouse.kachi.biz.baseui.LoadingManager;
import chat.bithouse.kachi.dynamic.adapter.DynamicDetailsAdapter;

public final class DynamicDetailsLoader implements Runnable {
    public final DynamicDetailsActivity activity;

    public DynamicDetailsLoader(DynamicDetailsActivity dynamicDetailsActivity) {
        this.activity = dynamicDetailsActivity;
    }

    @Override
    public final void run() {
        DynamicDetailsActivity dynamicDetailsActivity = this.activity;
        DynamicDetailsAdapter dynamicDetailsAdapter = dynamicDetailsActivity.getCommentAdapter();
        // getHeight is read at the moment run executes, so it returns 0 if vRvHeight has not been
        // laid out yet.
        dynamicDetailsAdapter.setAvailableHeight(dynamicDetailsActivity.getBinding().vRvHeight.getHeight());
        String postFrom = dynamicDetailsActivity.postFrom;
        // A null postFrom is passed on as an empty string.
        dynamicDetailsAdapter.setFilledPointFrom(postFrom == null ? "" : postFrom);
        LoadingManager loadingManager = dynamicDetailsActivity.getLoadingManager();
        if (loadingManager != null) {
            loadingManager.showLoading();
        }
        dynamicDetailsActivity.getDetailsVM().loadDynamicDetails(dynamicDetailsActivity.momentId);
        Intent intent = dynamicDetailsActivity.getIntent();
        // A missing intent or missing extra both count as false.
        if (intent != null ? intent.getBooleanExtra("key_dynamic_open_keyboard", false) : false) {
            dynamicDetailsActivity.waitLoadDetails();
        }
    }
}

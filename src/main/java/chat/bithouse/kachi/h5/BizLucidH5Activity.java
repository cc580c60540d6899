/*
 * Shows an H5 page full-screen with the top bar hidden, and finishes on a v_blank tap when
 * cancel-on-touch-outside is enabled. It writes the shorter screen side as the width and the
 * display's pixel height as the height into the main container's layout params, and makes the
 * container's background transparent.
 */
package chat.bithouse.kachi.h5;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.DisplayUtils;

import com.tordenix.rum.android.sdk.track.TrackInstrument;

public class BizLucidH5Activity extends BizH5Activity {
    public ViewGroup mainContainer3;

    @Override
    public void onClick(View v) {
        TrackInstrument.trackViewOnClick(v);
        super.onClick(v);
        if (v.getId() == R.id.v_blank && getCanceledOnTouchOutside()) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        if (getIntent() == null) {
            finish();
            return;
        }
        View topBar = getTopBar();
        if (topBar != null) {
            topBar.setVisibility(View.GONE);
        }
        this.mainContainer3 = findViewById(R.id.main_container);
        findViewById(R.id.v_blank).setOnClickListener(this);
        ViewGroup.LayoutParams params = this.mainContainer3.getLayoutParams();
        int maxWidth = DisplayUtils.getScreenWidth();
        int width = DisplayUtils.getScreenHeight();
        // Example: 1080 x 2340 gives width 1080, and in landscape 2340 x 1080 it is still 1080.
        if (maxWidth > width) {
            maxWidth = width;
        }
        int height = BizUtils.app.getResources().getDisplayMetrics().heightPixels;
        params.width = maxWidth;
        params.height = height;
        // Color 0 is fully transparent black.
        this.mainContainer3.setBackgroundColor(0);
    }
}

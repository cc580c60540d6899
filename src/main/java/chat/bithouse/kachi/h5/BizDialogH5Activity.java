/*
 * Shows an H5 page as a full-screen, dialog-style window with the top bar hidden, sizing the main
 * container from the screen and an optional "height" query parameter in the page URL. Tapping
 * v_blank finishes the activity when cancel-on-touch-outside is enabled. In portrait the container
 * is as wide as the shorter screen side and its height scales by pageHeight / 375. In landscape
 * its height is three quarters of the shorter side and its width scales by 291 / pageHeight.
 */
package chat.bithouse.kachi.h5;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.DisplayUtils;

import com.tordenix.rum.android.sdk.track.TrackInstrument;

public class BizDialogH5Activity extends BizH5Activity {
    public ViewGroup mainContainer2;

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
        int width;
        // Feature 1 is Window.FEATURE_NO_TITLE; window features must be requested before content
        // is added, so this precedes super.onCreate.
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
        this.mainContainer2 = findViewById(R.id.main_container);
        findViewById(R.id.v_blank).setOnClickListener(this);
        float pageHeight = 0.0f;
        // A missing, empty or unparsable height leaves pageHeight at 0, which selects the square
        // sizes below.
        try {
            String heightParam = Uri.parse(getUrl()).getQueryParameter("height");
            if (!TextUtils.isEmpty(heightParam)) {
                pageHeight = Float.parseFloat(heightParam);
            }
        } catch (Exception e) {
        }
        ViewGroup.LayoutParams params = this.mainContainer2.getLayoutParams();
        int maxWidth = DisplayUtils.getScreenWidth();
        int screenHeight = DisplayUtils.getScreenHeight();
        // width becomes the shorter screen side, so rotating the device does not change the base
        // width.
        if (maxWidth > screenHeight) {
            width = screenHeight;
        } else {
            width = maxWidth;
        }
        int height = BizUtils.app.getResources().getDisplayMetrics().heightPixels;
        int showHeight;
        // The rotation check is skipped while finishing, which falls through to the portrait
        // sizing.
        if (!isFinishing()) {
            int rotation = getWindowManager().getDefaultDisplay().getRotation();
            if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
                // landscape: three quarters of the shorter screen side
                maxWidth = DisplayUtils.getScreenWidth();
                int k = DisplayUtils.getScreenHeight();
                // Example: on a 1080 x 2340 screen width is 810 and showHeight is 810; with
                // height=400, width becomes (291 / 400) * 810 = 589.275, truncated to 589.
                width = ((maxWidth > k ? k : maxWidth) * 3) / 4;
                DisplayUtils.getScreenWidth();
                DisplayUtils.getScreenHeight();
                showHeight = width;
                if (pageHeight > 0.1d) {
                    width = (int) ((291.0f / pageHeight) * ((float) width));
                }
                params.width = width;
                params.height = showHeight;
                this.mainContainer2.setLayoutParams(params);
                return;
            }
        }
        if (pageHeight > 0.1d) {
            // Example: shorter side 1080 and height=500 give showHeight (500 / 375) * 1080 = 1440;
            // without the parameter the container is a 1080 square.
            showHeight = (int) ((pageHeight / 375.0f) * ((float) width));
        } else {
            showHeight = width;
        }
        params.width = width;
        params.height = showHeight;
        this.mainContainer2.setLayoutParams(params);
    }
}

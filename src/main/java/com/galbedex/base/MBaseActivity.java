/*
 * Base activity that fixes the order of setup in onCreate. It stores itself in activity, then
 * calls initData, then sets the layout, then calls initView, so views exist in initView but not in
 * initData.
 */
package com.galbedex.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.UUID;

public abstract class MBaseActivity extends AppCompatActivity {
    
    public MBaseActivity activity;
    public int getLayoutId () {
        return 0;
    }
    public void initData () {
        
    }
    public void initView () {
    
    }
    @Override
    public final void onCreate (@Nullable Bundle bundle) {
        super.onCreate (bundle);
        activity = this;
        initData ();
        // The default of 0 sets no content view; such a subclass must build its content itself.
        if (getLayoutId() != 0) {
            setContentView (getLayoutId ());
        }
        initView ();
    }
    @Override
    public final void onStart () {
        super.onStart ();
        UUID.randomUUID().toString();
    }
}

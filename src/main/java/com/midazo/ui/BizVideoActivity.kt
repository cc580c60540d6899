/*
 * Shows a screen whose content is the midazo_activity_video layout, with no setup beyond the base
 * activity.
 */
package com.midazo.ui

import android.os.Bundle

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity

class BizVideoActivity : BizBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.midazo_activity_video)
    }
}

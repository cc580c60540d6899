/*
 * Shows a front-camera preview drawn by a CameraRenderer into the layout's GL surface, next to a
 * beauty control panel fed by a FaceBeautyDataFactory. onCreate builds the renderer and the
 * factory, and the factory's enable callback drives the renderer's render switch, so toggles in
 * the panel reach the preview. onPause and onResume pass through to the renderer. onDestroy clears
 * the renderer's references to its listeners and surface and, when a config flag is on, writes
 * beauty data to a file.
 */
package com.midazo.ui

import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater

import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener

import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.midazo.databinding.BizVideoActivityFaceUnityBeautyBinding
import com.midazo.faceunity.beauty.DemoConfig
import com.midazo.faceunity.beauty.FUDiskFaceBeautyData
import com.midazo.faceunity.beauty.FUDiskFaceBeautyUtils
import com.midazo.faceunity.beauty.FaceBeautyDataFactory
import com.midazo.faceunity.beauty.FaceBeautySource
import com.faceunity.core.entity.FUCameraConfig
import com.faceunity.core.enumeration.CameraFacingEnum
import com.faceunity.core.listener.OnGlRendererListener
import com.faceunity.core.renderer.CameraRenderer
import com.gyf.immersionbar.ImmersionBar

class BizFaceUnityBeautyActivity : BizBaseActivity() {

    /**
     * Nullable because it is only built in onCreate, so every lifecycle callback reaches it
     * through a safe call.
     */
    private var cameraRenderer: CameraRenderer? = null
    /**
     * Inflated on first access, which is binding.root in onCreate, so later reads reuse that one
     * view tree.
     */
    private val binding: BizVideoActivityFaceUnityBeautyBinding by lazy {
        BizVideoActivityFaceUnityBeautyBinding.inflate(LayoutInflater.from(this))
    }
    private val glRendererListener = object : OnGlRendererListener {
        override fun onReadPixelsListener(bitmap: Bitmap) {

        }

        override fun onPreviewDraw(texId: Int, texMatrix: FloatArray?, transform: FloatArray?) {

        }
    }
    /**
     * The same instance is also handed to the control view as mDataFactory.
     */
    var faceBeautyDataFactory: FaceBeautyDataFactory? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this, false).apply {
            transparentBar() // 状态栏透明
            statusBarDarkFont(true) // 状态栏字体深色
            init()
        }
        // Frames from the front camera are requested at 1280 by 720 and drawn into glSurface, and
        // GL events go to glRendererListener.
        cameraRenderer = CameraRenderer(
            binding.glSurface,
            FUCameraConfig().apply {
                cameraFacing = CameraFacingEnum.CAMERA_FRONT
                cameraWidth = 1280
                cameraHeight = 720
            },
            glRendererListener
        )
        val factory = FaceBeautyDataFactory(object :
            FaceBeautyDataFactory.FaceBeautyListener {
            override fun onFaceBeautyEnable(enable: Boolean) {
                // Forwards the panel's on or off choice straight to the renderer's render switch.
                cameraRenderer?.setFURenderSwitch(enable)
            }

            override fun onFilterSelected(position: Int) {
            }
        })
        faceBeautyDataFactory = factory
        // Bind the beauty data to the control panel
        binding.controlView.apply {
            mDataFactory = factory
            mModelAttributeRange = factory.getModelAttributeRange()
            mSkinBeauty = factory.getSkinBeauty()
            mShapeBeauty = factory.getShapeBeauty()
            mShapeBeautySubItem = factory.getShapeBeautySubItem()
            mFilters = factory.getBeautyFilters()
            // The adapter gets mFilters only after mFilters is assigned, so the list shows this factory's
            // filters.
            mFiltersAdapter.setData(mFilters)
            // Read through mDataFactory, which at this point is the same factory assigned above.
            mFaceShapeUIValue = mDataFactory.getCurrentFaceShapeUIValue()
        }
        binding.ivBack.setSingleClickListener {
            TrackInstrument.trackViewOnClick(javaClass, it)
            finish()
        }
        // The preview tab is enabled only once 500 ms have passed on the control view's message
        // queue.
        binding.controlView.postDelayed({
            binding.controlView.setPreviewNVBSwitchTabEnable(true)
        }, 500)
    }

    override fun onDestroy() {
        // The renderer keeps no listener, camera listener or surface view after this.
        cameraRenderer?.apply {
            glRendererListener = null
            cameraListener = null
            gLSurfaceView = null
        }
        // Writing is skipped unless DemoConfig.OPEN_FACE_BEAUTY_TO_FILE is true, and then it
        // stores a new FUDiskFaceBeautyData with the default beauty set and newly built filters.
        if (DemoConfig.OPEN_FACE_BEAUTY_TO_FILE) {
            FUDiskFaceBeautyUtils.saveFaceBeautyData2File(
                FUDiskFaceBeautyData(),
                FaceBeautyDataFactory.defaultFaceBeauty,
                FaceBeautySource.buildFilters()
            )
        }
        super.onDestroy()
    }

    companion object {
        const val defaultValue = 0
    }

    override fun onPause() {
        super.onPause()
        cameraRenderer?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The accelerometer listener is registered again on every resume, using the renderer's
        // sensor manager and sensor.
        cameraRenderer?.let { renderer ->
            // 3 = SensorManager.SENSOR_DELAY_NORMAL
            (renderer.sensorManager.value as SensorManager).registerListener(renderer.sensorEventListener, renderer.accelerometer.value as Sensor?, 3)
            // gLSurfaceView?.onResume runs only while isPaused is true, then isPaused is cleared, so
            // later resumes skip it until isPaused is set again.
            if (renderer.isPaused) {
                renderer.gLSurfaceView?.onResume()
            }
            renderer.isPaused = false
        }
    }
}

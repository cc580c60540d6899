// Stand-in for the FaceUnity beauty SDK's camera renderer (com.faceunity.core.renderer.CameraRenderer and its config,
// facing enum and GL listener; not served, native): a device and renderer, so plain. It opens no camera and draws no
// frame; it holds the view, listeners and sensor hooks the app's screen reaches for.
package com.faceunity.core.renderer

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.opengl.GLSurfaceView
import android.content.Context
import com.faceunity.core.entity.FUCameraConfig
import com.faceunity.core.listener.OnGlRendererListener

class CameraRenderer(var gLSurfaceView: GLSurfaceView?, val cameraConfig: FUCameraConfig, var glRendererListener: OnGlRendererListener?) {
    /** The camera's frame listener; the stand-in has no camera. */
    var cameraListener: Any? = null

    /** True while paused, so the next resume resumes the GL view. */
    var isPaused = false

    /** Whether beauty rendering is on. */
    var renderSwitch = true
        private set

    val sensorManager = lazy { gLSurfaceView?.context?.getSystemService(Context.SENSOR_SERVICE) as SensorManager }
    val accelerometer = lazy { sensorManager.value.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) }
    val sensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {}
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    fun setFURenderSwitch(enable: Boolean) { renderSwitch = enable }

    fun onPause() {
        isPaused = true
        if (sensorManager.isInitialized()) sensorManager.value.unregisterListener(sensorEventListener)
        gLSurfaceView?.onPause()
    }
}

package com.midazo.faceunity.beauty

/**
 * 美颜数据：the beauty panel's items and filters and the current values ([defaultFaceBeauty],
 * loaded from disk once), and the panel's changes applied to them.
 */
class FaceBeautyDataFactory(private val listener: FaceBeautyListener) {

    interface FaceBeautyListener {
        /** Beauty on or off (off while the compare button is held). */
        fun onFaceBeautyEnable(enable: Boolean)

        fun onFilterSelected(position: Int)
    }

    /** Each item's range and default, by key. */
    fun getModelAttributeRange(): HashMap<String, FaceBeautyBean> =
        HashMap((FaceBeautySource.buildSkinParams() + FaceBeautySource.buildShapeParams() + FaceBeautySource.buildShapeSubItems()).associateBy { it.key })

    fun getSkinBeauty() = ArrayList(FaceBeautySource.buildSkinParams())

    fun getShapeBeauty() = ArrayList(FaceBeautySource.buildShapeParams())

    fun getShapeBeautySubItem() = ArrayList(FaceBeautySource.buildShapeSubItems())

    fun getBeautyFilters(): ArrayList<FaceBeautyFilterBean> = FaceBeautySource.buildFilters().onEach {
        if (it.key == defaultFaceBeauty.filterName) it.intensity = defaultFaceBeauty.filterIntensity
    }

    /** The current value of each face-shape item, by key, as the panel shows it. */
    fun getCurrentFaceShapeUIValue(): HashMap<String, Double> =
        HashMap((getShapeBeauty() + getShapeBeautySubItem()).associate { it.key to getParamIntensity(it.key) })

    fun getParamIntensity(key: String) = defaultFaceBeauty.values[key] ?: 0.0

    fun updateParamIntensity(key: String, value: Double) {
        defaultFaceBeauty.values[key] = value
    }

    fun enableFaceBeauty(enable: Boolean) = listener.onFaceBeautyEnable(enable)

    fun onFilterSelected(position: Int, filter: FaceBeautyFilterBean) {
        defaultFaceBeauty.filterName = filter.key
        defaultFaceBeauty.filterIntensity = filter.intensity
        listener.onFilterSelected(position)
    }

    /** Every item back to its default, and no filter. */
    fun resetParams() {
        defaultFaceBeauty = FaceBeauty()
    }

    companion object {
        /** The beauty in use: the saved settings, else the defaults. */
        var defaultFaceBeauty: FaceBeauty = FUDiskFaceBeautyUtils.loadFaceBeautyData()?.let {
            FaceBeauty().apply { values.putAll(it.values); filterName = it.filterName; filterIntensity = it.filterIntensity }
        } ?: FaceBeauty()
    }
}

/** The beauty values by item key, and the filter. */
class FaceBeauty {
    val values = HashMap((FaceBeautySource.buildSkinParams() + FaceBeautySource.buildShapeParams() + FaceBeautySource.buildShapeSubItems()).associate { it.key to it.default })
    var filterName = "origin"
    var filterIntensity = 0.0
}

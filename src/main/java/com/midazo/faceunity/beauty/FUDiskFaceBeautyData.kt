package com.midazo.faceunity.beauty

/**
 * The beauty settings as saved on disk: each item's value by key, and the chosen filter.
 */
class FUDiskFaceBeautyData {
    var values = HashMap<String, Double>()
    var filterName = "origin"
    var filterIntensity = 0.0
}

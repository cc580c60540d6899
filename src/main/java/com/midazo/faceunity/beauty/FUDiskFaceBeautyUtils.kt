package com.midazo.faceunity.beauty

import chat.bithouse.kachi.biz.base.utils.BizUtils

import com.google.gson.Gson

import java.io.File

/**
 * Keeps the beauty settings in a JSON file of the app's files folder.
 */
object FUDiskFaceBeautyUtils {
    private fun file() = File(BizUtils.getApp()!!.filesDir, "face_beauty_data.json")

    /** The saved settings, or null when none are saved. */
    fun loadFaceBeautyData(): FUDiskFaceBeautyData? =
        runCatching { Gson().fromJson(file().readText(), FUDiskFaceBeautyData::class.java) }.getOrNull()

    /** Fills [data] from [faceBeauty] and the selected one of [filters], and writes it. */
    fun saveFaceBeautyData2File(data: FUDiskFaceBeautyData, faceBeauty: FaceBeauty, filters: List<FaceBeautyFilterBean>) {
        data.values = HashMap(faceBeauty.values)
        val filter = filters.firstOrNull { it.key == faceBeauty.filterName } ?: filters.first()
        data.filterName = filter.key
        data.filterIntensity = faceBeauty.filterIntensity
        file().writeText(Gson().toJson(data))
    }
}

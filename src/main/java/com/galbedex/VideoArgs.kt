package com.galbedex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 视图级参数
 * @param url 视频链接
 * */
@Parcelize
data class VideoArgs(val url: String? = ""): Parcelable

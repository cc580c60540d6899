package com.galbedex

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Passed in arguments under the key ImageArgs; thumbUri is optional.
 */
@Parcelize
data class ImageArgs(val uri: Uri, val thumbUri: Uri? = null) : Parcelable

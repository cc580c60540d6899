/*
 * Handles taps in the media preview and scan screens, choosing what a tap does from the action
 * byte given at construction. Actions 0, 1 and 2 act on a PreviewFragmentMedia: they toggle the
 * snapshot flag, the selection of the current item, or the original-quality flag. Each then pushes
 * the change to the fragment tagged "ScanFragment" in the MediaActivity reached through
 * argsManager.listener. Any other action value acts on a ScanFragmentMedia and pushes its
 * original-quality change down to its child tagged "MediaFragment". Selection state lives in
 * PreviewFragmentMedia's class-level mediaList and selectedList rather than in one preview
 * instance.
 */
package com.galbedex

import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.service.EventTrackingBuriedService
import com.galbedex.bean.MediaBean
import com.galbedex.bean.VideoBean
import com.galbedex.util.MediaToast
import com.galbedex.util.showToast
import unnamed.CommonUtils

/**
 * The fragment must be the type its action casts to, or the tap throws ClassCastException.
 */
class MediaClickListener(private val fragment: MediaBaseFragment, private val action: Byte) : View.OnClickListener {

    override fun onClick(view: View) {
        // Only 0, 1 and 2 are matched explicitly, so any other byte, such as 3 or -1, runs the
        // scan-screen branch.
        when (action.toInt()) {
            // Toggles the snapshot option in the preview
            0 -> {
                val previewFragmentMedia = fragment as PreviewFragmentMedia
                val llSnapshot = previewFragmentMedia.llSnapshot
                // A null llSnapshot counts as unselected and reaches the else branch. There the
                // safe-call assignment does nothing, so the snapshot value read back below stays
                // false.
                if (llSnapshot != null && llSnapshot.isSelected) {
                    previewFragmentMedia.llSnapshot?.isSelected = false
                    previewFragmentMedia.ivCheck?.setImageResource(R.drawable.icon_image_snapshot_uncheck)
                } else {
                    MediaToast.show(previewFragmentMedia.context)
                    previewFragmentMedia.llSnapshot?.isSelected = true
                    previewFragmentMedia.ivCheck?.setImageResource(R.drawable.icon_image_snapshot_check)
                }
                val argsManager = previewFragmentMedia.argsManager
                // The value is read back after the toggle rather than computed, so a missing view
                // reports false.
                val snapshot = previewFragmentMedia.llSnapshot?.isSelected ?: false
                val listener = argsManager?.listener
                if (listener != null) {
                    // The listener is cast to MediaActivity without a check. A missing
                    // ScanFragment just skips the update.
                    val scanFragment = (listener as MediaActivity).supportFragmentManager.findFragmentByTag("ScanFragment")
                    if (scanFragment != null) {
                        (scanFragment as ScanFragmentMedia).changeSnapshot(snapshot)
                    }
                }
            }

            // Toggles the selection of the item shown in the preview
            1 -> {
                val previewFragmentMedia = fragment as PreviewFragmentMedia
                val items = PreviewFragmentMedia.mediaList
                // With firstShoot the list index is one past the pager position, for example
                // currentIndex 2 reads mediaList[3]. The same index is sent to changeSelected.
                val index = if (previewFragmentMedia.scanArgs.firstShoot) previewFragmentMedia.currentIndex + 1 else previewFragmentMedia.currentIndex
                // An out-of-range index gives a placeholder with type -1 and id 0, which still
                // runs through the checks below.
                val mediaBean = items.getOrNull(index) ?: MediaBean(-1)
                // Branches are tried in order. Deselection comes first, so an item already
                // selected is removed even if it breaks a limit. Then come the video duration
                // limit, the size limit and the count limit.
                when {
                    // contains uses MediaBean.equals, so any bean with the same id and type counts
                    // as selected.
                    PreviewFragmentMedia.selectedList.contains(mediaBean) -> {
                        PreviewFragmentMedia.selectedList.remove(mediaBean)
                        view.isSelected = false
                        val listener = previewFragmentMedia.argsManager?.listener
                        if (listener != null) {
                            val scanFragment = (listener as MediaActivity).supportFragmentManager.findFragmentByTag("ScanFragment")
                            if (scanFragment != null) {
                                (scanFragment as ScanFragmentMedia).changeSelected(index, false)
                            }
                        }
                    }

                    // A video over DURATION_MAX is refused before its size is checked.
                    mediaBean is VideoBean && mediaBean.duration > VideoBean.DURATION_MAX -> {
                        (CommonUtils.navigateByPath("/res/service/event/tracking") as? EventTrackingBuriedService)
                            ?.trackEvent(mapOf("expo_type" to "media_video_size_limit_tips"))
                        view.context.showToast(previewFragmentMedia.getString(R.string.media_video_size_limit_tips))
                        // Returning here skips the confirm-button refresh at the end; the
                        // selection is unchanged.
                        return
                    }

                    // maxSize is divided by 1024 twice for the message, so a maxSize of 20971520
                    // is shown as 20 megabytes.
                    mediaBean.size > previewFragmentMedia.scanArgs.maxSize -> {
                        if (mediaBean is VideoBean) {
                            (CommonUtils.navigateByPath("/res/service/event/tracking") as? EventTrackingBuriedService)
                                ?.trackEvent(mapOf("expo_type" to "media_video_size_limit_mb_tips"))
                            view.context.showToast(
                                previewFragmentMedia.getString(
                                    R.string.media_video_size_limit_mb_tips,
                                    (previewFragmentMedia.scanArgs.maxSize / 1024 / 1024).toString()
                                )
                            )
                        } else {
                            (CommonUtils.navigateByPath("/res/service/event/tracking") as? EventTrackingBuriedService)
                                ?.trackEvent(mapOf("expo_type" to "media_size_limit_tips"))
                            // The non-video message is filled with String.format and an Int,
                            // unlike the video branch, which passes a string argument to
                            // getString.
                            view.context.showToast(
                                String.format(
                                    previewFragmentMedia.getString(R.string.media_size_limit_tips),
                                    (previewFragmentMedia.scanArgs.maxSize / 1024 / 1024).toInt()
                                )
                            )
                        }
                        return
                    }

                    // The test is strictly less-than. With maxSelectedCount 9 and 9 items
                    // selected, the tap falls to the count-limit toast.
                    PreviewFragmentMedia.selectedList.size < previewFragmentMedia.scanArgs.maxSelectedCount -> {
                        PreviewFragmentMedia.selectedList.add(mediaBean)
                        view.isSelected = true
                        // The new item is last in selectedList, so its size is the item's order
                        // number: the third pick shows "3". Without order the label is cleared to
                        // null.
                        previewFragmentMedia.svSelect.text = if (previewFragmentMedia.scanArgs.order) PreviewFragmentMedia.selectedList.size.toString() else null
                        val listener = previewFragmentMedia.argsManager?.listener
                        if (listener != null) {
                            val scanFragment = (listener as MediaActivity).supportFragmentManager.findFragmentByTag("ScanFragment")
                            if (scanFragment != null) {
                                (scanFragment as ScanFragmentMedia).changeSelected(index, true)
                            }
                        }
                    }

                    else -> {
                        (CommonUtils.navigateByPath("/res/service/event/tracking") as? EventTrackingBuriedService)
                            ?.trackEvent(mapOf("expo_type" to if (previewFragmentMedia.scanArgs.mediaType == 1) "media_count_limit_tips" else "media_video_count_limit_tips"))
                        // Only mediaType 1 gets the general count message; every other value gets
                        // the video one.
                        view.context.showToast(
                            String.format(
                                view.context.getString(
                                    if (previewFragmentMedia.scanArgs.mediaType == 1) R.string.media_count_limit_tips else R.string.media_video_count_limit_tips
                                ), previewFragmentMedia.scanArgs.maxSelectedCount
                            )
                        )
                    }
                }
                // Runs after a deselect, an add or the count-limit toast, enabling confirm only
                // while something is selected.
                previewFragmentMedia.tvConfirm.isEnabled = PreviewFragmentMedia.selectedList.isNotEmpty()
                previewFragmentMedia.tvConfirm.text = previewFragmentMedia.buildConfirmText()
            }

            // Toggles the original-quality option in the preview
            2 -> {
                val previewFragmentMedia = fragment as PreviewFragmentMedia
                // The view's flag is flipped first and then copied into scanArgs.origin, so the
                // args hold the state passed on to the scan fragment.
                previewFragmentMedia.llOrigin.isSelected = !previewFragmentMedia.llOrigin.isSelected
                previewFragmentMedia.scanArgs.origin = previewFragmentMedia.llOrigin.isSelected
                val argsManager = previewFragmentMedia.argsManager
                val origin = previewFragmentMedia.scanArgs.origin
                val listener = argsManager?.listener
                if (listener != null) {
                    val scanFragment = (listener as MediaActivity).supportFragmentManager.findFragmentByTag("ScanFragment")
                    if (scanFragment != null) {
                        (scanFragment as ScanFragmentMedia).originChanged(origin)
                    }
                }
            }

            // Toggles the original-quality option in the scan screen
            else -> {
                val scanFragmentMedia = fragment as ScanFragmentMedia
                // The new state is the negation of the clicked view's flag, and it is written to
                // llOrigin.
                val isSelected = !view.isSelected
                scanFragmentMedia.llOrigin.isSelected = isSelected
                // MediaFragment is looked up among the scan fragment's child fragments, not in the
                // activity.
                val mediaFragment = scanFragmentMedia.childFragmentManager.findFragmentByTag("MediaFragment")
                if (mediaFragment != null) {
                    (mediaFragment as MediaFragmentMedia).originChanged(isSelected)
                }
            }
        }
    }
}

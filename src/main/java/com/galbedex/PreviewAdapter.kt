/*
 * Feeds the preview pager one fragment per media item, picking a video or image page by item type
 * and passing the item in an argument bundle. When firstShoot is set, the list's first entry is
 * hidden and every page shifts by one.
 */
package com.galbedex

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galbedex.bean.MediaBean

class PreviewAdapter(
    media: PreviewFragmentMedia,
    private val firstShoot: Boolean,
    private val items: List<MediaBean>,
) : FragmentStateAdapter(media) {
    override fun createFragment(position: Int): Fragment {
        // With firstShoot, page p shows items[p + 1], so page 0 shows items[1].
        val index = if (firstShoot) {
            position + 1
        } else {
            position
        }
        // type 4 marks a video item
        return if (items[index].type == 4) {
            val args = VideoArgs(
                items[index].path
            )
            val fragment = VideoFragmentMedia()
            fragment.arguments = Bundle().apply { putParcelable("VideoArgs", args) }
            fragment
        } else {
            // Non-video items must carry externalUri; a null one throws here.
            val args = ImageArgs(
                items[index].externalUri!!
            )
            val fragment = ImageFragmentMedia()
            fragment.arguments = Bundle().apply { putParcelable("ImageArgs", args) }
            fragment
        }
    }

    /**
     * Matches the shift in createFragment: five items give four pages when firstShoot is set.
     */
    override fun getItemCount(): Int {
        return if (firstShoot) {
            items.size - 1
        } else {
            items.size
        }
    }
}

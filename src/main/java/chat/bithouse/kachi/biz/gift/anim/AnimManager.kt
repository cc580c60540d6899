/*
 * Shared queue of gift animation files and their keys, together with the one overlay fragment that
 * plays them. show appends to the queue and, if no fragment exists, creates one over the
 * activity's content and gives it the file to start. If a fragment already exists, the file only
 * joins the queue and the fragment's display settings are updated. GiftAnimFragment reads the
 * queue from its head and resets all three fields when it is destroyed.
 */
package chat.bithouse.kachi.biz.gift.anim

import androidx.fragment.app.FragmentActivity

import chat.bithouse.kachi.biz.gift.calculate.ICalculateSize

import java.io.File

object AnimManager {
    val files = ArrayList<File>()
    val keys = ArrayList<String>()
    var currentFragment: GiftAnimFragment? = null


    fun show(activity: FragmentActivity, file: File, key: String, shadowVisible: Boolean, sizeCalculator: ICalculateSize) {
        // files and keys are parallel lists, so both drop index 0 together to keep their entries
        // paired. For example, with 16 entries queued, a 17th show first evicts the oldest one.
        if (files.size >= 16) {
            files.removeAt(0)
            keys.removeAt(0)
        }
        files.add(file)
        keys.add(key)

        if (currentFragment == null) {
            currentFragment = GiftAnimFragment().apply {
                pendingFile = file
                animKey = key
                this.shadowVisible = shadowVisible
                this.sizeCalculator = sizeCalculator
                heightRatio = 75f
            }

            activity.supportFragmentManager.beginTransaction().apply {
                // Adding to android.R.id.content places the overlay above the activity's whole
                // content.
                add(android.R.id.content, requireNotNull(currentFragment), null)
            }.commit()
        } else {
           // 已经展示了
            currentFragment?.shadowVisible = shadowVisible
            currentFragment?.sizeCalculator = sizeCalculator
            currentFragment?.heightRatio = 75f
        }
    }
}

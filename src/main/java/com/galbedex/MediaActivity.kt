/*
 * Hosts the picker screen: on first creation it adds a ScanFragmentMedia, tagged "ScanFragment",
 * to flContainer with the intent extras as its arguments. The companion fields hold state shared
 * across the process, which startScanMediaCompressed fills before launching. onDestroy reports to
 * the callback and clears that state unless it was already released.
 */
package com.galbedex

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import chat.bithouse.kachi.R
import com.gyf.immersionbar.ImmersionBar
import com.galbedex.bean.MediaBean
import com.galbedex.databinding.ActivityMediaBinding

class MediaActivity : AppCompatActivity(),ArgsChangedListener {
    companion object {
        var pendingCallback: SelectCallback? = null
        var pickedMedia: ArrayList<MediaBean> = arrayListOf()
        var compress: Boolean? = false
        var selectMode: Int? = 0
    }

    /**
     * Becomes true once the shared state has been handed back and cleared, here or in
     * MediaActivityConfirm.confirm, so the callback is not notified twice.
     */
    var released = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding=ActivityMediaBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        ImmersionBar.with(this)
            .transparentBar()
            .statusBarDarkFont( true)
            .init()

        val transaction= supportFragmentManager.beginTransaction()

        val extras=intent.extras
        // Both sides now reference one list object, so selections made in the fragment land in
        // pickedMedia.
        ScanFragmentMedia.selectedList= pickedMedia
        val fragment= ScanFragmentMedia()
        fragment.arguments=extras
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            transaction.add(R.id.flContainer,fragment, "ScanFragment")
        }
        transaction.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs at most once per instance, and not when recreated for a configuration change. The pending callback gets an empty list with isFinish
        // false, then the shared state is reset.
        if(! released && !isChangingConfigurations){
            pendingCallback?.onSelectChanged(arrayListOf(),false)
            pendingCallback=null
            pickedMedia.clear()
            released=true
        }
    }


}

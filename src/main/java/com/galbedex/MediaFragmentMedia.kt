/*
 * Shows the device's images or videos in a three-column grid, loaded through MediaScanner.
 * Scanning starts in onAttach, before any view exists, so the loading flag carries the state until
 * onViewCreated applies it to pbLoading. The scan callback refills the adapter made in onCreate
 * and hides the spinner. The scan type comes from the static sharedArgs, and the adapter's args
 * from the fragment arguments.
 */
package com.galbedex

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import com.galbedex.bean.MediaBean
import com.galbedex.list.ListDecoration
import com.galbedex.list.MediaAdapter
import com.galbedex.parsers.AudioParser
import com.galbedex.parsers.ImageParser
import com.galbedex.parsers.VideoParser
import com.galbedex.scanner.Callback
import com.galbedex.scanner.MediaScanner

class MediaFragmentMedia : MediaBaseFragment(R.layout.fragment_media) {
    companion object {
        var sharedArgs: ScanArgs? = null
        var cachedItems: ArrayList<MediaBean>? = null
    }

    private var scanResult: Int? = null
    private var loading: Boolean = false
    var adapter: MediaAdapter? = null
    private lateinit var pbLoading: View
    private lateinit var rvList: RecyclerView
    private lateinit var mediaScanner: MediaScanner

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mediaScanner = MediaScanner(context)
        // pbLoading is lateinit and only set in onViewCreated, hence the isResumed guard; the
        // loading flag below carries the state there.
        if (isResumed) pbLoading.visibility = View.VISIBLE
        loading = true
        // 扫描类型：1 图片，2 音频，4 视频
        val scanType = when (sharedArgs?.mediaType) {
            // mediaType 2 maps to scan type 4; any other value, or a null sharedArgs, maps to 1.
            2 -> 4
            else -> 1
        }
        val callback = object : Callback {
            override fun onScanResult(list: List<*>?) {
                // If adapter is still null when results arrive, they are not kept, though loading
                // is still cleared.
                adapter?.let { mediaAdapter ->
                    mediaAdapter.items.apply {
                        this.clear()
                        // The MediaBean(-100) goes ahead of the scanned items, so 12 images give
                        // 13 rows.
                        if(mediaAdapter.scanArgs.firstShoot) add(
                            MediaBean(-100)
                        )
                        list?.let { addAll(it) }
                    }.also {
                        mediaAdapter.notifyDataSetChanged()
                    }
                }
                loading = false
                // Results can come before onViewCreated; the cleared loading flag then hides the
                // spinner there.
                if (::pbLoading.isInitialized) pbLoading.visibility = View.GONE
            }
        }
        scanResult = when (scanType) {
            1 -> mediaScanner.startLoading(
                ImageParser,
                ImageParser.externalUri,
                ImageParser.projection,
                ImageParser.selection,
                ImageParser.selectionArgs,
                ImageParser.sortOrder, callback)

            2 -> mediaScanner.startLoading(
                AudioParser,
                AudioParser.externalUri,
                AudioParser.projection,
                AudioParser.selection,
                AudioParser.selectionArgs,
                AudioParser.sortOrder, callback
            )

            else -> {
                mediaScanner.startLoading(
                    VideoParser,
                    VideoParser.externalUri,
                    VideoParser.projection,
                    VideoParser.selection,
                    VideoParser.selectionArgs,
                    VideoParser.sortOrder, callback
                )
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mediaAdapter = MediaAdapter().also {
            it.selectedList = arrayListOf()
            it.items = arrayListOf()
            // The key is ScanArgs' simple class name; without it a default ScanArgs is used.
            it.scanArgs=arguments?.getParcelable(ScanArgs::class.java.simpleName)?:ScanArgs()
        }
        adapter = mediaAdapter
        // When set, the static list replaces the fresh empty selectedList.
        cachedItems?.let {
            mediaAdapter.selectedList=it
            mediaAdapter.notifyDataSetChanged()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // If inflation throws, the view is null, so onViewCreated is not called and the grid is
        // never set up.
        return try {
            super.onCreateView(inflater, container, savedInstanceState)
        } catch (e: Exception) {
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent fragment takes precedence over the activity; if neither implements
        // MediaScanerController, scanController stays unset. adapter is non-null because onCreate
        // sets it.
        when {
            parentFragment is MediaScanerController -> {
                adapter!!.scanController = parentFragment as MediaScanerController
            }

            activity is MediaScanerController -> {
                adapter!!.scanController = activity as MediaScanerController
            }

        }
        rvList = view.findViewById(R.id.rvList)
        rvList.run {
            layoutManager=GridLayoutManager(view.context,3)
            addItemDecoration(ListDecoration())
            // Inside run a bare adapter would mean the RecyclerView's own property.
            adapter=this@MediaFragmentMedia.adapter
        }
        pbLoading=view.findViewById(R.id.pbLoading)
        pbLoading.visibility=if(loading)View.VISIBLE else View.GONE
    }

    /** Mirrors the scan page's original toggle into the list's args. */
    fun originChanged(isOrigin: Boolean) = OriginChangedAction(isOrigin).invoke(this)

    /** Puts a photo just taken with the camera into the list. */
    fun onShoot(bean: MediaBean) = OnShootAction(bean).invoke(this)

    override fun onDestroy() {
        // scanResult is set only after mediaScanner is assigned, so a non-null value means the
        // lateinit can be read.
        if(scanResult!=null){
            mediaScanner.loaders.let {
                // Loaders already reset are skipped; the rest are cancelled and stopped before the
                // map is cleared.
                it.forEach { (_, v) ->
                    if (!v.isReset) {
                        v.cancelLoad()
                        v.stopLoading()
                    }
                }
            }
            mediaScanner.loaders.clear()
        }

        super.onDestroy()
    }


}

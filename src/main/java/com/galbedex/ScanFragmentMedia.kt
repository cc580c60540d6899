/*
 * Hosts the media-picking screen: it reads ScanArgs from the arguments, wires the back, confirm,
 * original and snapshot controls, and embeds a MediaFragmentMedia that shows the list. The current
 * selection lives in the companion's selectedList, which is shared by every instance and by the
 * confirm button's label. It also shows a permission banner that depends on which media or storage
 * permissions are granted.
 */
package com.galbedex

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import chat.bithouse.kachi.R
import com.galbedex.bean.MediaBean
import com.galbedex.widget.BackView
import com.galbedex.widget.SelectedView
import java.util.Locale
import unnamed.ClickDispatcher
import unnamed.ScanMediaClickListener

class ScanFragmentMedia : MediaBaseFragment(R.layout.fragment_scan), MediaScanerController {

    lateinit var tvConfirm: TextView
    var scanArgs: ScanArgs? = null
    lateinit var confirmText: String
    var argsManager: ArgsManager? = null
    lateinit var svOrigin: SelectedView
    lateinit var llOrigin: LinearLayout

    private var noPermissionLayout: ConstraintLayout? = null
    private var permissionMessageView: AppCompatTextView? = null
    var snapshotLayout: LinearLayout? = null
    var checkIcon: AppCompatImageView? = null

    companion object {
        /**
         * Must be assigned before onViewCreated runs, because that method reads it to enable the
         * confirm button and passes it to the list fragment. Otherwise Kotlin throws an
         * uninitialized-property error.
         */
        lateinit var selectedList: ArrayList<MediaBean>
    }

    /**
     * Replaces the shared selection with the given list and refreshes the confirm button, so with
     * three items it becomes enabled and shows the count.
     */
    fun updateSelectedList(list: ArrayList<MediaBean>, bean: MediaBean) {
        selectedList = list
        tvConfirm.isEnabled = selectedList.isNotEmpty()
        tvConfirm.text = buildConfirmText()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a "ScanArgs" argument a default ScanArgs is used, so confirmText falls back to
        // its default value.
        scanArgs = arguments?.getParcelable<ScanArgs>("ScanArgs") ?: ScanArgs()
        confirmText = scanArgs!!.confirmText
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = try {
        super.onCreateView(inflater, container, savedInstanceState)
    } catch (e: Exception) {
        null
    }

    @SuppressLint("CutPasteId")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        argsManager = ArgsManager(this)
        val backView = view.findViewById<BackView>(R.id.backView)
        backView.setStatusColor(backView.context.getColor(R.color.color_181818))
        backView.setOnClickListener(ScanMediaClickListener(this, 0))
        // Mirrors the back icon horizontally for right-to-left locales.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            backView.scaleX = -1f
        }
        val bottomBar: ConstraintLayout = view.findViewById(R.id.bottomBar)
        llOrigin = view.findViewById(R.id.llOrigin)
        svOrigin = view.findViewById(R.id.svOrigin)
        tvConfirm = view.findViewById(R.id.tvConfirm)
        noPermissionLayout = view.findViewById(R.id.cl_no_per)
        permissionMessageView = view.findViewById(R.id.tv_media_per_msg)

        snapshotLayout = view.findViewById(R.id.llSnapshot)
        checkIcon = view.findViewById(R.id.ivCheck)
        snapshotLayout?.isSelected = false
        checkIcon?.setImageResource(R.drawable.icon_image_snapshot_uncheck)

        // The snapshot option starts unselected and is shown only when showSnapshot is true.
        if (scanArgs?.showSnapshot == true) {
            snapshotLayout?.visibility = View.VISIBLE
        } else {
            snapshotLayout?.visibility = View.GONE
        }

        // The confirm button is enabled only while something is selected.
        tvConfirm.isEnabled = selectedList.isNotEmpty()
        tvConfirm.text = buildConfirmText()
        tvConfirm.setOnClickListener(ScanMediaClickListener(this, 1))
        svOrigin.updateIcons(
            R.drawable.media_icon_select_original_check,
            R.drawable.media_icon_select_original_uncheck
        )
        llOrigin.setOnClickListener(MediaClickListener(this, 3))
        snapshotLayout?.setOnClickListener(ScanMediaClickListener(this, 2))
        // The arguments are read again here, and these parsed values are the ones given to the
        // child list fragment.
        val parsedArgs = arguments?.getParcelable<ScanArgs>("ScanArgs") ?: ScanArgs()
        // The original-size option only applies to images
        llOrigin.visibility =
            if (parsedArgs.mediaType == ScanArgs.IMAGE) View.VISIBLE else View.INVISIBLE

        val transaction = childFragmentManager.beginTransaction()
        val args = arguments
        // The selection and the args are stored in MediaFragmentMedia's shared fields before the
        // transaction, so they are already set when the child fragment is created.
        MediaFragmentMedia.cachedItems = selectedList
        MediaFragmentMedia.sharedArgs = parsedArgs
        transaction.replace(R.id.flContainer, MediaFragmentMedia().apply { arguments = args },
            "MediaFragment")
        transaction.commit()

        // Chooses the banner state: on API 33+ a grant of either image or video access hides it.
        // On API 34+ a partial grant shows it with one message. Otherwise the
        // READ_EXTERNAL_STORAGE check decides, hiding the banner when granted and showing the
        // other message when not. Without a context none of this runs, but the click listener is
        // still attached.
        noPermissionLayout?.let {
            context?.let { ctx ->

                // Android 13+
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    val hasImages = ContextCompat.checkSelfPermission(
                        ctx,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) == PackageManager.PERMISSION_GRANTED

                    val hasVideo = ContextCompat.checkSelfPermission(
                        ctx,
                        Manifest.permission.READ_MEDIA_VIDEO
                    ) == PackageManager.PERMISSION_GRANTED

                    // A grant of either media permission is enough to hide the banner and skip the
                    // later checks.
                    if (hasImages || hasVideo) {
                        it.visibility = View.GONE
                        return@let
                    }
                }

                // Android 14+ (Partial Media Access)
                if (Build.VERSION.SDK_INT >= 34) {

                    val partial = ContextCompat.checkSelfPermission(
                        ctx,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    ) == PackageManager.PERMISSION_GRANTED

                    // With only user-selected access, the banner stays visible with its own
                    // message.
                    if (partial) {
                        it.visibility = View.VISIBLE
                        permissionMessageView?.text =
                            ctx.getString(R.string.xiangce_quanxian_kaiqi)
                        return@let
                    }
                }
                // This check is also reached on API 33+ when neither full nor partial media access
                // is granted.
                val storage = ContextCompat.checkSelfPermission(
                    ctx,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED

                if (storage) {
                    it.visibility = View.GONE
                } else {
                    it.visibility = View.VISIBLE
                    permissionMessageView?.text =
                        ctx.getString(R.string.xiangce_quanxian_weikai)
                }

            }

            it.setOnClickListener(ClickDispatcher(this, it))

        }

    }


    /** Mirrors a selection change made in the preview into the list. */
    fun changeSelected(position: Int, selected: Boolean) = MediaActivityChangeSelected(position, selected).invoke(this)

    /** Mirrors the preview's original toggle. */
    fun originChanged(selected: Boolean) = MediaActivityOriginChanged(selected).invoke(this)

    /** Mirrors the preview's snapshot toggle. */
    fun changeSnapshot(selected: Boolean) = MediaActivityChangeSnapshot(selected).invoke(this)

    // Appends the selected count once something is selected
    fun buildConfirmText(): String {
        // Appends the count only when the selection is non-empty. For example, with confirmText
        // "Send", three items give "Send(3)" and an empty list gives "Send".
        return confirmText +
                ("".takeIf { selectedList.isEmpty() } ?: "(${selectedList.size})")
    }
}

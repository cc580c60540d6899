/*
 * Shows a room's admins in a RecyclerView, one row per RoomAdminBean, built from the shared
 * room_manage_admin_item layout. Each holder hides the undo button and the sex view and shows the
 * arrow, so a tap on the row root is the only action. That tap opens RoomManagePermissionActivity
 * for the admin. bind stores the current bean, and the click listener, which is set once in init,
 * reads it at tap time. adapterListener must be set before taps; while it is null, taps do
 * nothing.
 */
package chat.bithouse.kachi.room.manager.manage.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.AppTimeFormatter
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.baseui.widget.main.SexView
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.room.manager.ManagementCallback
import chat.bithouse.kachi.room.manager.manage.RoomManagePermissionActivity
import chat.bithouse.kachi.room.manager.manage.bean.RoomAdminBean
import chat.bithouse.kachi.room.manager.manage.views.AdminsAdapterListener

class RoomManageAdminsAdapter()
    : BaseRVAdapter<RoomAdminBean>() {

    /**
     * Supplies the manage view, which gives the room ids and the preferred context, and a fallback
     * context for starting the permission screen; while null, row taps are ignored.
     */
    var adapterListener: AdminsAdapterListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row uses the same layout, and viewType is ignored.
        return AdminViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.room_manage_admin_item, parent, false))
    }

    inner class AdminViewHolder(view: View) : BaseViewHolder<RoomAdminBean>(view) {

        private val avatarView: AppCompatImageView? = findViewById(R.id.img_admin_avatar)
        private val nicknameView: TextView? = findViewById(R.id.tv_admin_nickname)
        private val appointTimeView: TextView? = findViewById(R.id.tv_admin_appoint_time)
        /**
         * The undo button exists in the shared layout but stays hidden in the admin list.
         */
        private val undoBtn: TextView? = findViewById<TextView?>(R.id.btn_admin_undo)?.apply { visibility = View.GONE }
        // The arrow is mirrored for right-to-left layouts
        private val arrowView: AppCompatImageView? = findViewById<AppCompatImageView?>(R.id.iv_admin_arrow)?.apply {
            scaleX = if (BizUtils.isRtl()) {
                -1f
            } else {
                1f
            }
            visibility = View.VISIBLE
        }
        /**
         * Stays hidden even though bind still sets sex and age on it.
         */
        private val sexView: SexView? = findViewById<SexView?>(R.id.admin_room_sex)?.apply { visibility = View.GONE }
        /**
         * Written by bind and read by the row click listener. It is null before the first bind or
         * after binding null, and a tap then does nothing.
         */
        private var bean: RoomAdminBean? = null

        init {
            // The listener is attached once per holder rather than per bind, so it reads the row's
            // current bean instead of capturing bound data.
            findViewById<ConstraintLayout?>(R.id.cl_manager_root)?.apply {
                setSingleClickListener { view ->
                    adapterListener?.let { listener ->
                        bean?.let {
                            val view = listener.view
                            // A null or blank uid ends the handler before tracking or navigation,
                            // so no event is sent for such rows.
                            val uid = it.uid?.takeIf { it.isNotBlank() } ?: return@let
                            // Prefer the manager's context, otherwise the one held by the listener
                            val context = (view.manageListener as? ManagementCallback?)?.manager?.context
                                ?: listener.context
                            // autho_cnt becomes the text "null" when userPermissionCount is null,
                            // because toString on a nullable value yields "null".
                            EventAgentWrapper.track(
                                "party_admin_manage_entry_click",
                                "autho_cnt" to it.userPermissionCount.toString()
                                , "to_user_id" to it.uid.toString()
                            )
                            // When no context is found, nothing starts, but the event is already
                            // tracked. Missing manager, room info or bean fields become
                            // empty-string extras. extra_room_id takes the manager's liveId, while
                            // extra_live_id takes the feed's liveid.
                            context?.startActivity(
                                Intent(context, RoomManagePermissionActivity::class.java)
                                    .putExtra("extra_room_id", (view.manageListener as? ManagementCallback?)?.manager?.liveId ?: "")
                                    .putExtra("extra_live_id", (view.manageListener as? ManagementCallback?)?.manager?.roomInfo?.feed?.liveid ?: "")
                                    .putExtra("extra_uid", uid)
                                    .putExtra("extra_avatar", it.avatar ?: "")
                                    .putExtra("extra_nickname", it.nickname ?: "")
                                    .putExtra("extra_description", "ID: ${it.huajiao_id}")
                            )
                        }
                    }
                }
            }
        }

        /**
         * The bean is stored before the null check, so binding null also clears the tap target.
         * The views then keep whatever the recycled row last showed.
         */
        override fun bind(position: Int, data: RoomAdminBean?) {
            val data = data as? RoomAdminBean?
            this.bean = data

            data?.let { data ->
                avatarView?.loadWithDefaults(data.avatar)
                nicknameView?.text = data.nickname
                // Computed on every bind but used only when either permission count is null.
                val time = AppTimeFormatter.formatDateString(data.create_time)
                // With both counts present, for example 3 and 5, the resource is filled with "3"
                // and "5". Otherwise the row falls back to the formatted create_time.
                if (data.userPermissionCount != null && data.allPermissionCount != null) {
                    appointTimeView?.text = StringUtils.getString(R.string.app_language_qsndmnxbjo,
                        data.userPermissionCount.toString(),
                        data.allPermissionCount.toString()
                    )
                } else {
                    appointTimeView?.text = StringUtils.getString(R.string.room_manage_admin_appoint_time, time)
                }

                // Any bean whose isMale is false is shown as Female.
                sexView?.setSex(if (data.isMale) SexView.Sex.Male else SexView.Sex.Female)
                sexView?.setAge(data.age.toString())
            }
        }
    }
}

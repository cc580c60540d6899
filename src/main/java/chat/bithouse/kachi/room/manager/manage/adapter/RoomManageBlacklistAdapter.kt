/*
 * Lists users on a room's blacklist, reusing the admin row layout and RoomAdminBean. Each row
 * shows avatar, nickname, a blacklist time formatted from create_time, sex and age. Its undo
 * button opens a confirmation dialog, and RemoveBlacklistTipListener receives the blacklist view
 * and the row's bean to carry out the removal. blacklistListener must be set, and the view's
 * blacklist callback must reach a manager with a context, or the button does nothing.
 */
package chat.bithouse.kachi.room.manager.manage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.AppTimeFormatter
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.baseui.widget.main.SexView
import chat.bithouse.kachi.room.manager.BlacklistCallback
import chat.bithouse.kachi.room.manager.manage.bean.RoomAdminBean
import chat.bithouse.kachi.room.manager.manage.views.BlacklistAdapterListener
import chat.bithouse.kachi.room.manager.manage.views.RemoveBlacklistTipListener
import chat.bithouse.kachi.room.manager.manage.views.createNameTips

class RoomManageBlacklistAdapter() : BaseRVAdapter<RoomAdminBean>() {

    /**
     * While null, the undo button does nothing. Its view supplies the blacklist callback and the
     * dialog listener's target, and its context builds the tip text.
     */
    var blacklistListener: BlacklistAdapterListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AdminViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.room_manage_admin_item, parent, false))
    }

    inner class AdminViewHolder(view: View) : BaseViewHolder<RoomAdminBean>(view), View.OnClickListener {

        private val avatarView: AppCompatImageView? = findViewById(R.id.img_admin_avatar)
        private val nicknameView: TextView? = findViewById(R.id.tv_admin_nickname)
        private val appointTimeView: TextView? = findViewById(R.id.tv_admin_appoint_time)
        /**
         * The label reuses the banned list's undo string. The holder handles the click itself.
         */
        private val undoBtn: TextView? = findViewById<TextView?>(R.id.btn_admin_undo)?.apply {
            setText(R.string.room_manage_banned_undo)
            setOnClickListener(this@AdminViewHolder)
        }
        /**
         * Last bound bean, read by onClick. While it is null, the undo button is inert.
         */
        private var bean: RoomAdminBean? = null
        private val sexView: SexView? = findViewById(R.id.admin_room_sex)

        /**
         * The bean is stored even when null. The views then keep the recycled row's previous
         * content.
         */
        override fun bind(position: Int, data: RoomAdminBean?) {
            val data = data as? RoomAdminBean?
            this.bean = data

            data?.let { data ->
                avatarView?.loadWithDefaults(data.avatar)
                nicknameView?.text = data.nickname

                val time = AppTimeFormatter.formatDateString(data.create_time)
                // create_time is formatted and placed into the blacklist-time string.
                appointTimeView?.text = StringUtils.getString(R.string.room_manage_blacklist_appoint_time, time)
                sexView?.setSex(if (data.isMale) SexView.Sex.Male else SexView.Sex.Female)
                sexView?.setAge(data.age.toString())
            }
        }

        override fun onClick(view: View?) {
            // Only the undo button's id is handled.
            when(view?.id) {
                R.id.btn_admin_undo -> {
                    blacklistListener?.let { listener ->
                        bean?.let { data ->
                            val view = listener.view
                            // The confirm dialog is only shown while the manager has a context
                            if ((view.blacklistListener as? BlacklistCallback)?.manager?.context != null) {
                                // The context is looked up a second time, and the non-null
                                // assertion relies on the check just above.
                                val builder = TipDialogBuilder.create((view.blacklistListener as? BlacklistCallback)?.manager?.context!!)
                                // The tip text uses the listener's context, while the dialog is
                                // created on the manager's context.
                                builder.styledText = createNameTips(listener.context, data.nickname, R.string.room_manage_remove_blacklist_tip)
                                // The bean is captured when the dialog opens, so rebinding this
                                // holder later does not change which user is removed.
                                builder.listener = RemoveBlacklistTipListener(view, data)
                                builder.show()
                            }
                        }
                    }
                }
            }
        }
    }
}

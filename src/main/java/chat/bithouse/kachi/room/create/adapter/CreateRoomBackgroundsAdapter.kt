/*
 * Lists the room backgrounds a user can pick when creating a room, and handles picking one. Each
 * row is either an "add image" tile or a background with a thumbnail loaded through Coil, plus a
 * selection border and level-lock icons. Before rows are bound, the caller sets levelLimitEnabled,
 * userRoomLevel, levelImageUrls and listener on the adapter; each holder reads them during bind
 * and again on click. The selection lives in each item's isSelect flag. Selecting means clearing
 * every flag, setting one, and then rebinding the whole list. Locked items can still be selected,
 * but they report through onLockedItemClick instead of calling the manager.
 */
package chat.bithouse.kachi.room.create.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.biz.baseui.kt.pickColorByIndex
import chat.bithouse.kachi.biz.baseui.widget.drawable.createRoundDrawable
import chat.bithouse.kachi.room.create.bean.RoomBgResourceItem
import chat.bithouse.kachi.room.manager.BackgroundsAdapterListener

import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.scwang.smart.refresh.layout.util.SmartUtil

/**
 * 创建房间的背景列表
 */
class CreateRoomBackgroundsAdapter : BaseRVAdapter<RoomBgResourceItem>() {

    // 房间背景是否开启等级限制
    var levelLimitEnabled = false

    // 用户当前房间等级
    var userRoomLevel = 0

    // 等级图标配置（level_1, level_2 等）
    var levelImageUrls: HashMap<String, String>? = null

    // 房间背景选择监听
    var listener: BackgroundsAdapterListener? = null

    /**
     * 选中项
     * @param item 要选中的 item
     */
    fun selectItem(item: RoomBgResourceItem) {
        // Clearing every flag first leaves at most one item selected. If items is null, only the
        // passed item is marked.
        items?.forEach { it.isSelect = false }
        item.isSelect = true
        // Rebinds every row, because both the old and the new selection need their border and
        // padding redrawn.
        notifyDataSetChanged()
    }

    /**
     * Every row uses one layout regardless of viewType. attachToRoot is false because RecyclerView
     * attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BackgroundViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.create_room_background_item,
                parent,
                false
            )
        )
    }


    /**
     * Inner class, so holders read the adapter's level settings, listener and items directly.
     * Views are looked up once per holder; a missing id leaves its field null, and every use is
     * null-safe.
     */
    inner class BackgroundViewHolder(itemView: View?) :
        BaseRVAdapter.BaseViewHolder<RoomBgResourceItem?>(itemView), View.OnClickListener {

        // 当前绑定的背景项
        private var boundItem: RoomBgResourceItem? = null

        private val imgBackground = getView(R.id.img_background) as ImageView? // 背景图
        private val cardAddImage = getView(R.id.card_add_image) as CardView?  // 添加图片按钮容器
        private val tvEditCustomImage =
            getView(R.id.tv_edit_custom_image) as AppCompatTextView? // 编辑自定义图标题
        private val ivEdit = getView(R.id.iv_edit) as ImageView? // 编辑自定义图标
        private val vSelected: View? =
            getView(R.id.v_selected) // 选中状态边框
        private val ivSelect =
            getView(R.id.iv_select) as ImageView? // 选中状态图标
        private val tvBackgroundName =
            getView(R.id.tv_background_name) as TextView? // 背景名称
        private val imgPlaceholderBg =
            getView(R.id.img_placeholder_bg) as AppCompatImageView? // 占位图
        private val cardBackground =
            getView(R.id.card_background) as CardView? // 背景图容器

        private val ivLevelLockIcon =
            getView(R.id.iv_level_lock_icon) as ImageView? // 等级锁定图标
        private val ivLockState =
            getView(R.id.iv_lock_state) as ImageView? // 锁定状态图标

        init {
            // Taps on the row outside the add card and edit text go to onClick, which works from
            // boundItem rather than from the bind parameters.
            itemView?.setOnClickListener(this)
            vSelected?.visibility = View.GONE // 初始化隐藏选中状态框
            ivSelect?.visibility = View.GONE  // 初始化隐藏选中状态图标

            // The border drawable is built once per holder here; bind only toggles its visibility.
            val context = itemView?.context
            context?.let {
                vSelected?.let {
                    val colors = intArrayOf(
                        context.getColor(R.color.color_yellow_fcf54c),
                        context.getColor(R.color.color_green_98e744)
                    )
                    it.background = createRoundDrawable(
                        colors,
                        SmartUtil.dp2px(8f).toFloat(),
                        SmartUtil.dp2px(3f).toFloat()
                    )
                }
            }

        }

        /**
         * boundItem is stored before the null check, so binding a null item makes later row taps
         * do nothing.
         */
        override fun bind(rowNumber: Int, item: RoomBgResourceItem?) {
            boundItem = item
            if (item == null) return

            // 是否显示添加 Item
            val showAddImg = item.isAddImg == true
            cardAddImage?.visibility = if (showAddImg) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps the image's space in the layout while the add tile
            // is shown.
            imgBackground?.visibility = if (showAddImg) View.INVISIBLE else View.VISIBLE

            // 编辑入口的显示
            if (showAddImg) {
                tvEditCustomImage?.visibility = View.GONE
                ivEdit?.visibility = View.GONE
            } else {
                // 只有第一个 Item 显示编辑图标和文字
                if (rowNumber == 0) {
                    // Only a non-add item at position 0 shows the edit entry.
                    tvEditCustomImage?.visibility = View.VISIBLE
                    ivEdit?.visibility = View.VISIBLE
                } else {
                    tvEditCustomImage?.visibility = View.GONE
                    ivEdit?.visibility = View.GONE
                }
            }

            // 等级限制：是否锁定
            val requiredLevel = item.unlockRoomLevel ?: 0
            // Example: with the limit enabled, requiredLevel 5 and userRoomLevel 3, the item is
            // locked; with userRoomLevel 5 it is not. A null or 0 unlockRoomLevel is never locked.
            val isLocked = levelLimitEnabled && requiredLevel > 0 && userRoomLevel < requiredLevel
            // requiredLevel 5 gives the key "level_5", which is looked up in levelImageUrls. An
            // absent or blank entry hides the icon.
            val levelIconKey = "level_$requiredLevel"
            val levelIconUrl = levelImageUrls?.get(levelIconKey)
            val hasLevelIcon = !levelIconUrl.isNullOrBlank()

            // 如果有等级图标，显示等级锁定图标，否则隐藏
            ivLevelLockIcon?.visibility = if (hasLevelIcon) View.VISIBLE else View.GONE
            // The icon request is enqueued on Coil's shared loader whether or not the view is
            // visible, with levelIconUrl as its data.
            ivLevelLockIcon?.apply {
                val loader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context)
                    .data(levelIconUrl)
                    .target(this)
                    .build()
                loader.enqueue(request)
            }


            // 锁定时显示锁图标
            ivLockState?.visibility = if (isLocked) View.VISIBLE else View.GONE

            // 设置占位图背景颜色
            val context = itemView.context
            // Row 0 gets a fixed color; every other row takes its color from pickColorByIndex with
            // the row number.
            val resolvedColor = if (rowNumber == 0) {
                context.getColor(R.color.color_blue_e1fff6)
            } else {
                pickColorByIndex(context, rowNumber)
            }
            imgPlaceholderBg?.setBackgroundColor(resolvedColor)

            // 加载缩略图
            imgBackground?.apply {
                // min_img is the thumbnail source. The listener below switches cardBackground
                // according to the load outcome.
                val thumbUrl = item.min_img
                val loader = Coil.imageLoader(this.context)
                val request = ImageRequest.Builder(this.context)
                    .data(thumbUrl)
                    .target(this)
                    .listener(object : ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) {

                        }

                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            // On a successful load the container is hidden.
                            cardBackground?.visibility = View.GONE
                        }

                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            // On a failed load the container is shown.
                            cardBackground?.visibility = View.VISIBLE
                        }

                        override fun onCancel(request: ImageRequest) {

                        }

                    })
                    .build()
                // Coil delivers the result asynchronously, so the visibility of cardBackground can
                // change after bind returns.
                loader.enqueue(request)
            }


            // 处理选中状态
            val isSelect = item.isSelect

            // 选中状态边框
            vSelected?.visibility = if (isSelect) View.VISIBLE else View.GONE
            // 选中状态图标
            ivSelect?.visibility = if (isSelect && !isLocked) View.VISIBLE else View.GONE
            // 选中时留出边框间距
            imgBackground?.setPadding(
                if (isSelect) SmartUtil.dp2px(1f) else 0,  // 左
                if (isSelect) SmartUtil.dp2px(1f) else 0,  // 顶
                if (isSelect) SmartUtil.dp2px(1f) else 0,  // 右
                if (isSelect) SmartUtil.dp2px(1f) else 0   // 底
            )

            // 设置房间背景名称
            tvBackgroundName?.text = item.name
            // Locked items draw their name in a separate gray. Their selection icon is also
            // suppressed above, although the border still shows.
            tvBackgroundName?.setTextColor(
                itemView.context.getColor(
                    if (isLocked) R.color.color_gray_80919da7 else
                        R.color.color_gray_919da7
                )
            )

            // 设置 Item 的点击事件
            cardAddImage?.apply {
                // Locked: the tile is selected and onLockedItemClick is called. Otherwise the
                // manager animates the header, then uploads when isAddImg is true or calls
                // applySelectedBackground("2"). Unlike onClick, this unlocked branch leaves the
                // isSelect flags unchanged.
                setSingleClickListener {
                    if (isLocked) {
                        selectItem(item)
                        this@CreateRoomBackgroundsAdapter.listener?.onLockedItemClick(item)
                    } else {
                        this@CreateRoomBackgroundsAdapter.listener?.manager?.apply {
                            animateHeaderVisibility()
                            if (item.isAddImg == true) uploadBackground()
                            else applySelectedBackground("2")
                        }
                    }
                }
            }

            // 自定义图片的编辑功能
            tvEditCustomImage?.apply {
                // When unlocked, the edit entry always starts an upload, whatever isAddImg holds.
                // When locked, it behaves like a locked tap.
                setSingleClickListener {
                    if (isLocked) {
                        selectItem(item)
                        this@CreateRoomBackgroundsAdapter.listener?.onLockedItemClick(item)
                    } else {
                        this@CreateRoomBackgroundsAdapter.listener?.manager?.apply {
                            animateHeaderVisibility()
                            uploadBackground()
                        }
                    }
                }
            }
        }

        /**
         * The lock state is recomputed from the adapter's current fields. Level settings changed
         * after bind therefore take effect on the next tap.
         */
        override fun onClick(v: View) {
            val item = boundItem ?: return

            val requiredLevel = item.unlockRoomLevel ?: 0
            val isLocked = levelLimitEnabled && requiredLevel > 0 && userRoomLevel < requiredLevel

            // The unlocked path sets the flags like selectItem, but runs the manager calls before
            // the list is refreshed.
            if (!isLocked) {
                // 清除其他项选中
                items?.forEach { it.isSelect = false }
                // 选中当前项
                item.isSelect = true

                listener?.manager?.apply {
                    animateHeaderVisibility()

                    // 选择上传背景图
                    if (item.isAddImg == true) uploadBackground()
                    else applySelectedBackground("2")
                }

                // 刷新 Item
                notifyDataSetChanged()
            } else {
                // 触发需要等级提示
                selectItem(item)
                // Locked items still become the selection, so their border shows. The selection
                // icon stays hidden because isLocked is checked in bind.
                listener?.onLockedItemClick(item)
            }
        }
    }

}

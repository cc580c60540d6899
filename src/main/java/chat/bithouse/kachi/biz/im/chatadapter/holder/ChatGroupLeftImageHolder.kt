/*
 * Shows an incoming group-chat image message: time, avatar, sender name and a picture sized from
 * the thumbnail dimensions. bind casts the item and calls setModel, which stores it in
 * currentImageMessage so the tap and long-press handlers act on the last bound message. A tap
 * sends that message, the picture's visible rect and a captured bitmap to callback.showImageZoom;
 * a long press opens the delete dialog.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.text.TextUtils
import android.view.View
import android.view.View.OnClickListener
import android.view.View.OnLongClickListener
import android.widget.FrameLayout
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.baseui.kt.loadWithConfigurer
import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseUtils
import chat.bithouse.kachi.biz.baseui.round.CircleImageView
import chat.bithouse.kachi.biz.im.data.ImageMessage
import com.tordenix.rum.android.sdk.track.TrackInstrument

class ChatGroupLeftImageHolder constructor(view: View) :
    ChatLeftHolder<ImageMessage>(view), OnClickListener, OnLongClickListener {
  private var currentImageMessage: ImageMessage? = null
  private val imageContainer: FrameLayout?
  private val chatImage: CircleImageView?
  private val nameText: TextView?

  init {
    TrackInstrument.trackViewOnClick(ChatGroupLeftImageHolder::class.java, view)
    timeView = findViewById(R.id.tv_chat_time)
    avatarView = findViewById(R.id.img_chat_avatar)
    imageContainer = findViewById(R.id.img_cut_animated)
    imageContainer?.setOnClickListener(this)
    imageContainer?.setOnLongClickListener(this)
    chatImage = findViewById(R.id.img_chat)
    nameText = findViewById(R.id.tv_chat_name)
  }

  override fun bind(position: Int, data: Any?) {
    // A non-ImageMessage item throws ClassCastException here; null passes through and leaves the
    // views untouched.
    setModel(data as ImageMessage?, position)
  }

  override fun onClick(v: View?) {
    TrackInstrument.trackViewOnClick(v)
    super.onClick(v)
    when (v?.id) {
      R.id.img_cut_animated -> {
        callback?.showImageZoom(
            currentImageMessage, PhotoBrowseUtils.getVisibleRect(chatImage),
            PhotoBrowseUtils.captureBitmap(chatImage)
        )
      }
    }
  }

  override fun onLongClick(v: View?): Boolean {
    if (v != null) {
      when (v.id) {
        R.id.img_cut_animated -> showDeleteDialog(currentImageMessage)
      }
      // Any non-null view consumes the long press, even one whose id has no case.
      return true
    }
    return false
  }

  override fun setModel(imageMessage: ImageMessage?, position: Int) {
    super.setModel(imageMessage, position)
    currentImageMessage = imageMessage
    if (imageMessage != null) {
      bindTime(imageMessage)
      loadAvatar()

      var image_size = intArrayOf(
          BizUtils.getScreenWidth() / 3, BizUtils.dpToPx(140f)
      )

      // Fit the image between the minimum and maximum bubble size, keeping its aspect ratio
      val width = imageMessage.thumbWidth
      val height = imageMessage.thumbHeight
      val maxImgWidth: Int = BizUtils.getScreenWidth()
      val maxImgHeight: Int = BizUtils.dpToPx(120f)
      val minImgLen: Int = BizUtils.dpToPx(80f)
      // Each side is first raised to at least 80dp. Example at a density where 80dp is 240px and
      // 120dp is 360px: a 400x200 thumbnail becomes 400x240, the wider side is capped to 360, the
      // other scales to 240*360/400=216 and is raised back to 240, giving 360x240.
      val maxWidth = Math.max(minImgLen, width)
      val maxHeight = Math.max(minImgLen, height)
      if (maxWidth > maxHeight) {
        val realWidth = if (maxWidth > maxImgHeight) maxImgHeight else maxWidth
        var realHeight = maxHeight * realWidth / maxWidth
        if (realHeight > maxImgHeight) {
          realHeight = maxImgHeight
        } else if (realHeight < minImgLen) {
          realHeight = minImgLen
        }
        image_size = intArrayOf(realWidth, realHeight)
      } else {
        val realHeight = if (maxHeight > maxImgHeight) maxImgHeight else maxHeight
        var realWidth = maxWidth * realHeight / maxHeight
        if (realWidth > maxImgHeight) {
          realWidth = maxImgHeight
        } else if (realWidth < minImgLen) {
          realWidth = minImgLen
        }
        image_size = intArrayOf(realWidth, realHeight)
      }

      val image_path = imageMessage.originUrl ?: ""
      val image_width = image_size[0]
      val image_height = image_size[1]
      val localLayoutParams = imageContainer?.layoutParams
      val avatarLayoutParams = chatImage?.layoutParams
      if (localLayoutParams != null) {
        // Assigning layoutParams requests a new layout, so it is skipped when the size already
        // matches.
        if (localLayoutParams.width != image_width || localLayoutParams.height != image_height) {
          // 设置图片大小
          localLayoutParams.width = image_width
          localLayoutParams.height = image_height

          imageContainer?.layoutParams = localLayoutParams
        }
        // The picture view is only resized when the container has layout params.
        if (avatarLayoutParams != null) {
          if (avatarLayoutParams.width != image_width || avatarLayoutParams.height != image_height) {
            // 设置图片大小
            avatarLayoutParams.width = image_width
            avatarLayoutParams.height = image_height

            chatImage?.layoutParams = avatarLayoutParams
          }
        }
      }

      // The path is first loaded as a file URL; allowHardware(false) asks for a software bitmap,
      // since hardware bitmaps cannot be drawn on a software Canvas.
      chatImage?.loadWithConfigurer(BizUtils.toFileUrl(image_path)) {
        allowHardware(false)

        listener(onError = { request, result ->
          chatImage?.loadWithConfigurer(currentImageMessage?.originUrl ?: "") {
            allowHardware(false)
          }
        })
      }

      // Prefers a non-empty nameCard, then nickName, then an empty string; let is called without
      // ?. so a null nameCard still reaches isEmpty, which treats null as empty.
      nameText?.text = imageMessage.timMessage?.nameCard.let {
        if (TextUtils.isEmpty(it)) imageMessage.timMessage?.nickName.let { nickName ->
          if (nickName == null) "" else nickName
        } else it
      }
    }
  }
}

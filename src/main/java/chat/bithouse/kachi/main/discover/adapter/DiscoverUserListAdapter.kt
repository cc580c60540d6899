/*
 * Binds a mixed discover feed into a RecyclerView, building one holder type per view type code and
 * filling it from the matching bean in convert. Placeholder items get only a position-based card
 * tint, while user and room beans fill either a compact card (DiscoverUserContent) or a large
 * image card (DiscoverMaleUserContent). Clicks on these cards call the optional onCardClick
 * callback, then open chat, a video call, a room, a profile or a verification dialog, and log
 * tracking events. The fragmentManager is shared by every verification dialog, and onLoadMore
 * fires when a bound model carries the isSelected flag.
 */
package chat.bithouse.kachi.main.discover.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.jump.IMChatActivityBuilder
import chat.bithouse.kachi.biz.base.jump.RoomJumpBuilder
import chat.bithouse.kachi.biz.base.jump.UserDetailBuilder
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.parseColorOrDefault
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.dialog.PeopleVerifyDialog
import chat.bithouse.kachi.biz.baseui.kt.getLargeResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.baseui.kt.pickColorByIndex
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView
import chat.bithouse.kachi.biz.baseui.widget.main.SexView
import chat.bithouse.kachi.databinding.DiscoverMaleUserItemBinding
import chat.bithouse.kachi.databinding.DiscoverMaleUserPlaceholderItemBinding
import chat.bithouse.kachi.databinding.DiscoverUserItemBinding
import chat.bithouse.kachi.databinding.DiscoverUserPlaceholderItemBinding
import chat.bithouse.kachi.databinding.UserBannerItemBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.discover.bean.DiscoverMaleUserContent
import chat.bithouse.kachi.main.discover.bean.DiscoverUserContent
import chat.bithouse.kachi.main.discover.bean.DiscoverUserPlaceholder
import coil.load
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.util.SmartUtil
import unnamed.DiscoverUserClickListener
import unnamed.ViewTextUtils

/**
 * Every click lambda set in convert calls onCardClick first and only then navigates, so a listener
 * sees the tap even when the jump that follows leaves the screen; onSendHi is only reached from
 * the hi button when the user's isDisplayHi is true.
 */
class DiscoverUserListAdapter(
  lifecycle: Lifecycle,
  private val fragmentManager: FragmentManager,
  private val onSendHi: ((BizUserInfo) -> Unit)?,
  @JvmField val onCardClick: ((BizUserInfo) -> Unit)?,
  private val onLoadMore: () -> Unit,
) : BaseMultiItemQuickAdapter<MultiItemEntity, DiscoverUserListAdapter.BaseVH>() {

  companion object {
    /**
     * The value 0 is not among the codes 1 to 5 matched in onCreateDefViewHolder, so an item
     * reporting it falls through to the superclass holder.
     */
    const val DEFAULT_VIEW_TYPE = 0
  }

  /**
   * Called from the Coil success and error listeners, so the placeholder layers disappear whether
   * or not the large image loads.
   */
  private fun hidePlaceholders(binding: DiscoverMaleUserItemBinding) {
    binding.ivBgImagePlaceholderImage.visibility = View.GONE
    binding.ivBgImagePlaceholder.visibility = View.GONE
  }

  /**
   * The viewType codes map one to one onto the nested holders, each inflated with attachToRoot
   * false so the RecyclerView attaches the view itself; any other code goes to the base adapter's
   * default holder.
   */
  override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
    return when (viewType) {
      1 -> BaseVH.ItemDiscoverUserBanner(
        UserBannerItemBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        ),
      )

      2 -> BaseVH.ItemDiscoverUserContent(
        DiscoverUserItemBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        ),
      )

      3 -> BaseVH.ItemDiscoverMaleUserContent(
        DiscoverMaleUserItemBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        ),
      )

      4 -> BaseVH.ItemDiscoverUserPlaceholder(
        DiscoverUserPlaceholderItemBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        ),
      )

      5 -> BaseVH.ItemDiscoverMaleUserPlaceholder(
        DiscoverMaleUserPlaceholderItemBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        ),
      )

      else -> super.onCreateDefViewHolder(parent, viewType)
    }
  }

  override fun convert(holder: BaseVH, item: MultiItemEntity) {
    val model = item
    // Placeholder items carry no data, so only the card colour is set; pickColorByIndex on the
    // adapter position gives neighbouring placeholders varying tints, and a non-CardView root is
    // left untouched by the safe cast.
    if (model is DiscoverUserPlaceholder) {
      (holder.itemView as? CardView)?.let { cardView ->
        cardView.setCardBackgroundColor(context.pickColorByIndex(holder.adapterPosition))
      }
    } else {
      // Both card kinds pick between these two SexView values using isMale alone, so any user who
      // is not male is drawn as female.
      val female = SexView.Sex.Female
      val male = SexView.Sex.Male
      // The bean and the holder type are both checked because a bean bound to a holder of the
      // other layout would have no binding to fill; a mismatched pair is skipped silently.
      if (model is DiscoverUserContent && holder is BaseVH.ItemDiscoverUserContent) {
        val userInfo = model.userInfo
        with(holder.binding) {
          with(root) {
            // A recycled holder may have been hidden by the final else branch for an earlier item
            // that was neither user nor room, so visibility is restored first.
            visibility = View.VISIBLE
          }
          if (userInfo.isUser) {
            tvUserName.text = userInfo.nickname
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
              ViewTextUtils.disableFallbackSpacing(tvUserName)
            }
            ivAvatar.loadWithDefaults(userInfo.avatar.getMediumResizedUrl())
            ivCertification.visibility =
              if (userInfo.isVerified) View.VISIBLE else View.GONE
            // TextUtils.isEmpty treats null and "" alike, so a missing city hides the label
            // instead of leaving an empty gap; the same test drives the signature line below.
            locationTV.visibility = if (TextUtils.isEmpty(userInfo.city)) View.GONE else View.VISIBLE
            locationTV.text = userInfo.city
            sexView.visibility = View.VISIBLE
            sexView.setSex(if (userInfo.isMale) male else female)
            sexView.setAge(userInfo.age.toString())
            tagView.visibility = View.GONE
            tvUserMsg.text = userInfo.signature
            tvUserMsg.visibility = if (TextUtils.isEmpty(userInfo.signature)) View.GONE else View.VISIBLE
            ivHi.visibility = View.VISIBLE
            // The hi icon is chosen by two conditions but the click below checks only isDisplayHi;
            // for example, isDisplayHi true with the same gender as BizUtils.userGender shows the
            // chat icon yet still sends a hi on tap.
            ivHi.setDefaultImage(
              if (userInfo.isDisplayHi && userInfo.gender != BizUtils.userGender) {
                R.drawable.bt_main_hi
              } else {
                R.drawable.icon_btn_chat
              },
            )
            // playHiAnima is cleared when the animation ends, so rebinding the same user after
            // scrolling shows the static image instead of replaying.
            if (userInfo.playHiAnima) {
              ivHi.playAnimation()
            } else {
              ivHi.showStaticImage()
            }
            ivHi.setPlayAnimationEnd { userInfo.playHiAnima = false }

            groupParty.visibility = View.GONE
            // The online dot is hidden while the user is live, because the living avatar and its
            // animation take over that state below.
            vOnlineStatus.visibility =
              if (userInfo.isOnline && !userInfo.isInLive) View.VISIBLE else View.GONE
            ivHi.setSingleClickListener {
              onCardClick?.invoke(userInfo)
              if (userInfo.isDisplayHi) {
                onSendHi?.invoke(userInfo)
                EventAgentWrapper.track("find_recommand_hi_click")
              } else {
                // With no hi offered, the tap opens a chat prefilled with the card's name, avatar,
                // verification and gender, tagged with the discover list as its source.
                IMChatActivityBuilder(userInfo.uid).apply {
                  userName = userInfo.nickname
                  avatar = userInfo.avatar
                  verified = userInfo.verified
                  gender = userInfo.gender
                  sourceData = "discover_recommend_list"
                }.jumpToChat(null)
                EventAgentWrapper.track("find_recommand_chat_click")
              }
            }
            ivLiving.setSingleClickListener {
              onCardClick?.invoke(userInfo)
              RoomJumpBuilder.create(userInfo.liveid).apply {
                enterWay = "discover_recommend_list"
              }.navigate()
              EventAgentWrapper.track("find_recommand_party_click")
            }
            root.setSingleClickListener {
              onCardClick?.invoke(userInfo)
              UserDetailBuilder(userInfo.uid).apply {
                expFrom = "1"
              }.jump()
              EventAgentWrapper.track("find_recommand_headportait_click")
            }
            ivCertification.setSingleClickListener {
              onCardClick?.invoke(userInfo)
              PeopleVerifyDialog().apply {
                avatarUrl = userInfo.avatar ?: ""
                name = userInfo.nickname ?: ""
                gender = userInfo.gender ?: ""
                age = userInfo.age.toString()
              }.commitFragment(fragmentManager, null)
            }
          } else if (userInfo.isRoom) {
            tvUserName.text = userInfo.prname
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
              ViewTextUtils.disableFallbackSpacing(tvUserName)
            }
            // Rooms show their cover instead of an avatar, with an empty URL passed to the loader
            // when the resized URL is null.
            ivAvatar.loadWithDefaults(userInfo.cover.getMediumResizedUrl() ?: "")
            ivCertification.visibility = View.GONE
            locationTV.visibility = View.GONE
            sexView.visibility = View.GONE
            // The tag view starts visible but is set to INVISIBLE, not GONE, when there are no
            // tags, so the card keeps the same height with or without a tag.
            tagView.visibility = View.VISIBLE
            val tags = userInfo.tags
            if (tags.isNullOrEmpty()) {
              tagView.visibility = View.INVISIBLE
            } else {
              // Only the first tag is drawn; a failure while styling it is caught and leaves the
              // view visible in whatever partial state it reached.
              try {
                val tagInfo = tags[0]
                tagView.setTagImage(tagInfo.icon ?: "")
                val tagName = tagInfo.name ?: ""
                val textColor = tagInfo.textColor.parseColorOrDefault(fallbackHex = null)
                tagView.binding?.tvTagName?.text = tagName
                tagView.binding?.tvTagName?.setTextColor(textColor)
                val radius = SmartUtil.dp2px(100f).toFloat()
                val gradientDrawable = GradientDrawable().apply {
                  shape = GradientDrawable.RECTANGLE
                  // The eight values are x and y radii for top-left, top-right, bottom-right and
                  // bottom-left, so only the right end is rounded; a 100 dp radius exceeds the
                  // tag's half height, which gives that end a pill shape.
                  cornerRadii = floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f)
                  setColor(Color.TRANSPARENT)
                }
                tagView.binding?.vDrawalbeBg?.background = gradientDrawable
                tagView.setTagNameBottomMargin(SmartUtil.dp2px(2f))
              } catch (e: Exception) {
              }
            }
            tvUserMsg.text = userInfo.description
            ivHi.visibility = View.GONE
            groupParty.visibility = View.VISIBLE
            vOnlineStatus.visibility = View.GONE
            tvParty.setGradient(
              intArrayOf(
                context.getColor(R.color.color_yellow_ffb627),
                context.getColor(R.color.color_red_f260ff),
              ),
              GradientTextView.GradientDirection.Horizontal,
            )
            // The room card's root click goes through DiscoverUserClickListener with code 0, while
            // the living avatar below uses code 1 for the same item.
            root.setOnClickListener(DiscoverUserClickListener(this@DiscoverUserListAdapter, userInfo, 0))
          } else {
            root.visibility = View.GONE
          }
          // The live state is applied after the user and room branches, so it overrides their
          // avatar visibility; the avatar becomes INVISIBLE rather than GONE to keep its layout
          // space under the living view.
          if (userInfo.isInLive) {
            ivLiving.loadAvatar(
              when {
                userInfo.isUser -> {
                  userInfo.avatar.getMediumResizedUrl()
                }

                userInfo.isRoom -> {
                  userInfo.cover.getMediumResizedUrl()
                }

                else -> ""
              },
            )
            ivLiving.applyGradients(2, 2)
            ivLiving.updateAnimation(true, 1.35f)
            ivLiving.visibility = View.VISIBLE
            ivAvatar.visibility = View.INVISIBLE
            animLiving.visibility = View.VISIBLE
            ivLiving.setOnClickListener(DiscoverUserClickListener(this@DiscoverUserListAdapter, userInfo, 1))
          } else {
            ivLiving.visibility = View.GONE
            ivAvatar.visibility = View.VISIBLE
            animLiving.visibility = View.GONE
          }
          // Fires onLoadMore once for the item flagged as selected, then clears the flag so
          // scrolling it back into view does not fire it again.
          if (model.isSelected) {
            onLoadMore.invoke()
            model.isSelected = false
          }
        }
      } else if (model is DiscoverMaleUserContent && holder is BaseVH.ItemDiscoverMaleUserContent) {
        val userInfo = model.userInfo
        with(holder.binding) {
          // Placeholders are reshown on every bind because a recycled holder had them hidden by an
          // earlier load; they stay until the new image succeeds or fails.
          ivBgImagePlaceholderImage.visibility = View.VISIBLE
          ivBgImagePlaceholder.visibility = View.VISIBLE
          ivBgImagePlaceholder.setBackgroundColor(context.pickColorByIndex(holder.adapterPosition))
          // This listener is attached before the user and room split, so a room card keeps it even
          // though its badge is hidden there.
          ivCertification.setSingleClickListener {
            onCardClick?.invoke(userInfo)
            PeopleVerifyDialog().apply {
              avatarUrl = userInfo.avatar ?: ""
              name = userInfo.nickname ?: ""
              gender = userInfo.gender ?: ""
              age = userInfo.age.toString()
            }.commitFragment(fragmentManager, null)
          }
          if (userInfo.isUser) {
            // getLargeResizedUrl is used here, against the medium size on the compact card, since
            // this image fills the whole card background.
            ivBgImage.load(userInfo.avatar.getLargeResizedUrl()) {
              listener(
                onSuccess = { _, _ ->
                  hidePlaceholders(this@with)
                },
                onError = { _, _ ->
                  hidePlaceholders(this@with)
                },
              )
            }
            userName.text = userInfo.nickname
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
              ViewTextUtils.disableFallbackSpacingCompat(userName)
            }
            ivChatIcon.visibility = View.VISIBLE
            // The recommendType string drives both the icon and the tap action below: "videoCall"
            // gives the video icon and a video call, and any other value, null included, gives the
            // chat icon and an IM chat.
            ivChatIcon.setImageResource(
              when (userInfo.recommendType) {
                "videoCall" -> R.drawable.icon_main_video
                else -> R.drawable.icon_main_chat
              },
            )

            ivCertification.visibility = if (userInfo.isVerified) View.VISIBLE else View.GONE
            // isNullOrBlank also hides the label for whitespace-only cities, which the compact
            // card's isEmpty check would still show.
            locationTV.setVisible(!userInfo.city.isNullOrBlank())
            locationTV.text = userInfo.city
            sexView.visibility = View.VISIBLE
            sexView.setSex(if (userInfo.isMale) male else female)
            sexView.setAge(userInfo.age.toString())

            animLiving.visibility = View.GONE
            tvCount.visibility = View.GONE
            tagView.visibility = View.GONE
            clUserOnline.visibility = if (userInfo.isOnline) View.VISIBLE else View.GONE

            vBottomHeight.setSingleClickListener {
              onCardClick?.invoke(userInfo)
              val isVideoCall = userInfo.recommendType == "videoCall"
              val uid = userInfo.uid
              if (isVideoCall) {
                // Video calls from this list are opened with the source code "5"; unlike the chat
                // path, no tracking event is logged here.
                RouterConfig.Video.openVideoCall(uid!!, videoSource = "5")
              } else {
                IMChatActivityBuilder(uid).apply {
                  userName = userInfo.nickname
                  avatar = userInfo.avatar
                  verified = userInfo.verified
                  gender = userInfo.gender
                  sourceData = "discover_recommend_list"
                }.jumpToChat(null)
                EventAgentWrapper.track("find_recommand_chat_click")
              }
            }

            ivBgImage.setSingleClickListener {
              onCardClick?.invoke(userInfo)
              UserDetailBuilder(userInfo.uid).apply {
                expFrom = "1"
              }.jump()
              EventAgentWrapper.track("find_recommand_headportait_click")
            }
          } else if (userInfo.isRoom) {
            ivBgImage.load(userInfo.cover.getLargeResizedUrl()) {
              listener(
                onSuccess = { _, _ ->
                  hidePlaceholders(this@with)
                },
                onError = { _, _ ->
                  hidePlaceholders(this@with)
                },
              )
            }
            ivChatIcon.visibility = View.GONE
            ivCertification.visibility = View.GONE
            sexView.visibility = View.GONE
            locationTV.visibility = View.GONE
            val tags = userInfo.tags
            // On failure the catch hides the tag view again, so a tag that cannot be drawn leaves
            // the reserved blank space instead of a half-styled tag.
            if (tags.isEmpty()) {
              tagView.visibility = View.INVISIBLE
            } else {
              try {
                val tagInfo = tags[0]
                tagView.visibility = View.VISIBLE
                tagView.setTagImage(tagInfo.icon ?: "")
                tagView.setTagName(Color.parseColor("#FFFFFF"), tagInfo.name ?: "")
                val radius = SmartUtil.dp2px(100f).toFloat()
                // The 100 dp radius is larger than the tag's half height, so the translucent black
                // background is drawn as a full pill.
                tagView.setRoundBackground(Color.parseColor("#80000000"), radius)
              } catch (e: Exception) {
                tagView.visibility = View.INVISIBLE
              }
            }
            clUserOnline.visibility = View.GONE

            userName.text = userInfo.prname
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
              ViewTextUtils.disableFallbackSpacingCompat(userName)
            }
            animLiving.visibility = View.VISIBLE
            tvCount.visibility = View.VISIBLE
            // online_num is shown as a plain number, so for example 1234 is drawn as "1234" with
            // no grouping or suffix.
            tvCount.text = userInfo.online_num.toString()
            tvPartyMsg.visibility = View.VISIBLE
            tvPartyMsg.text = userInfo.description

            // Both the bottom bar and the background image enter the same room with the discover
            // list as the entry way, and neither logs a tracking event.
            vBottomHeight.setSingleClickListener {
              onCardClick?.invoke(userInfo)
              RoomJumpBuilder.create(userInfo.liveid).apply {
                enterWay = "discover_recommend_list"
              }.navigate()
            }

            ivBgImage.setSingleClickListener {
              onCardClick?.invoke(userInfo)
              RoomJumpBuilder.create(userInfo.liveid).apply {
                enterWay = "discover_recommend_list"
              }.navigate()
            }
          }
          // The same one-shot trigger as the compact card; the flag lives on the model, so
          // recycling the holder does not reset or repeat it.
          if (model.isSelected) {
            onLoadMore.invoke()
            model.isSelected = false
          }
        }
      }
    }
  }

  /**
   * The private constructor means only the nested classes can extend this holder; banner and
   * placeholder holders keep no binding reference, so convert can reach only their itemView.
   */
  abstract class BaseVH private constructor(view: View) : BaseViewHolder(view) {
    class ItemDiscoverUserBanner(binding: UserBannerItemBinding) : BaseVH(binding.root)

    /**
     * The binding is kept as a public property because convert fills its views on every bind
     * instead of looking them up by ID.
     */
    class ItemDiscoverUserContent(val binding: DiscoverUserItemBinding) : BaseVH(binding.root)

    class ItemDiscoverMaleUserContent(val binding: DiscoverMaleUserItemBinding) :
      BaseVH(binding.root)

    class ItemDiscoverUserPlaceholder(binding: DiscoverUserPlaceholderItemBinding) :
      BaseVH(binding.root)

    class ItemDiscoverMaleUserPlaceholder(binding: DiscoverMaleUserPlaceholderItemBinding) :
      BaseVH(binding.root)
  }
}

/*
 * Shows a row of user badges that mixes two kinds of item: level icons loaded from a URL and user
 * tags drawn by CenterTagView. getDefItemViewType maps the two kinds to view types 1 and 2, and
 * onCreateDefViewHolder builds the matching view, so both must change together when a kind is
 * added. A clickable level icon runs the onTagClick lambda given by the caller. A tag click
 * records an analytics event with the scene and target user id, then opens a dialog describing the
 * tag.
 */
package chat.bithouse.kachi.main.my.adapter

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.BizUserTag
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogCallbacks
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogData
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogFragment
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogType
import chat.bithouse.kachi.biz.baseui.views.user.CenterTagView
import chat.bithouse.kachi.databinding.ItemUserDetailTagIconBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper

import coil.load

import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UserTagAdapter(
    private val scene: String?,
    private val toUserId: String,
    private val onTagClick: () -> Unit,
) : BaseQuickAdapter<UserTagAdapter.Item, BaseViewHolder>(0) {

    /**
     * Being sealed lets the when in getDefItemViewType be exhaustive without else; a new subtype
     * fails to compile there until it is mapped.
     */
    sealed interface Item {

        /**
         * Equality is by identity of the wrapped tag, not its contents: two wrappers are equal
         * only when they hold the very same BizUserTag object. hashCode uses the tag's own hash,
         * which stays consistent with that.
         */
        class UserTag(val tag: BizUserTag) : Item {
            override fun hashCode(): Int {
                return tag.hashCode()
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is UserTag && tag === other.tag
            }

            override fun toString(): String {
                return "UserTag(tag=$tag)"
            }

        }


        /**
         * As a data class, two icons are equal when both url and jump match.
         */
        data class LevelIcon(val url: String, val jump: Boolean) : Item


    }

    override fun convert(
        holder: BaseViewHolder,
        data: Item
    ) {
        when (data) {
            is Item.LevelIcon -> {
                holder.itemView.let { view ->
                    (view as AppCompatImageView).load(
                        data.url
                    )
                    // The old listener is cleared first because holders are recycled; otherwise a
                    // non-jump icon could keep an earlier jump icon's click.
                    view.setOnClickListener(null)
                    if (data.jump) {
                        view.setSingleClickListener {
                            onTagClick()
                        }
                    }

                }
            }

            is Item.UserTag -> {
                holder.itemView.let { view ->
                    view as CenterTagView
                    view.setTag(data.tag)
                    view.setSingleClickListener {
                        // The top activity is preferred; if it is not a FragmentActivity, the
                        // view's context chain is searched, and if neither yields one, the click
                        // is dropped.
                        val activity = ActivityUtils.getTopActivity() as? FragmentActivity
                            ?: run {
                                // Walk up the context wrappers to the hosting activity
                                var context: Context = view.context
                                // Stops at the first FragmentActivity or the first context that is
                                // not a ContextWrapper; in the latter case the cast below yields
                                // null.
                                while (context is ContextWrapper && context !is FragmentActivity) {
                                    context = context.baseContext
                                }
                                context as? FragmentActivity
                            }
                            ?: return@setSingleClickListener

                        val tag = data.tag
                        // A null scene is sent as an empty string.
                        EventAgentWrapper.track("user_tab_click",
                            "scene" to scene.orEmpty(),
                            "label_name" to tag.code,
                            "to_user_id" to toUserId
                        )

                        // The dialog goes on the found activity's fragment manager; a blank tag
                        // name is replaced by R.string.tishi as the title, and the callbacks are
                        // built with no arguments.
                        Style3DialogFragment.show(
                            manager = activity.supportFragmentManager,
                            type = Style3DialogType.TAG_DESCRIPTION,
                            data = Style3DialogData(
                                imageUrl = tag.bigIcon,
                                title = tag.name.ifBlank { activity.getString(R.string.tishi) },
                                description = tag.description,
                                primaryText = activity.getString(R.string.confirm),
                            ),
                            callbacks = Style3DialogCallbacks(),
                        )
                    }
                }
            }
        }
    }

    /**
     * Must agree with onCreateDefViewHolder, where 1 inflates the icon layout and 2, like any
     * other value, builds a CenterTagView.
     */
    override fun getDefItemViewType(position: Int): Int {
        return when (data[position]) {
            is Item.LevelIcon -> 1
            is Item.UserTag -> 2
        }
    }

    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return when (viewType) {
            // convert casts this root to AppCompatImageView, so the layout's root view must stay
            // that type.
            1 -> BaseViewHolder(
                ItemUserDetailTagIconBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).root
            )

            else -> BaseViewHolder(
                CenterTagView(parent.context)
                    .apply {
                        // The tag view is created in code, so its layout params are set here;
                        // WRAP_CONTENT with a 4dp end margin spaces the tags apart.
                        layoutParams = RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.WRAP_CONTENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT,
                        )
                            .apply {
                                marginEnd = dpToPxInt(4)
                            }
                    }
            )
        }
    }
}

/*
 * Recycler adapter that inflates one image item per row and loads each row's string source into it
 * with Coil. The holder gets its view through rootView2, which onCreateViewHolder assigns right
 * after it builds the holder.
 */
package chat.bithouse.kachi.biz.gift.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter

import coil.Coil
import coil.request.ImageRequest

import unnamed.CommonUtils

class EmoticonAnimAdapter: BaseRVAdapter<String>() {

    inner class EViewHolder(
        rootView: View
    ): BaseViewHolder<String>(rootView) {
        /**
         * This stays null until onCreateViewHolder sets it, and bind needs it to be an ImageView.
         */
        var rootView2: View? = null

        override fun bind(position: Int, data: String?) {
            // The row stays as it is when the root is not an ImageView or when the data is null.
            val imageView = rootView2 as? ImageView ?: return
            val bitmap = data ?: return
            val loader = Coil.imageLoader(imageView.context)
            val builder = ImageRequest.Builder(imageView.context)
            builder.data(bitmap)
            CommonUtils.loadImageInto(builder, imageView, loader)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = CommonUtils.inflateLayout(parent, R.layout.emoticon_anim_item, parent, false)
        return EViewHolder(view).apply {
            rootView2 = view
        }
    }
}

/*
 * Supplies share content to ShareDialog as a ShareBean built from the page URL plus the
 * description and image URL. Those two are kept in Ref.ObjectRef boxes, so each getShareBean call
 * reads whatever values the boxes hold at that moment.
 */
package chat.bithouse.kachi.h5

import chat.bithouse.kachi.share.ShareBean
import chat.bithouse.kachi.share.ShareDialog
import kotlin.jvm.internal.Ref

class H5ImplShareListener(val _url: String, val _title: Ref.ObjectRef<String>, val _description: Ref.ObjectRef<String>, val _imageUrl:Ref.ObjectRef<String>):ShareDialog.ShareDialogListener {
    override fun getShareFrom() = "from_normal"

    override fun getShareBean(): ShareBean {
        return ShareBean(
            url = _url,
            content = _description.element,
            imageUrl = _imageUrl.element
        )
    }

}

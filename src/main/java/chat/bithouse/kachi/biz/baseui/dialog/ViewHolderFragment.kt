/*
 * Lets a prebuilt View be returned as this fragment's view, falling back to the base view when
 * rootView is null.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment

class ViewHolderFragment : BaseFragment() {
    var rootView: View? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The same View instance is returned as-is. Android throws if it is still attached to
        // another parent.
        return rootView ?: super.onCreateView(inflater, container, savedInstanceState)
    }
}

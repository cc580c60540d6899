/*
 * Open base for the picker's fragments. Its layout-id constructor lets a subclass name a layout
 * that Fragment's default onCreateView inflates. The lifecycle overrides only call through to
 * Fragment and add nothing.
 */
package com.galbedex

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

open class MediaBaseFragment : Fragment {
    constructor() : super()
    constructor(layoutId: Int) : super(layoutId)

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}

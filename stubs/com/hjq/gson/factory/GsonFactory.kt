// Stands in for GsonFactory (com.github.getActivity:GsonFactory, JitPack, not served): one shared
// Gson instance.
package com.hjq.gson.factory

import com.google.gson.Gson

object GsonFactory {
    private val gson by lazy { Gson() }

    @JvmStatic
    fun getSingletonGson(): Gson = gson
}

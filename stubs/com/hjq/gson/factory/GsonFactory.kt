// Stand-in for GsonFactory (com.hjq.gson.factory), which no registry here serves: only the member this app
// calls, handing on to Gson.
package com.hjq.gson.factory

import com.google.gson.Gson

object GsonFactory {

    private val gson: Gson by lazy { Gson() }

    /** The one Gson instance the whole app shares. */
    @JvmStatic
    fun getSingletonGson(): Gson = gson
}

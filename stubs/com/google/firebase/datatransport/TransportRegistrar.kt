// Stand-in for Firebase's data transport registrar: one factory per app context, which sends nothing.
package com.google.firebase.datatransport

import android.content.Context
import container.ComponentContainer

class TransportRegistrar private constructor(val context: Context) {
    companion object {
        private var factory: TransportRegistrar? = null

        @Synchronized
        fun a(container: ComponentContainer): Any {
            val context = (container.get(Context::class.java) as Context).applicationContext
            return factory?.takeIf { it.context == context } ?: TransportRegistrar(context).also { factory = it }
        }
    }
}

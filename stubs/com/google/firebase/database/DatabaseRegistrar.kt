// Stand-in for Firebase's realtime database registrar: one database component per app context.
package com.google.firebase.database

import android.content.Context
import container.ComponentContainer

class DatabaseRegistrar private constructor(val context: Context) {
    companion object {
        private var component: DatabaseRegistrar? = null

        @Synchronized
        fun a(container: ComponentContainer): Any {
            val context = (container.get(Context::class.java) as Context).applicationContext
            return component?.takeIf { it.context == context } ?: DatabaseRegistrar(context).also { component = it }
        }
    }
}

// Stand-in for Firebase's realtime database registrar: a database component for the app context.
package com.google.firebase.database

import android.content.Context
import container.ComponentContainer

class DatabaseRegistrar private constructor(val context: Context) {
    companion object {
        fun a(container: ComponentContainer): Any =
            DatabaseRegistrar((container.get(Context::class.java) as Context).applicationContext)
    }
}

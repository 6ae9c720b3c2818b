// Stand-in for Firebase's data transport registrar: a factory for the app context, which sends nothing.
package com.google.firebase.datatransport

import android.content.Context
import container.ComponentContainer

class TransportRegistrar private constructor(val context: Context) {
    companion object {
        fun a(container: ComponentContainer): Any =
            TransportRegistrar((container.get(Context::class.java) as Context).applicationContext)
    }
}

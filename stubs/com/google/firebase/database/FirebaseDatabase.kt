// Stand-in for the Firebase realtime database client: getReference(path) is the node at that path.
package com.google.firebase.database

class FirebaseDatabase private constructor() {

    fun getReference(path: String) = DatabaseReference("/" + path)

    companion object {
        @JvmStatic
        fun getInstance() = FirebaseDatabase()
    }
}

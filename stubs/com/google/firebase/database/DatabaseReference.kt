// Stand-in for the Firebase realtime database's DatabaseReference: a reference to the node at its
// path; addValueEventListener reads the node once and delivers it on the main thread. The tree
// comes from database.json beside this class, or from the file the system property
// "realtime.database.file" names; a tree that can't be read is reported as a failure.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import database.DatabaseFailure
import database.ValueListener
import database.ValueSnapshot
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import pathing.NodePath
import tree.ChildName
import tree.IndexedSnapshot
import tree.PriorityOrder
import tree.TreeNode
import java.io.File

class DatabaseReference internal constructor(private val path: String) {

    fun addValueEventListener(listener: ValueListener) {
        val result = runCatching { node(JSONTokener(load()).nextValue()).childAt(NodePath(path)) }
        Handler(Looper.getMainLooper()).post {
            result.fold(
                { listener.onDataChange(ValueSnapshot(IndexedSnapshot(it, PriorityOrder.instance))) },
                { listener.onCancelled(DatabaseFailure(it.toString())) },
            )
        }
    }

    private fun load(): String {
        val file = System.getProperty("realtime.database.file")
        if (file != null) return File(file).readText()
        return DatabaseReference::class.java.getResourceAsStream("database.json")!!.bufferedReader().use { it.readText() }
    }

    private fun node(json: Any?): TreeNode = when (json) {
        is JSONObject -> TreeNode(json.keys().asSequence().associate { ChildName(it) to node(json.get(it)) })
        is JSONArray -> TreeNode((0 until json.length()).associate { ChildName(it.toString()) to node(json.get(it)) })
        JSONObject.NULL, null -> TreeNode.EMPTY
        else -> TreeNode(leaf = json)
    }
}

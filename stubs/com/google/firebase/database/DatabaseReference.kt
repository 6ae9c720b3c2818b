// Stand-in for the realtime database client under its shrunk name: y() is the database, a(path) a
// reference to the node at that path, a(listener) one read of it, delivered on the main thread. The
// tree comes from database.json beside this class, or from the file the system property
// "realtime.database.file" names; a tree that can't be read is reported as a failure.
package com.google.android.gms.internal.measurement

import android.os.Handler
import android.os.Looper
import database.DatabaseFailure
import database.ValueListener
import database.ValueSnapshot
import descriptors.BuiltDescriptor
import descriptors.Descriptor
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import pathing.NodePath
import tree.ChildName
import tree.IndexedSnapshot
import tree.PriorityOrder
import tree.TreeNode
import java.io.File

class f1_2 private constructor(private val path: String) {

    fun a(path: String): f1_2 = f1_2(this.path + "/" + path)

    fun a(listener: ValueListener) {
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
        return f1_2::class.java.getResourceAsStream("database.json")!!.bufferedReader().use { it.readText() }
    }

    private fun node(json: Any?): TreeNode = when (json) {
        is JSONObject -> TreeNode(json.keys().asSequence().associate { ChildName(it) to node(json.get(it)) })
        is JSONArray -> TreeNode((0 until json.length()).associate { ChildName(it.toString()) to node(json.get(it)) })
        JSONObject.NULL, null -> TreeNode.EMPTY
        else -> TreeNode(leaf = json)
    }

    companion object {
        @JvmStatic
        fun y(): f1_2 = f1_2("")

        /** Builds the descriptor named serialName, its elements added in order by builder. */
        @JvmStatic
        fun h(serialName: String, kind: Any, typeParameters: Array<Descriptor?>, builder: (MutableMap<String, Descriptor>) -> Unit) =
            BuiltDescriptor(serialName, kind, typeParameters, LinkedHashMap<String, Descriptor>().also(builder))
    }
}

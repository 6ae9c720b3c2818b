package pathing

import tree.ChildName

/**
 * A path of child keys from a node down, written with slashes, e.g. "settings/versionCode".
 */
data class NodePath(val keys: List<ChildName>) {
    constructor(path: String) : this(path.split('/').filter { it.isNotEmpty() }.map { ChildName(it) })
}

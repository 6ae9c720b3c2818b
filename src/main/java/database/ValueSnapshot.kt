/*
 * Wraps an IndexedSnapshot; ValueListener.onDataChange receives one for each read.
 */
package database

import tree.IndexedSnapshot

class ValueSnapshot(val indexedSnapshot: IndexedSnapshot)

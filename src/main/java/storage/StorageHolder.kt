/*
 * Holds one fixed value of any type, possibly null.
 */
package storage

class StorageHolder(@JvmField val value: Any?)

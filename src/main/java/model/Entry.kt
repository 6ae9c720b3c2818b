/*
 * Pairs a string key with a value of any type, possibly null.
 */
package model

class Entry(@JvmField val key: String, @JvmField val value: Any?)

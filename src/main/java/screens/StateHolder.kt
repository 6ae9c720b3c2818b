/*
 * Holds one mutable state value of any type, possibly null.
 */
package screens

class StateHolder(@JvmField var state: Any?)

/*
 * Three string parts, prefix, tag and suffix, held as plain fields.
 */
package keys

class CompositeKey(@JvmField val prefix: String, @JvmField val tag: String, @JvmField val suffix: String)

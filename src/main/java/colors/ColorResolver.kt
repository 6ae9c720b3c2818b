/*
 * Alias that makes AndroidX ContextCompat available under the name ColorResolver.
 */
package colors

typealias ColorResolver = androidx.core.content.ContextCompat

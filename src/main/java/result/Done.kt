/*
 * An enum with exactly one constant, VALUE.
 */
package result

enum class Done {
    VALUE
}

/*
 * Single invoke method that takes no arguments and returns a nullable value.
 */
package lambdas

interface Invokable {
    fun invoke(): Any?
}

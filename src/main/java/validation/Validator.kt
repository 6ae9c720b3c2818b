/*
 * A marker interface with no members.
 */
package validation

interface Validator

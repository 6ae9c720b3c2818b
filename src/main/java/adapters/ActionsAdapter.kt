/*
 * Empty class with no members, constructor parameters or behaviour.
 */
package adapters

class ActionsAdapter

/*
 * A marker interface with no members.
 */
package score

interface ScoreListener

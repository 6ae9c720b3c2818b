/*
 * Five rating levels in ascending order; ordinal() maps ONE_STAR to 0 and FIVE_STAR to 4.
 */
package app.match;

public enum StarRating {
    ONE_STAR, TWO_STAR, THREE_STAR, FOUR_STAR, FIVE_STAR
}

/*
 * Declares an empty final class with no fields or methods.
 */
package up.asdf.qwer;

public final class Sentinel {}

/*
 * Empty final class with no fields or methods; it holds no state and defines no behavior.
 */
package up.asdf.qwer;

public final class Placeholder2 {}

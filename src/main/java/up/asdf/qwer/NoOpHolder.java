/*
 * Empty final class with no members beyond the default constructor.
 */
package up.asdf.qwer;

public final class NoOpHolder {
}

/*
 * Declares no members, so only its implicit public no-argument constructor exists.
 */
package up.asdf.qwer;

public final class EmptyHolder {
}

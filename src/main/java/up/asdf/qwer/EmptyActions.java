/*
 * Holds one static method that does nothing and returns at once.
 */
package up.asdf.qwer;

public final class EmptyActions {
    public static void noOp() {
    }
}

/*
 * Declares an empty interface; implementing it adds no methods to a class.
 */
package up.asdf.qwer;

public interface CallbackMarker {}

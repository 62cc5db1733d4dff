/*
 * Declares an empty marker interface that extends MarkerType and adds no members.
 */
package up.asdf.qwer;

public interface ExtendedMarkerType extends MarkerType {
}

/*
 * Declares an empty marker interface with no members; ExtendedMarkerType extends it.
 */
package up.asdf.qwer;

public interface MarkerType {
}

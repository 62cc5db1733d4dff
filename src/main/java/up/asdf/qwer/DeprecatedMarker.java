/*
 * Empty interface marked deprecated; using it draws deprecation warnings.
 */
package up.asdf.qwer;

@Deprecated
public interface DeprecatedMarker {
}

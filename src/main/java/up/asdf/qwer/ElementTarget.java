/*
 * Marker annotation allowed on parameters, methods and fields. It has no @Retention, so it is
 * class-retained and reflection cannot see it.
 */
package up.asdf.qwer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface ElementTarget {}

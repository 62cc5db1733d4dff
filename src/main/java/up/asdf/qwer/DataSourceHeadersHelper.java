/*
 * Reports the request headers of a data source as an empty map, whatever source is given.
 */
package up.asdf.qwer;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.Map;

public final class DataSourceHeadersHelper {
    public static Map emptyHeaders(DataSource dataSource) {
        return Collections.emptyMap();
    }
}

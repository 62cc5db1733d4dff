/*
 * Holds process-wide static state: an initialized flag and a raw entries list. Each RegistryEntry
 * pairs a fixed string key with a replaceable string-to-string map.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class Registry {

    public static boolean initialized;
    public static final ArrayList entries = new ArrayList();

    public static final class RegistryEntry {

        public final String key;
        public Map<String, String> values;

        public RegistryEntry(String key, HashMap values) {
            this.key = key;
            this.values = values;
        }
    }
}

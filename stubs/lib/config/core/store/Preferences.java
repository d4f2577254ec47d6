package lib.config.core.store;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the settings store library, which no registry serves: the settings are the JVM's
 * system properties (set with -Dname=value or System.setProperty), read anew on each call.
 */
public final class Preferences {

    private Preferences() {
    }

    public static Map<String, String> getSettings() {
        Map<String, String> settings = new HashMap<>();
        for (String name : System.getProperties().stringPropertyNames()) {
            settings.put(name, System.getProperty(name));
        }
        return settings;
    }
}

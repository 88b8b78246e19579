// Pckr engine stand-in: settings with their change callbacks.
package net.alrorix.engine;

import java.util.Map;
import java.util.function.Consumer;

public final class PckrValues {
    public record Value<T>(String key, T defaultValue, Consumer<T> onChange) {}

    public static Value<Boolean> bool(String key, String name, String category, String description, boolean defaultValue, Consumer<Boolean> onChange) {
        return new Value<>(key, defaultValue, onChange);
    }

    public static Value<String> select(String key, String name, String category, String description, String defaultValue,
                                       Map<String, String> options, Consumer<String> onChange) {
        return new Value<>(key, defaultValue, onChange);
    }
}

// Stand-in for the Bukkit server API: a section of settings; a dotted path ("players.<uuid>") walks nested sections.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
    private final Map<Object, Object> values;

    public ConfigurationSection(Map<Object, Object> values) { this.values = values; }

    protected Map<Object, Object> getValues() { return values; }

    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        values.forEach((key, value) -> {
            keys.add(key.toString());
            if (deep && value instanceof Map) for (String sub : section(value).getKeys(true)) keys.add(key + "." + sub);
        });
        return keys;
    }

    public void set(String path, Object value) {
        String[] parts = path.split("\\.");
        Map<Object, Object> map = values;
        for (int i = 0; i < parts.length - 1; i++) {
            if (!(map.get(parts[i]) instanceof Map)) map.put(parts[i], new LinkedHashMap<>());
            map = section(map.get(parts[i])).values;
        }
        // A null value is stored under the key, where Bukkit's set removes the key instead.
        map.put(parts[parts.length - 1], value);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof Map ? section(value) : null;
    }

    private Object get(String path) {
        Object value = values;
        for (String part : path.split("\\.")) {
            if (!(value instanceof Map)) return null;
            value = ((Map<?, ?>) value).get(part);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static ConfigurationSection section(Object map) { return new ConfigurationSection((Map<Object, Object>) map); }
}

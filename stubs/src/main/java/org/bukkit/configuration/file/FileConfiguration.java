// Stand-in for the Bukkit server API: settings kept in a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
    private FileConfiguration(Map<Object, Object> values) { super(values); }

    // An absent or empty file gives empty settings.
    public static FileConfiguration loadConfiguration(File file) {
        Map<Object, Object> values = null;
        if (file.exists()) {
            try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) { values = new Yaml().load(in); }
            catch (IOException e) { throw new UncheckedIOException(e); }
        }
        return new FileConfiguration(values == null ? new LinkedHashMap<>() : values);
    }

    /**
     * Throws UncheckedIOException and leaves missing parent folders uncreated, where Bukkit's save
     * throws IOException and creates them first.
     */
    public void save(File file) {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) { new Yaml(options).dump(getValues(), out); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }
}

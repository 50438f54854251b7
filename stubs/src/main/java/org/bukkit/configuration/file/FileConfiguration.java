//Stand-in for the Bukkit API: the top-level keys of a YAML file
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.Objects;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	
	Map<String, Object> values;
	
	//Reads the file
	public FileConfiguration(File file) {
		try {
			values = new Yaml().load(Files.readString(file.toPath()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	public String getString(String key) {
		return Objects.toString(values.get(key), null);
	}
	
	public void set(String key, Object value) {
		values.put(key, value);
	}
	
	//Writes every key back to the file
	public void save(File file) {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try {
			Files.writeString(file.toPath(), new Yaml(options).dump(values));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}

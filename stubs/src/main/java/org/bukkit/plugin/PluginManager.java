//Stand-in for the Bukkit API: hands events to the registered listeners
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	
	List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
	
	//Keeps each @EventHandler method of the listener
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(Map.entry(listener, method));
			}
		}
	}
	
	//Invokes each kept method whose parameter takes the event, then hands the event back
	public <T> T callEvent(T event) throws Exception {
		for (Map.Entry<Listener, Method> handler : handlers) {
			if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
				handler.getValue().invoke(handler.getKey(), event);
			}
		}
		return event;
	}
}

// Stand-in for Fabric API's command registration callback: its event keeps every listener, and the
// invoker calls them all with the dispatcher.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2168;

public interface CommandRegistrationCallback {
    Event EVENT = new Event();

    void register(CommandDispatcher<class_2168> dispatcher, Object registryAccess, Object environment);

    class Event {
        private final List<CommandRegistrationCallback> listeners = new ArrayList<>();

        public void register(CommandRegistrationCallback listener) {
            listeners.add(listener);
        }

        public CommandRegistrationCallback invoker() {
            return (dispatcher, registryAccess, environment) ->
                    listeners.forEach(listener -> listener.register(dispatcher, registryAccess, environment));
        }
    }
}

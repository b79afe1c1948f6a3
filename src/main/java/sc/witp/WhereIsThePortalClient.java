/*
 * Client entry point that hooks Commands.register into the command registration event, passing
 * only the dispatcher and ignoring the registry access and environment arguments.
 */
package sc.witp;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

@Environment(EnvType.CLIENT)
public class WhereIsThePortalClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> Commands.register(dispatcher));
	}
}

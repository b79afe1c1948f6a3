/*
 * Common mod entry point that only logs one info line at startup, through a logger named after the
 * mod id.
 */
package sc.witp;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WhereIsThePortal implements ModInitializer {
    public static final String MOD_ID = "where-is-the-portal";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("WITP loaded!");
    }
}

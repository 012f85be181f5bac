/*
 * Fabric entry point: on start-up it logs a loading message and calls
 * ChaosBlockBreakEventHandler.register, and it holds the mod id and the logger that the other
 * classes write through.
 */
package com.taltevo.rand;

import com.taltevo.rand.events.ChaosBlockBreakEventHandler;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Randomness implements ModInitializer {
	public static final String MOD_ID = "randomness";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Hello Fabric world! Chaos is loading...");

		ChaosBlockBreakEventHandler.register();
	}
}

/*
 * The mod's client entry point; its client initializer has an empty body.
 */
package com.jaltenix.jarmod.client;

import net.fabricmc.api.ClientModInitializer;

public class JaltenixSJarsClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
    }
}

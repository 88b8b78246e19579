/*
 * Client entry point whose initializer registers nothing.
 */
package net.alrorix.nocopper.client;

import net.fabricmc.api.ClientModInitializer;

public final class PckrNoCopperClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}

// Minecraft stand-in: the registry lookup.
package net.minecraft.resources;

public class RegistryOps {
    public interface RegistryInfoLookup {
    }
}

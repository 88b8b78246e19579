// Minecraft stand-in: a namespaced id.
package net.minecraft.resources;

public record Identifier(String id) {
    public static Identifier parse(String id) {
        return new Identifier(id);
    }
}

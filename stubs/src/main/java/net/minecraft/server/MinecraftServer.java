// Minecraft stand-in: a server with its levels.
package net.minecraft.server;

import java.util.List;
import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
    private final List<ServerLevel> levels;

    /**
     * Minecraft's MinecraftServer is abstract, but this one is built directly from a fixed list of
     * levels.
     */
    public MinecraftServer(ServerLevel... levels) {
        this.levels = List.of(levels);
    }

    public Iterable<ServerLevel> getAllLevels() {
        return levels;
    }
}

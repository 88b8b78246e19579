// Minecraft stand-in: a level on the server.
package net.minecraft.server.level;

import java.util.function.Consumer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ProtoChunk;

public class ServerLevel extends Level {
    public ServerLevel(int minY, int height, Consumer<ProtoChunk> generator) {
        super(minY, height, generator);
    }
}

// Minecraft stand-in: a level's chunk source.
package net.minecraft.server.level;

import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.ProtoChunk;

public class ServerChunkCache {
    private final ChunkMap chunkMap;

    public ServerChunkCache(Consumer<ProtoChunk> generator) {
        this.chunkMap = new ChunkMap(generator);
    }

    /**
     * Minecraft looks chunks up by chunk x and z with a status, but this stub takes a block
     * position instead.
     */
    public LevelChunk getChunk(BlockPos pos) {
        return chunkMap.getChunk(pos);
    }
}

// Minecraft stand-in: holds one generated chunk.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.status.ChunkStatus;

public record ChunkHolder(LevelChunk chunk) {
    /**
     * The status is ignored here; Minecraft gives null when the chunk has not reached it.
     */
    public LevelChunk getChunkIfPresent(ChunkStatus status) {
        return chunk;
    }
}

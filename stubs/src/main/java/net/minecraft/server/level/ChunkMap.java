// Minecraft stand-in: chunk holders; a chunk generates on first use.
package net.minecraft.server.level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.ProtoChunk;
import net.minecraft.world.level.chunk.status.ChunkStatus;

public class ChunkMap {
    private final Map<ChunkPos, ChunkHolder> holders = new LinkedHashMap<>();
    private final Consumer<ProtoChunk> generator;

    ChunkMap(Consumer<ProtoChunk> generator) {
        this.generator = generator;
    }

    LevelChunk getChunk(BlockPos pos) {
        return holders.computeIfAbsent(new ChunkPos(pos.getX() >> 4, pos.getZ() >> 4), key -> {
            ProtoChunk chunk = new ProtoChunk(key);
            generator.accept(chunk);
            return new ChunkHolder(chunk.toFullChunk());
        }).getChunkIfPresent(ChunkStatus.FULL);
    }

    /**
     * The status is ignored here and every holder is returned; Minecraft keeps only the holders
     * that have reached it.
     */
    private Stream<ChunkHolder> allChunksWithAtLeastStatus(ChunkStatus status) {
        return holders.values().stream();
    }
}

// Minecraft stand-in: a level; chunks generate from its generator.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ProtoChunk;

public class Level {
    public final List<String> entities = new ArrayList<>();
    private final int minY, height;
    private final ServerChunkCache chunkSource;

    public Level(int minY, int height, Consumer<ProtoChunk> generator) {
        this.minY = minY;
        this.height = height;
        this.chunkSource = new ServerChunkCache(generator);
    }

    public boolean isClientSide() { return !(this instanceof ServerLevel); }
    public ServerChunkCache getChunkSource() { return chunkSource; }
    public int getMinY() { return minY; }
    public int getHeight() { return height; }

    public BlockState getBlockState(BlockPos pos) {
        return chunkSource.getChunk(pos).getBlockState(pos);
    }

    /**
     * Flags are ignored here; Minecraft uses them to choose neighbour and client updates.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = chunkSource.getChunk(pos).setBlockState(pos, state);
        if (old == state) return false;
        state.block().onPlace(state, this, pos, old, false);
        return true;
    }
}

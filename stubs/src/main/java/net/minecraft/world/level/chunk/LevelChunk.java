// Minecraft stand-in: a fully generated chunk's blocks.
package net.minecraft.world.level.chunk;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunk {
    private final ChunkPos pos;
    protected final Map<BlockPos, BlockState> blocks;

    public LevelChunk(ChunkPos pos, Map<BlockPos, BlockState> blocks) {
        this.pos = pos;
        this.blocks = blocks;
    }

    public ChunkPos getPos() {
        return pos;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /**
     * Always returns the previous state, unlike Minecraft, which returns null when nothing
     * changes.
     */
    public BlockState setBlockState(BlockPos pos, BlockState state) {
        BlockState old = getBlockState(pos);
        blocks.put(pos.immutable(), state);
        return old;
    }
}

// Minecraft stand-in: a chunk while it generates.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * In Minecraft, ProtoChunk and LevelChunk both extend ChunkAccess, but here ProtoChunk is itself a
 * LevelChunk.
 */
public class ProtoChunk extends LevelChunk {
    public ProtoChunk(ChunkPos pos) {
        super(pos, new HashMap<>());
    }

    public BlockState setBlockState(BlockPos pos, BlockState state, int flags) {
        return setBlockState(pos, state);
    }

    public LevelChunk toFullChunk() {
        return new LevelChunk(getPos(), blocks);
    }
}

// Minecraft stand-in: a chunk's generation status.
package net.minecraft.world.level.chunk.status;

public enum ChunkStatus {
    FULL
}

/*
 * Mixin accessor returning a ServerChunkCache's chunkMap field, the first step of the reload
 * scan's path to loaded chunks.
 */
package net.alrorix.nocopper.mixin;

import net.minecraft.server.level.ChunkMap;
import net.minecraft.server.level.ServerChunkCache;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ServerChunkCache.class)
public interface ServerChunkCacheAccessor {
    @Accessor("chunkMap")
    ChunkMap getChunkMap();
}

/*
 * Mixin invoker exposing ChunkMap's allChunksWithAtLeastStatus. The reload scan calls it with FULL
 * to list the holders of fully generated loaded chunks.
 */
package net.alrorix.nocopper.mixin;

import java.util.stream.Stream;

import net.minecraft.server.level.ChunkHolder;
import net.minecraft.server.level.ChunkMap;
import net.minecraft.world.level.chunk.status.ChunkStatus;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(ChunkMap.class)
public interface ChunkMapAccessor {
    @Invoker("allChunksWithAtLeastStatus")
    Stream<ChunkHolder> invokeAllChunksWithAtLeastStatus(ChunkStatus status);
}

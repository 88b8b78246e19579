package net.alrorix.nocopper.mixin;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ProtoChunk;
import net.alrorix.nocopper.NoCopperState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Sends every block state written into a chunk while it generates through
 * NoCopperState.replacementFor.
 */
@Mixin(ProtoChunk.class)
public class OreReplacementMixin {
    @ModifyVariable(method = "setBlockState", at = @At("HEAD"), argsOnly = true)
    private BlockState replaceCopper(BlockState state) {
        return NoCopperState.replacementFor(state);
    }
}

/*
 * Runs at the head of carved pumpkin placement to steer copper golem construction. When the
 * setting is off, a pumpkin placed on a copper block cancels the rest of onPlace. When it is on,
 * the server turns a lone iron block under the pumpkin into copper so the vanilla check that
 * follows can match.
 */
package net.alrorix.nocopper.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CarvedPumpkinBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.alrorix.engine.PckrEngine;
import net.alrorix.nocopper.NoCopperState;
import net.alrorix.nocopper.PckrNoCopperMod;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CarvedPumpkinBlock.class)
public class CopperGolemConstructionMixin {
    
    @Inject(method = "onPlace", at = @At("HEAD"), cancellable = true)
    private void interceptCopperGolemConstruction(
            BlockState state,
            Level level,
            BlockPos pumpkinPos,
            BlockState oldState,
            boolean movedByPiston,
            CallbackInfo ci) {
        if (!PckrEngine.isModEnabled(PckrNoCopperMod.MOD_ID)) {
            return;
        }
        if (!NoCopperState.copperGolemEnabled) {
            // Cancelling at the head skips all of vanilla onPlace for this placement. This branch
            // runs on client and server alike.
            if (level.getBlockState(pumpkinPos.below()).is(Blocks.COPPER_BLOCK)) ci.cancel();
            return;
        }

        // The conversion writes a block, so it runs only on the server.
        if (level.isClientSide()) return;

        BlockPos ironPos = pumpkinPos.below();
        if (!level.getBlockState(ironPos).is(Blocks.IRON_BLOCK)) return;

        // An iron neighbour at this height could be an iron golem arm, so the block is left as
        // iron.
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            if (level.getBlockState(ironPos.relative(dir)).is(Blocks.IRON_BLOCK)) return;
        }

        // A lone iron block under the pumpkin becomes copper so the vanilla copper golem pattern matches
        level.setBlock(ironPos, Blocks.COPPER_BLOCK.defaultBlockState(), Block.UPDATE_ALL);
    }
}

// Minecraft stand-in: the copper and iron golem checks.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class CarvedPumpkinBlock extends Block {
    public CarvedPumpkinBlock(String name) {
        super(name);
    }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        BlockPos below = pos.below();
        BlockState under = level.getBlockState(below);
        boolean copper = under.is(Blocks.COPPER_BLOCK);
        // Iron golems here need just two iron blocks side by side; Minecraft needs a T of four.
        if (copper || under.is(Blocks.IRON_BLOCK) && level.getBlockState(below.relative(Direction.EAST)).is(Blocks.IRON_BLOCK)) {
            level.setBlock(pos, Blocks.AIR.defaultBlockState(), UPDATE_ALL);
            level.setBlock(below, Blocks.AIR.defaultBlockState(), UPDATE_ALL);
            level.entities.add(copper ? "copper_golem" : "iron_golem");
        }
    }
}

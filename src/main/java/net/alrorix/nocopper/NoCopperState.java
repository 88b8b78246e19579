/*
 * Holds the mod's live settings in static fields, which the engine's value callbacks write and
 * other code reads. It also maps copper ore, deepslate copper ore and raw copper blocks to the
 * replacement named by replacementBlock. replacementFor returns its input unchanged when the mod
 * is disabled, when ore replacement is off, or when the state is none of those three blocks.
 */
package net.alrorix.nocopper;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.alrorix.engine.PckrEngine;

public final class NoCopperState {
    private NoCopperState() {
    }

    /**
     * Volatile, so a value written by a settings callback on one thread is visible to readers on
     * another without locking. The defaults equal those registered with the engine.
     */
    public static volatile boolean oreReplacementEnabled = true;
    public static volatile String replacementBlock = "iron";
    public static volatile boolean convertIngot = true;
    public static volatile boolean convertRaw = true;
    public static volatile boolean copperGolemEnabled = true;

    /**
     * A null state comes back as null. Any replacementBlock string other than stone or dirt,
     * including iron, takes the iron mapping.
     */
    public static BlockState replacementFor(BlockState state) {
        if (state == null) return null;
        if (!PckrEngine.isModEnabled(PckrNoCopperMod.MOD_ID)) return state;
        if (!oreReplacementEnabled) return state;

        return switch (replacementBlock) {
            case "stone" -> replaceWithStone(state);
            case "dirt" -> replaceWithDirt(state);
            default -> replaceWithIron(state);
        };
    }

    private static BlockState replaceWithIron(BlockState state) {
        if (state.is(Blocks.COPPER_ORE)) return Blocks.IRON_ORE.defaultBlockState();
        if (state.is(Blocks.DEEPSLATE_COPPER_ORE)) return Blocks.DEEPSLATE_IRON_ORE.defaultBlockState();
        if (state.is(Blocks.RAW_COPPER_BLOCK)) return Blocks.RAW_IRON_BLOCK.defaultBlockState();
        return state;
    }

    private static BlockState replaceWithStone(BlockState state) {
        if (state.is(Blocks.COPPER_ORE)) return Blocks.STONE.defaultBlockState();
        if (state.is(Blocks.DEEPSLATE_COPPER_ORE)) return Blocks.DEEPSLATE.defaultBlockState();
        if (state.is(Blocks.RAW_COPPER_BLOCK)) return Blocks.STONE.defaultBlockState();
        return state;
    }

    private static BlockState replaceWithDirt(BlockState state) {
        if (state.is(Blocks.COPPER_ORE)) return Blocks.DIRT.defaultBlockState();
        if (state.is(Blocks.DEEPSLATE_COPPER_ORE)) return Blocks.DIRT.defaultBlockState();
        if (state.is(Blocks.RAW_COPPER_BLOCK)) return Blocks.DIRT.defaultBlockState();
        return state;
    }
}

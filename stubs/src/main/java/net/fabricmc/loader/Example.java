// Example: runs each of the mod's features once on the started mod and prints the results.
package net.fabricmc.loader;

import static net.minecraft.world.level.block.Blocks.*;

import java.util.List;
import java.util.stream.IntStream;
import net.alrorix.engine.PckrEngine;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class Example {
    public static void main(String[] args) throws Exception {
        String id = "pckr_no_copper", ingot = "minecraft:copper_ingot", raw = "minecraft:raw_copper";
        PckrEngine.setValue(id, "replacement_block", "stone");
        ServerLevel level = copperLevel();
        System.out.println("Started; replacement_block stone; generated: " + blocks(level));

        RecipeManager recipes = new RecipeManager();
        recipes.reload();
        System.out.println("Crafted " + recipes.craft(ingot, ingot, ingot, ingot, ingot) + ", " + recipes.craft(raw, raw, raw, raw, raw));

        level.setBlock(new BlockPos(0, 1, 0), IRON_BLOCK.defaultBlockState(), Block.UPDATE_ALL);
        level.setBlock(new BlockPos(0, 2, 0), CARVED_PUMPKIN.defaultBlockState(), Block.UPDATE_ALL);
        System.out.println("Pumpkin on a lone iron block: " + level.entities);

        PckrEngine.setValue(id, "ore_replacement_enabled", false);
        level = copperLevel();
        System.out.println("Generated while off: " + blocks(level));
        PckrEngine.setValue(id, "ore_replacement_enabled", true);
        System.out.println("Reload: " + PckrEngine.reload(id, new MinecraftServer(level)) + ": " + blocks(level));
    }

    private static ServerLevel copperLevel() {
        List<BlockState> copper = List.of(COPPER_ORE.defaultBlockState(), DEEPSLATE_COPPER_ORE.defaultBlockState(), RAW_COPPER_BLOCK.defaultBlockState());
        return new ServerLevel(0, 16, chunk -> IntStream.range(0, 3).forEach(x -> chunk.setBlockState(new BlockPos(x, 0, 0), copper.get(x), Block.UPDATE_ALL)));
    }

    private static List<Block> blocks(ServerLevel level) {
        return IntStream.range(0, 3).mapToObj(x -> level.getBlockState(new BlockPos(x, 0, 0)).block()).toList();
    }
}

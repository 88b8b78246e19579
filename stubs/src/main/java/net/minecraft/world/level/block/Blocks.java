// Minecraft stand-in: the blocks the mod uses.
package net.minecraft.world.level.block;

public final class Blocks {
    /**
     * Minecraft registers each block with its properties, but these are bare blocks that carry
     * only a name.
     */
    public static final Block AIR = new Block("air"),
            STONE = new Block("stone"),
            DEEPSLATE = new Block("deepslate"),
            DIRT = new Block("dirt"),
            COPPER_ORE = new Block("copper_ore"),
            DEEPSLATE_COPPER_ORE = new Block("deepslate_copper_ore"),
            RAW_COPPER_BLOCK = new Block("raw_copper_block"),
            IRON_ORE = new Block("iron_ore"),
            DEEPSLATE_IRON_ORE = new Block("deepslate_iron_ore"),
            RAW_IRON_BLOCK = new Block("raw_iron_block"),
            IRON_BLOCK = new Block("iron_block"),
            COPPER_BLOCK = new Block("copper_block"),
            CARVED_PUMPKIN = new CarvedPumpkinBlock("carved_pumpkin");
}

/*
 * Checks the no-copper mod through its effects: settings change through PckrEngine.setValue, which
 * runs each setting's change callback, and the results are read from NoCopperState, generated
 * chunks, reloaded recipes, carved pumpkin placement and reload messages. level() builds a level
 * whose chunk 0,0 writes the given blocks through ProtoChunk.setBlockState, and blocks() reads
 * them back. The engine's tables, its enabled set and NoCopperState are static and outlive each
 * test, so restoreDefaults must run after every one.
 */
package net.alrorix.nocopper;

import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.IntStream;

import net.alrorix.engine.*;
import net.alrorix.nocopper.condition.NoCopperValueCondition;
import net.fabricmc.fabric.api.resource.conditions.v1.ResourceConditions;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

// The loader agent of this JVM applied the mixins and called the entrypoints.
class NoCopperTest {
    private static final String MOD = PckrNoCopperMod.MOD_ID;
    /**
     * Dirt is not a copper block, so in every mode it must come back unchanged; only the first
     * three may be replaced.
     */
    private static final List<Block> COPPER = List.of(COPPER_ORE, DEEPSLATE_COPPER_ORE, RAW_COPPER_BLOCK, DIRT);

    @AfterEach
    void restoreDefaults() {
        // Without this reset, a test that disables the mod or changes a value would leak into the
        // next test; each default goes through its own callback so NoCopperState follows.
        PckrEngine.setModEnabled(MOD, true);
        for (PckrValues.Value<?> value : PckrEngine.getManagedMod(MOD).values) set(value.key(), value.defaultValue());
    }

    /**
     * A key that matches no setting does nothing, so a misspelt key fails silently.
     */
    private static void set(String key, Object value) {
        PckrEngine.setValue(MOD, key, value);
    }

    // Chunk 0,0 generates with these blocks from x 0 along y 0, read back by blocks().
    private static ServerLevel level(List<Block> blocks) {
        // Generation waits until a position in chunk 0,0 is first read, so the settings in force
        // at that first read decide the result, not those at construction.
        return new ServerLevel(0, 16, chunk -> IntStream.range(0, blocks.size())
                .forEach(x -> chunk.setBlockState(new BlockPos(x, 0, 0), blocks.get(x).defaultBlockState(), Block.UPDATE_ALL)));
    }

    private static List<Block> blocks(Level level) {
        // x 0 to 3 all lie in chunk 0,0 (x >> 4 is 0), so one generation serves all four reads.
        return IntStream.range(0, 4).mapToObj(x -> level.getBlockState(new BlockPos(x, 0, 0)).block()).toList();
    }

    @Test
    void startRegistersSettingsAndCondition() {
        PckrManagedMod mod = PckrEngine.getManagedMod(MOD);
        assertEquals(List.of("ore_replacement_enabled", "replacement_block", "convert_ingot", "convert_raw", "copper_golem"),
                mod.values.stream().map(PckrValues.Value::key).toList());
        assertEquals(List.of(PckrModSide.SERVER, PckrCompatibility.COMPATIBLE), List.of(mod.side, mod.compatibility));
        assertSame(NoCopperValueCondition.TYPE, ResourceConditions.getConditionType(Identifier.parse(MOD + ":value_enabled")));
    }

    @Test
    void settingsReachStateAndModCanBeDisabled() {
        List.of("ore_replacement_enabled", "convert_ingot", "convert_raw", "copper_golem").forEach(key -> set(key, false));
        set("replacement_block", "dirt");
        assertEquals(List.of(false, "dirt", false, false, false), List.of(NoCopperState.oreReplacementEnabled,
                NoCopperState.replacementBlock, NoCopperState.convertIngot, NoCopperState.convertRaw, NoCopperState.copperGolemEnabled));
        assertFalse(PckrEngine.isModEnabled("never_registered"));
        PckrEngine.setModEnabled(MOD, false);
        assertFalse(PckrEngine.isModEnabled(MOD));
    }

    @Test
    void generationReplacesCopperBySetting() {
        assertEquals(List.of(IRON_ORE, DEEPSLATE_IRON_ORE, RAW_IRON_BLOCK, DIRT), blocks(level(COPPER)));
        set("replacement_block", "stone");
        // Deepslate copper ore becomes deepslate, not stone, so the replacement keeps the
        // deepslate variant; the raw copper block becomes plain stone.
        assertEquals(List.of(STONE, DEEPSLATE, STONE, DIRT), blocks(level(COPPER)));
        set("replacement_block", "dirt");
        assertEquals(List.of(DIRT, DIRT, DIRT, DIRT), blocks(level(COPPER)));

        set("ore_replacement_enabled", false);
        assertEquals(COPPER, blocks(level(COPPER)));
        set("ore_replacement_enabled", true);
        PckrEngine.setModEnabled(MOD, false);
        assertEquals(COPPER, blocks(level(COPPER)));
    }

    @Test
    void conversionRecipesLoadWhileTheirSettingIsOn() throws Exception {
        RecipeManager recipes = new RecipeManager();
        recipes.reload();
        String i = "minecraft:copper_ingot", r = "minecraft:raw_copper";
        assertEquals("minecraft:iron_ingot", recipes.craft(i, i, i, i, i));
        set("convert_ingot", false);
        // Conditions are checked only on reload, so the ingot recipe still crafts until the reload
        // below drops it; raw copper still works because convert_raw stays on.
        assertEquals("minecraft:iron_ingot", recipes.craft(i, i, i, i, i));
        recipes.reload();
        assertNull(recipes.craft(i, i, i, i, i));
        assertEquals("minecraft:raw_iron", recipes.craft(r, r, r, r, r));
    }

    // Puts these blocks at x 0 and 1 on y 0 and a carved pumpkin over x 0; a golem takes the block under it.
    private static Block placePumpkin(Level level, Block under, Block beside) {
        // The pumpkin goes last because the golem check runs in its onPlace and reads the blocks
        // below it and beside it at that moment.
        level.setBlock(new BlockPos(0, 0, 0), under.defaultBlockState(), Block.UPDATE_ALL);
        level.setBlock(new BlockPos(1, 0, 0), beside.defaultBlockState(), Block.UPDATE_ALL);
        level.setBlock(new BlockPos(0, 1, 0), CARVED_PUMPKIN.defaultBlockState(), Block.UPDATE_ALL);
        return blocks(level).get(0);
    }

    @Test
    void pumpkinOnLoneIronBlockFormsCopperGolem() {
        Level level = level(List.of());
        assertEquals(AIR, placePumpkin(level, IRON_BLOCK, AIR));
        // Placing the pumpkin again fires onPlace because the last golem left air where the
        // pumpkin was, and setBlock skips onPlace when the state is unchanged.
        assertEquals(AIR, placePumpkin(level, IRON_BLOCK, IRON_BLOCK));
        // A plain Level reports isClientSide, and there the lone iron block stays.
        assertEquals(IRON_BLOCK, placePumpkin(new Level(0, 16, chunk -> { }), IRON_BLOCK, AIR));
        set("copper_golem", false);
        assertEquals(COPPER_BLOCK, placePumpkin(level(List.of()), COPPER_BLOCK, AIR));
        assertEquals(AIR, placePumpkin(level, IRON_BLOCK, IRON_BLOCK));
        // Only golems of this level are listed: the copper golem from the lone iron block, then
        // one iron golem for each iron pair.
        assertEquals(List.of("copper_golem", "iron_golem", "iron_golem"), level.entities);
        set("copper_golem", true);
        PckrEngine.setModEnabled(MOD, false);
        assertEquals(IRON_BLOCK, placePumpkin(level(List.of()), IRON_BLOCK, AIR));
    }

    @Test
    void reloadReplacesCopperInLoadedChunks() {
        set("ore_replacement_enabled", false);
        // Replacement must be off before the first reads below, because those reads are what
        // generate the chunks.
        ServerLevel first = level(COPPER), second = level(List.of(COPPER_ORE));
        MinecraftServer server = new MinecraftServer(first, second);
        assertEquals(COPPER, blocks(first));
        assertEquals(COPPER_ORE, blocks(second).get(0));

        assertEquals("Ore replacement is disabled in configuration", PckrEngine.reload(MOD, server));
        set("ore_replacement_enabled", true);
        PckrEngine.setModEnabled(MOD, false);
        assertEquals("Disabled (no ore conversion applied)", PckrEngine.reload(MOD, server));
        assertEquals(COPPER, blocks(first));
        PckrEngine.setModEnabled(MOD, true);
        assertEquals("Active", PckrEngine.reload(MOD, null));

        set("replacement_block", "stone");
        // 4 is the three copper blocks in the first level plus the one in the second; each level
        // generated only chunk 0,0, which gives 2 chunks.
        assertEquals("Replaced 4 copper ores in 2 loaded chunks", PckrEngine.reload(MOD, server));
        assertEquals(List.of(STONE, DEEPSLATE, STONE, DIRT), blocks(first));
        assertEquals(STONE, blocks(second).get(0));
    }
}

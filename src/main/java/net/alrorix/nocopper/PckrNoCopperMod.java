/*
 * Server-side entry point. It first registers the resource condition type, then describes the mod
 * to the engine as five settings whose callbacks copy each new value into NoCopperState, plus a
 * reload handler. On reload, the handler walks every fully loaded chunk in every level and
 * rewrites copper ore, deepslate copper ore and raw copper blocks in place with the current
 * replacement choice. It then returns a status line.
 */
package net.alrorix.nocopper;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ChunkHolder;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.alrorix.engine.PckrCompatibility;
import net.alrorix.engine.PckrEngine;
import net.alrorix.engine.PckrManagedMod;
import net.alrorix.engine.PckrModSide;
import net.alrorix.engine.PckrValues;
import net.alrorix.nocopper.condition.NoCopperValueCondition;
import net.alrorix.nocopper.mixin.ChunkMapAccessor;
import net.alrorix.nocopper.mixin.ServerChunkCacheAccessor;

public final class PckrNoCopperMod implements ModInitializer {
    /**
     * Used both for the engine's enabled check and as the namespace of the condition type's
     * identifier.
     */
    public static final String MOD_ID = "pckr_no_copper";

    @Override
    public void onInitialize() {
        NoCopperValueCondition.register();
        registerWithEngine();
    }

    private static void registerWithEngine() {
        // LinkedHashMap keeps the options in insertion order, iron first. The keys are the strings
        // later stored in replacementBlock and compared by the replacement switches.
        Map<String, String> blockOptions = new LinkedHashMap<>();
        blockOptions.put("iron", "Iron");
        blockOptions.put("stone", "Stone");
        blockOptions.put("dirt", "Dirt");

        // Registered as a server-side, compatible mod. Each value gives a key, label, category,
        // description, default and a callback that stores the new value in NoCopperState.
        PckrEngine.registerManagedMod(PckrManagedMod.builder(MOD_ID, "No Copper", PckrModSide.SERVER)
                .compatibility(PckrCompatibility.COMPATIBLE)
                .value(PckrValues.bool(
                        "ore_replacement_enabled",
                        "Replace Copper Ore",
                        "World Generation",
                        "Replaces copper ore and raw copper blocks during world generation.",
                        true,
                        enabled -> {
                            NoCopperState.oreReplacementEnabled = enabled;
                        }
                ))
                .value(PckrValues.select(
                        "replacement_block",
                        "Replacement Block",
                        "World Generation",
                        "What block replaces copper ore during world generation. Applies to new chunks.",
                        "iron",
                        blockOptions,
                        block -> {
                            // Stored exactly as received. The switches in NoCopperState and the
                            // reload scan below treat any string other than stone or dirt as iron.
                            // Blocks already in the world change only when the reload handler
                            // runs.
                            NoCopperState.replacementBlock = block;
                        }
                ))
                .value(PckrValues.bool(
                        "convert_ingot",
                        "Convert Copper Ingot",
                        "Crafting Conversions",
                        "5 Copper Ingots → 1 Iron Ingot (shapeless, 5:1). Requires /reload after change.",
                        true,
                        enabled -> {
                            // Read by NoCopperValueCondition under the key convert_ingot. Since
                            // conditions are evaluated when resources load, a change shows only
                            // after a reload, as the description says.
                            NoCopperState.convertIngot = enabled;
                        }
                ))
                .value(PckrValues.bool(
                        "convert_raw",
                        "Convert Raw Copper",
                        "Crafting Conversions",
                        "5 Raw Copper → 1 Raw Iron (shapeless, 5:1). Requires /reload after change.",
                        true,
                        enabled -> {
                            // Read by NoCopperValueCondition under the key convert_raw, with the
                            // same reload timing.
                            NoCopperState.convertRaw = enabled;
                        }
                ))
                .value(PckrValues.bool(
                        "copper_golem",
                        "Copper Golem",
                        "Entities",
                        "Enables construction of the Copper Golem (vanilla entity). Pattern: 1 iron block + carved pumpkin on top, no adjacent iron blocks.",
                        true,
                        enabled -> {
                            // Read by the carved pumpkin mixin, which stops copper golem
                            // construction while this is false.
                            NoCopperState.copperGolemEnabled = enabled;
                        }
                ))
                .onReload(server -> {
                    // With no server there are no levels to scan, so only a status string is
                    // returned.
                    if (server == null) {
                        return "Active";
                    }
                    if (!PckrEngine.isModEnabled(MOD_ID)) {
                        return "Disabled (no ore conversion applied)";
                    }
                    if (!NoCopperState.oreReplacementEnabled) {
                        return "Ore replacement is disabled in configuration";
                    }
                    
                    // chunkCount adds every FULL holder listed, even one whose chunk turns out
                    // absent below. replacedCount adds every rewritten block, ores and raw blocks
                    // alike.
                    int chunkCount = 0;
                    int replacedCount = 0;
                    
                    // Scan every fully loaded chunk and swap copper blocks already present in the world
                    for (var level : server.getAllLevels()) {
                        var chunkSource = level.getChunkSource();
                        // The two accessor mixins reach ChunkMap and its private
                        // allChunksWithAtLeastStatus. The stream is collected into a list so its
                        // size can be counted and then iterated.
                        var chunkMap = ((ServerChunkCacheAccessor) chunkSource).getChunkMap();
                        var chunks = ((ChunkMapAccessor) chunkMap)
                            .invokeAllChunksWithAtLeastStatus(ChunkStatus.FULL).toList();
                        chunkCount += chunks.size();
                        
                        int minY = level.getMinY();
                        // maxY is exclusive. With minY -64 and height 384, y runs from -64 to 319,
                        // so each chunk takes 384 × 16 × 16 = 98,304 lookups.
                        int maxY = minY + level.getHeight();
                        
                        // One mutable position is reused for every lookup instead of a new
                        // BlockPos per block.
                        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
                        
                        // Starts from the iron mapping, like the default branch of
                        // NoCopperState.replacementFor, so a null or unrecognised replacementBlock
                        // keeps these three states.
                        BlockState oreReplacement = Blocks.IRON_ORE.defaultBlockState();
                        BlockState deepslateOreReplacement = Blocks.DEEPSLATE_IRON_ORE.defaultBlockState();
                        BlockState rawBlockReplacement = Blocks.RAW_IRON_BLOCK.defaultBlockState();
                        
                        if (NoCopperState.replacementBlock != null) {
                            if (NoCopperState.replacementBlock.equals("stone")) {
                                oreReplacement = Blocks.STONE.defaultBlockState();
                                deepslateOreReplacement = Blocks.DEEPSLATE.defaultBlockState();
                                rawBlockReplacement = Blocks.STONE.defaultBlockState();
                            } else if (NoCopperState.replacementBlock.equals("dirt")) {
                                oreReplacement = Blocks.DIRT.defaultBlockState();
                                deepslateOreReplacement = Blocks.DIRT.defaultBlockState();
                                rawBlockReplacement = Blocks.DIRT.defaultBlockState();
                            }
                        }
                        
                        for (ChunkHolder chunkHolder : chunks) {
                            // A holder listed as FULL may not return a FULL chunk here, so null
                            // chunks are skipped.
                            var chunk = chunkHolder.getChunkIfPresent(ChunkStatus.FULL);
                            if (chunk == null) continue;
                            
                            for (int y = minY; y < maxY; y++) {
                                for (int x = 0; x < 16; x++) {
                                    for (int z = 0; z < 16; z++) {
                                        // Converts chunk-local columns to world coordinates. For
                                        // chunk x 2, local x 0 to 15 becomes 32 to 47.
                                        int globalX = chunk.getPos().x() * 16 + x;
                                        int globalZ = chunk.getPos().z() * 16 + z;
                                        pos.set(globalX, y, globalZ);
                                        
                                        var state = chunk.getBlockState(pos);
                                        if (state == null) continue;
                                        
                                        // The three branches match the three cases of
                                        // NoCopperState's replace methods for the chosen option.
                                        if (state.is(Blocks.COPPER_ORE)) {
                                            // UPDATE_CLIENTS sends the change to clients without
                                            // triggering neighbour updates.
                                            level.setBlock(pos, oreReplacement, Block.UPDATE_CLIENTS);
                                            replacedCount++;
                                        } else if (state.is(Blocks.DEEPSLATE_COPPER_ORE)) {
                                            level.setBlock(pos, deepslateOreReplacement, Block.UPDATE_CLIENTS);
                                            replacedCount++;
                                        } else if (state.is(Blocks.RAW_COPPER_BLOCK)) {
                                            level.setBlock(pos, rawBlockReplacement, Block.UPDATE_CLIENTS);
                                            replacedCount++;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    
                    return "Replaced " + replacedCount + " copper ores in " + chunkCount + " loaded chunks";
                })
                .build());
    }
}

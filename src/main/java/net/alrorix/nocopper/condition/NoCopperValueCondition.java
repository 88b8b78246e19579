/*
 * Resource condition with the id pckr_no_copper:value_enabled that lets data-pack entries depend
 * on a named setting. The codec reads a single key field, and test returns the matching
 * NoCopperState flag. The flags are read only when conditions are evaluated, so a toggled setting
 * takes effect on the next resource reload.
 */
package net.alrorix.nocopper.condition;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.fabricmc.fabric.api.resource.conditions.v1.ResourceCondition;
import net.fabricmc.fabric.api.resource.conditions.v1.ResourceConditionType;
import net.fabricmc.fabric.api.resource.conditions.v1.ResourceConditions;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.RegistryOps;
import net.alrorix.nocopper.NoCopperState;
import net.alrorix.nocopper.PckrNoCopperMod;

public record NoCopperValueCondition(String key) implements ResourceCondition {
    /**
     * Reads and writes one string field named key, building the record from it and extracting it
     * again through key().
     */
    private static final MapCodec<NoCopperValueCondition> CODEC =
            Codec.STRING.fieldOf("key").xmap(NoCopperValueCondition::new, NoCopperValueCondition::key);

    public static final ResourceConditionType<NoCopperValueCondition> TYPE =
            ResourceConditionType.create(
                    Identifier.parse(PckrNoCopperMod.MOD_ID + ":value_enabled"),
                    CODEC
            );

    public static void register() {
        ResourceConditions.register(TYPE);
    }

    @Override
    public ResourceConditionType<?> getType() {
        return TYPE;
    }

    @Override
    public boolean test(RegistryOps.RegistryInfoLookup registryInfo) {
        return switch (this.key) {
            case "convert_ingot" -> NoCopperState.convertIngot;
            case "convert_raw" -> NoCopperState.convertRaw;
            // Unknown keys pass, so an entry naming a setting with no flag here still loads.
            default -> true;
        };
    }
}

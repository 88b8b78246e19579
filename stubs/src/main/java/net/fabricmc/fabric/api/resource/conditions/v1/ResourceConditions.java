// Fabric API stand-in: condition types and the load conditions check.
package net.fabricmc.fabric.api.resource.conditions.v1;

import com.google.gson.*;
import java.util.*;
import net.minecraft.resources.Identifier;

public final class ResourceConditions {
    private static final Map<Identifier, ResourceConditionType<?>> TYPES = new HashMap<>();

    public static void register(ResourceConditionType<?> type) {
        TYPES.put(type.id(), type);
    }

    public static ResourceConditionType<?> getConditionType(Identifier id) {
        return TYPES.get(id);
    }

    public static boolean objectMatchesConditions(JsonObject resource) {
        // A missing fabric:load_conditions array is not checked for here; Fabric API loads such a
        // resource as unconditioned.
        JsonArray conditions = resource.getAsJsonArray("fabric:load_conditions");
        for (JsonElement element : conditions) {
            JsonObject json = element.getAsJsonObject();
            ResourceCondition condition = getConditionType(Identifier.parse(json.get("condition").getAsString())).codec().decode(json);
            if (!condition.test(null)) return false;
        }
        return true;
    }
}

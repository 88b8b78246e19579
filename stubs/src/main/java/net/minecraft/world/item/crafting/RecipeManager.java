// Minecraft stand-in: recipes under data/*/recipe/ whose load conditions pass.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Stream;
import net.fabricmc.fabric.api.resource.conditions.v1.ResourceConditions;

public class RecipeManager {
    private final Map<List<String>, String> recipes = new HashMap<>();

    public void reload() throws Exception {
        recipes.clear();
        // Recipes are read only from the data folder on the class path here, not from data packs
        // as in Minecraft.
        try (Stream<Path> files = Files.walk(Path.of(ClassLoader.getSystemResource("data").toURI()))) {
            for (Path file : files.filter(f -> f.getParent().endsWith("recipe")).toList()) {
                JsonObject recipe = new Gson().fromJson(Files.readString(file), JsonObject.class);
                if (!ResourceConditions.objectMatchesConditions(recipe)) continue;
                List<String> ingredients = new ArrayList<>();
                for (JsonElement ingredient : recipe.getAsJsonArray("ingredients")) ingredients.add(ingredient.getAsString());
                Collections.sort(ingredients);
                recipes.put(ingredients, recipe.getAsJsonObject("result").get("id").getAsString());
            }
        }
    }

    public String craft(String... items) {
        return recipes.get(Arrays.stream(items).sorted().toList());
    }
}

// Pckr engine stand-in: managed mods; host side: set a value, enable, reload.
package net.alrorix.engine;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.server.MinecraftServer;

public final class PckrEngine {
    private static final Map<String, PckrManagedMod> MODS = new HashMap<>();
    private static final Set<String> ENABLED = new HashSet<>();

    public static void registerManagedMod(PckrManagedMod mod) {
        MODS.put(mod.id, mod);
        ENABLED.add(mod.id);
    }

    public static boolean isModEnabled(String id) {
        return ENABLED.contains(id);
    }

    public static PckrManagedMod getManagedMod(String id) {
        return MODS.get(id);
    }

    public static void setModEnabled(String id, boolean enabled) {
        if (enabled) ENABLED.add(id);
        else ENABLED.remove(id);
    }

    @SuppressWarnings("unchecked")
    public static <T> void setValue(String id, String key, T value) {
        for (PckrValues.Value<?> setting : MODS.get(id).values) {
            if (setting.key().equals(key)) ((Consumer<T>) setting.onChange()).accept(value);
        }
    }

    public static String reload(String id, MinecraftServer server) {
        return MODS.get(id).onReload.apply(server);
    }
}

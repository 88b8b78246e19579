// Pckr engine stand-in: a managed mod, its own builder.
package net.alrorix.engine;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.server.MinecraftServer;

public final class PckrManagedMod {
    public final String id;
    public final PckrModSide side;
    public final List<PckrValues.Value<?>> values = new ArrayList<>();
    public PckrCompatibility compatibility;
    public Function<MinecraftServer, String> onReload;

    private PckrManagedMod(String id, PckrModSide side) {
        this.id = id;
        this.side = side;
    }

    public static PckrManagedMod builder(String id, String name, PckrModSide side) {
        return new PckrManagedMod(id, side);
    }

    public PckrManagedMod compatibility(PckrCompatibility compatibility) {
        this.compatibility = compatibility;
        return this;
    }

    public PckrManagedMod value(PckrValues.Value<?> value) {
        values.add(value);
        return this;
    }

    public PckrManagedMod onReload(Function<MinecraftServer, String> onReload) {
        this.onReload = onReload;
        return this;
    }

    public PckrManagedMod build() {
        return this;
    }
}

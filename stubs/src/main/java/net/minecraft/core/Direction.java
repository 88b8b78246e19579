// Minecraft stand-in: the horizontal directions.
package net.minecraft.core;

import java.util.List;

public enum Direction {
    /**
     * Only the four horizontal directions exist here; Minecraft's Direction also has DOWN and UP.
     */
    NORTH(0, -1), SOUTH(0, 1), WEST(-1, 0), EAST(1, 0);

    final int stepX, stepZ;

    Direction(int stepX, int stepZ) {
        this.stepX = stepX;
        this.stepZ = stepZ;
    }

    public static final class Plane {
        public static final List<Direction> HORIZONTAL = List.of(values());
    }
}

// Stand-in for the game's BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;

public record BlockPlaceContext(Direction horizontalDirection) {
    public Direction getHorizontalDirection() {
        return horizontalDirection;
    }
}

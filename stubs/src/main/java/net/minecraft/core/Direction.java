// Stand-in for the game's Direction: the four horizontal ones, clockwise.
package net.minecraft.core;

public enum Direction {
    /**
     * The game's enum also has DOWN and UP, and orders its values differently.
     */
    NORTH, EAST, SOUTH, WEST;

    public Direction getOpposite() {
        return values()[(ordinal() + 2) % 4];
    }
}

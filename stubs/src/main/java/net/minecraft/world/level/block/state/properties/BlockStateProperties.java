// Stand-in for the game's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public final class BlockStateProperties {
    /**
     * The game limits this to horizontal directions; here every Direction constant passes.
     */
    public static final EnumProperty<Direction> HORIZONTAL_FACING = new EnumProperty<>("facing", Direction.class);
}

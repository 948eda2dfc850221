// Stand-in for the game's LayeredCauldronBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class LayeredCauldronBlock extends Block {
    /**
     * Drops precipitation and interactions, which the game's block keeps.
     */
    public LayeredCauldronBlock(Biome.Precipitation precipitationType, CauldronInteraction.Dispatcher interactions, BlockBehaviour.Properties properties) {
        super(properties);
    }
}

/*
 * Subclasses LayeredCauldronBlock, passing null as its first constructor argument and forwarding
 * the interaction dispatcher and properties unchanged.
 */
package com.jaltenix.jarmod;

import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BerryWaterCauldronBlock extends LayeredCauldronBlock {
	public BerryWaterCauldronBlock(CauldronInteraction.Dispatcher interactions, BlockBehaviour.Properties properties) {
		super(null, interactions, properties);
	}
}

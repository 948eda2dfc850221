/*
 * Builds and registers the mod's three items, the cutting board block with its item, and the berry
 * water cauldron block in the game's built-in registries, all from static field initializers that
 * run in declaration order; onInitialize adds nothing. Each helper makes a key in the MOD_ID
 * namespace, sets it on the properties and only then calls the factory, so every object is
 * constructed from properties that already carry its id.
 */
package com.jaltenix.jarmod;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Registry;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Fabric main entrypoint. The entries are registered when the class is loaded.
 */
public class JaltenixSJars implements ModInitializer {
	public static final String MOD_ID = "jarmod";

	public static final Item RAW_CHICKEN_WING = registerItem("raw_chicken_wing", Item::new, new Item.Properties());
	public static final Item PIECE_OF_BREAD = registerItem("piece_of_bread", Item::new, new Item.Properties());
	// Each cut on the cutting board costs the knife one durability.
	public static final Item KNIFE = registerItem("knife", KnifeItem::new, new Item.Properties().durability(128));

	public static final Block CUTTING_BOARD = registerBlock("cutting_board", CuttingBoardBlock::new);
	/**
	 * The factory reads CUTTING_BOARD while static init runs, so the block must stay declared
	 * above this line; moved below, the item would wrap null. Sharing the path cutting_board
	 * causes no clash, as items and blocks sit in separate registries.
	 */
	public static final Item CUTTING_BOARD_ITEM = registerItem("cutting_board", properties -> new BlockItem(CUTTING_BOARD, properties), new Item.Properties());
	// Like the game's cauldron variants, it has no block item.
	public static final Block BERRY_WATER_CAULDRON = registerBlock("berry_water_cauldron",
		properties -> new BerryWaterCauldronBlock(new CauldronInteraction.Dispatcher(), properties));

	@Override
	public void onInitialize() {
	}

	private static Item registerItem(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(MOD_ID, name));
		return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(properties.setId(key)));
	}

	private static Block registerBlock(String name, Function<BlockBehaviour.Properties, Block> factory) {
		ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(MOD_ID, name));
		return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(BlockBehaviour.Properties.of().setId(key)));
	}
}

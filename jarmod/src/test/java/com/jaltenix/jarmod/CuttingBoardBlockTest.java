/*
 * JUnit tests that drive the cutting board through the stub game classes: use clicks the board's
 * default state at the fixed POS, and the board's contents are read back as item display entities
 * found in a box around POS. The mod is initialized once and the board is looked up in the block
 * registry, while each test gets a fresh server-side level and player, since JUnit makes a new
 * instance per test method.
 */
package com.jaltenix.jarmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CuttingBoardBlockTest {
	private static final BlockPos POS = new BlockPos(10, 64, -3);
	private static final List<Item> FOUR_WINGS = Collections.nCopies(4, JaltenixSJars.RAW_CHICKEN_WING);
	private static Block board;

	private Level level = new Level(false);
	private Player player = new Player(level);

	@BeforeAll
	static void startMod() {
		new JaltenixSJars().onInitialize();
		board = block("cutting_board");
	}

	@Test
	void chickenIsPlacedCutIntoFourWingsAndCollected() {
		// Two chickens, so the assertion below shows that placing takes exactly one and leaves the
		// rest in hand.
		ItemStack chicken = new ItemStack(Items.CHICKEN, 2);
		assertEquals(InteractionResult.SUCCESS, use(chicken));
		assertEquals(1, chicken.getCount());
		assertEquals(List.of(Items.CHICKEN), boardItems());

		ItemStack knife = new ItemStack(JaltenixSJars.KNIFE);
		assertEquals(InteractionResult.SUCCESS, use(knife));
		assertEquals(1, knife.getDamageValue());
		assertEquals(FOUR_WINGS, boardItems());

		// The stub inventory puts each added stack into one empty slot and never merges, so slot 0
		// holding four wings with slot 1 empty shows they arrive as a single stack of four.
		assertEquals(InteractionResult.SUCCESS, use(ItemStack.EMPTY));
		assertStack(JaltenixSJars.RAW_CHICKEN_WING, 4, player.getInventory().getItem(0));
		assertTrue(player.getInventory().getItem(1).isEmpty());
		assertEquals(List.of(), boardItems());
	}

	@Test
	void breadIsCutIntoFourSmallerPiecesAndCollected() {
		use(new ItemStack(Items.BREAD));
		use(new ItemStack(JaltenixSJars.KNIFE));
		List<Display.ItemDisplay> pieces = displays();
		assertEquals(4, pieces.size());
		for (Display.ItemDisplay piece : pieces) {
			assertTrue(piece.getItemStack().is(JaltenixSJars.PIECE_OF_BREAD));
			assertEquals(new Vector3f(0.32F), piece.getTransformation().scale());
		}
		use(ItemStack.EMPTY);
		assertStack(JaltenixSJars.PIECE_OF_BREAD, 4, player.getInventory().getItem(0));
	}

	@Test
	void initializerRegistersTheModsEntries() {
		assertSame(JaltenixSJars.RAW_CHICKEN_WING, item("raw_chicken_wing"));
		assertSame(JaltenixSJars.PIECE_OF_BREAD, item("piece_of_bread"));
		assertInstanceOf(KnifeItem.class, item("knife"));
		assertInstanceOf(CuttingBoardBlock.class, board);
		assertSame(board, assertInstanceOf(BlockItem.class, item("cutting_board")).getBlock());
		assertInstanceOf(BerryWaterCauldronBlock.class, block("berry_water_cauldron"));
		// Passes only because the stub registry answers an unknown id with null.
		assertNull(item("berry_water_cauldron"));
	}

	@Test
	void refusalsPassAndChangeNothing() {
		ItemStack knife = new ItemStack(JaltenixSJars.KNIFE);
		assertEquals(InteractionResult.PASS, use(knife));
		assertEquals(0, knife.getDamageValue());

		use(new ItemStack(Items.CHICKEN));
		ItemStack bread = new ItemStack(Items.BREAD);
		assertEquals(InteractionResult.PASS, use(bread));
		assertEquals(1, bread.getCount());

		use(knife);
		assertEquals(InteractionResult.PASS, use(knife));
		assertEquals(1, knife.getDamageValue());
		assertEquals(InteractionResult.PASS, use(bread));
		assertEquals(InteractionResult.PASS, use(new ItemStack(JaltenixSJars.PIECE_OF_BREAD)));
		assertEquals(FOUR_WINGS, boardItems());

		use(ItemStack.EMPTY);
		assertEquals(InteractionResult.PASS, use(ItemStack.EMPTY));
		// Shrinks the stub border to 10, so half is 5, and POS at x 10 fails mayInteract because
		// 10 + 0.5 is not under 5; the test then expects even bread on the empty board to pass.
		level.worldBorderSize = 10;
		assertEquals(InteractionResult.PASS, use(bread));
		assertEquals(1, bread.getCount());
		assertEquals(List.of(), boardItems());
	}

	@Test
	void creativeClientFullInventoryAndTakingBack() {
		// Creative mode: placing leaves the chicken count at 1, yet taking it back still gives one
		// chicken.
		player.getAbilities().instabuild = true;
		ItemStack chicken = new ItemStack(Items.CHICKEN);
		use(chicken);
		assertEquals(1, chicken.getCount());
		use(ItemStack.EMPTY);
		assertStack(Items.CHICKEN, 1, player.getInventory().getItem(0));
		assertEquals(List.of(), boardItems());

		// Fills all 36 stub slots with bread; the stub addItem returns false once no slot is
		// empty, which ends the loop.
		while (player.addItem(new ItemStack(Items.BREAD))) {
		}
		// The stub drop spawns at the player's position, so this puts a dropped stack inside the
		// small box checked below.
		player.setPos(1, 64, 1);
		use(chicken);
		use(new ItemStack(JaltenixSJars.KNIFE));
		assertEquals(InteractionResult.SUCCESS, use(ItemStack.EMPTY));
		List<ItemEntity> dropped = level.getEntitiesOfClass(ItemEntity.class, new AABB(1, 64, 1, 1.1, 64.1, 1.1));
		assertEquals(1, dropped.size());
		assertStack(JaltenixSJars.RAW_CHICKEN_WING, 4, dropped.get(0).getItem());

		// On a client-side level use still returns SUCCESS, but the chicken stays in hand and
		// nothing lands on the board.
		level = new Level(true);
		player = new Player(level);
		assertEquals(InteractionResult.SUCCESS, use(chicken));
		assertEquals(1, chicken.getCount());
		assertEquals(List.of(), boardItems());
	}

	@Test
	void placementShapeRotationAndMirror() {
		// Placing while facing east gives a board facing west; that shape is 1/16 tall (0.0625)
		// and spans 3/16 to 13/16 on x and 1/16 to 15/16 on z, while the north-facing shape swaps
		// x and z.
		BlockState west = board.getStateForPlacement(new BlockPlaceContext(Direction.EAST));
		assertEquals(Direction.WEST, west.getValue(CuttingBoardBlock.FACING));
		assertEquals(new AABB(0.1875, 0, 0.0625, 0.8125, 0.0625, 0.9375), west.getShape(level, POS).bounds());
		BlockState north = board.getStateForPlacement(new BlockPlaceContext(Direction.SOUTH));
		assertEquals(new AABB(0.0625, 0, 0.1875, 0.9375, 0.0625, 0.8125), north.getShape(level, POS).bounds());

		// In the stub, clockwise 90 moves WEST (ordinal 3) to (3 + 1) % 4 = 0, which is NORTH.
		assertEquals(north, west.rotate(Rotation.CLOCKWISE_90));
		// The stub Mirror turns only north-south facings for LEFT_RIGHT and only east-west ones
		// for FRONT_BACK, so west is kept by one and flipped to east by the other.
		assertEquals(west, west.mirror(Mirror.LEFT_RIGHT));
		assertEquals(Direction.EAST, west.mirror(Mirror.FRONT_BACK).getValue(CuttingBoardBlock.FACING));
		assertEquals(Direction.SOUTH, north.mirror(Mirror.LEFT_RIGHT).getValue(CuttingBoardBlock.FACING));
	}

	private InteractionResult use(ItemStack stack) {
		return board.defaultBlockState().useItemOn(stack, level, player, InteractionHand.MAIN_HAND, new BlockHitResult(POS));
	}

	private List<Display.ItemDisplay> displays() {
		// Reaches one block past the board's block at POS on every side, so displays on or just
		// beside the board are found.
		return level.getEntitiesOfClass(Display.ItemDisplay.class, new AABB(9, 63, -4, 12, 66, -1));
	}

	private List<Item> boardItems() {
		return displays().stream().map(display -> display.getItemStack().getItem()).toList();
	}

	private static void assertStack(Item item, int count, ItemStack stack) {
		assertTrue(stack.is(item));
		assertEquals(count, stack.getCount());
	}

	private static Item item(String path) {
		return BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath(JaltenixSJars.MOD_ID, path));
	}

	private static Block block(String path) {
		return BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath(JaltenixSJars.MOD_ID, path));
	}
}

/*
 * Implements a horizontal cutting board that holds its contents as item display entities floating
 * just above it, not as block state. Holding raw chicken or bread places one whole item on an
 * empty board. Using a KnifeItem then replaces that item with four cut pieces and costs the knife
 * durability. An empty hand collects everything on the board into the player's inventory. Every
 * step finds what is on the board by searching for displays of the four known items whose centres
 * lie within the block's inner area.
 */
package com.jaltenix.jarmod;

import com.mojang.math.Transformation;

import java.util.List;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Prediction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class CuttingBoardBlock extends Block {
	/**
	 * On placement this is set opposite to the player's horizontal direction, so a player looking
	 * north gets a board facing south.
	 */
	public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
	/**
	 * Height of each display above the block's base, slightly above the board's one-pixel (0.0625)
	 * top.
	 */
	private static final double ITEM_Y = 0.07;

	public CuttingBoardBlock(BlockBehaviour.Properties properties) {
		super(properties);
		registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
	}

	@Override
	protected BlockState rotate(BlockState state, Rotation rotation) {
		return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
	}

	@Override
	protected BlockState mirror(BlockState state, Mirror mirror) {
		// A mirror is applied as the matching rotation of the current facing.
		return state.rotate(mirror.getRotation(state.getValue(FACING)));
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		// The board is 14 by 10 pixels and one pixel tall. For east or west facing its long side
		// runs along z, and for north or south it runs along x.
		return switch (state.getValue(FACING)) {
			case EAST, WEST -> Block.box(3.0, 0.0, 1.0, 13.0, 1.0, 15.0);
			default -> Block.box(1.0, 0.0, 3.0, 15.0, 1.0, 13.0);
		};
	}

	@Override
	protected InteractionResult useItemOn(
		ItemStack heldStack,
		BlockState state,
		Level level,
		BlockPos pos,
		Player player,
		InteractionHand hand,
		BlockHitResult hit
	) {
		// An empty hand skips the permission check and the item checks below and goes straight to
		// collecting.
		if (heldStack.isEmpty()) {
			return collectBoardItems(level, pos, player);
		}
		if (!level.mayInteract(player, pos)) {
			return InteractionResult.PASS;
		}
		if (heldStack.is(Items.CHICKEN) || heldStack.is(Items.BREAD)) {
			// The client reports success without checking the board, and the server decides
			// whether the item is actually placed.
			if (level.isClientSide()) {
				return InteractionResult.SUCCESS;
			}
			// A board holding any of the four item kinds refuses a new item, so at most one whole
			// ingredient is placed at a time.
			if (hasBoardItems(level, pos)) {
				return InteractionResult.PASS;
			}
			// A one-item copy is shown at the board's centre, so shrinking the held stack
			// afterwards does not change the display.
			addBoardItem(level, pos, heldStack.copyWithCount(1), 0.0, 0.0);
			// Creative-mode players keep their item.
			if (!player.getAbilities().instabuild) {
				heldStack.shrink(1);
			}
			return InteractionResult.SUCCESS;
		}
		if (heldStack.getItem() instanceof KnifeItem) {
			List<Display.ItemDisplay> chicken = findBoardItems(level, pos, Items.CHICKEN);
			List<Display.ItemDisplay> wings = findBoardItems(level, pos, JaltenixSJars.RAW_CHICKEN_WING);
			List<Display.ItemDisplay> bread = findBoardItems(level, pos, Items.BREAD);
			List<Display.ItemDisplay> breadPieces = findBoardItems(level, pos, JaltenixSJars.PIECE_OF_BREAD);
			// Only a whole, not yet cut ingredient can be cut
			if ((chicken.isEmpty() && bread.isEmpty()) || !wings.isEmpty() || !breadPieces.isEmpty()) {
				return InteractionResult.PASS;
			}
			if (level.isClientSide()) {
				return InteractionResult.SUCCESS;
			}
			// Chicken is cut if present; otherwise bread is cut.
			List<Display.ItemDisplay> ingredient = chicken.isEmpty() ? bread : chicken;
			ingredient.forEach(Entity::discard);
			// Each cut costs one durability point, charged to the slot of the hand that used the
			// knife.
			heldStack.hurtAndBreak(1, player, hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
			if (!chicken.isEmpty()) {
				// The four wings form a two-by-two grid at ±0.13 in x and ±0.11 in z around the
				// centre, at the default scale of 0.5.
				addBoardItem(level, pos, new ItemStack(JaltenixSJars.RAW_CHICKEN_WING), -0.13, -0.11);
				addBoardItem(level, pos, new ItemStack(JaltenixSJars.RAW_CHICKEN_WING), 0.13, -0.11);
				addBoardItem(level, pos, new ItemStack(JaltenixSJars.RAW_CHICKEN_WING), -0.13, 0.11);
				addBoardItem(level, pos, new ItemStack(JaltenixSJars.RAW_CHICKEN_WING), 0.13, 0.11);
			} else {
				// Bread pieces use the same grid but a smaller scale of 0.32.
				addBoardItem(level, pos, new ItemStack(JaltenixSJars.PIECE_OF_BREAD), -0.13, -0.11, 0.32F);
				addBoardItem(level, pos, new ItemStack(JaltenixSJars.PIECE_OF_BREAD), 0.13, -0.11, 0.32F);
				addBoardItem(level, pos, new ItemStack(JaltenixSJars.PIECE_OF_BREAD), -0.13, 0.11, 0.32F);
				addBoardItem(level, pos, new ItemStack(JaltenixSJars.PIECE_OF_BREAD), 0.13, 0.11, 0.32F);
			}
			return InteractionResult.SUCCESS;
		}
		return InteractionResult.PASS;
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		return collectBoardItems(level, pos, player);
	}

	/**
	 * True when a display of any of the four board items sits on this board.
	 */
	private static boolean hasBoardItems(Level level, BlockPos pos) {
		return !findBoardItems(level, pos, Items.CHICKEN).isEmpty()
			|| !findBoardItems(level, pos, JaltenixSJars.RAW_CHICKEN_WING).isEmpty()
			|| !findBoardItems(level, pos, Items.BREAD).isEmpty()
			|| !findBoardItems(level, pos, JaltenixSJars.PIECE_OF_BREAD).isEmpty();
	}

	private static InteractionResult collectBoardItems(Level level, BlockPos pos, Player player) {
		// The search box reaches 0.25 beyond the block sideways and spans from 0.25 below to 0.75
		// above its base. The filters then keep only displays centred between 0.1 and 0.9 of the
		// block in x and z, so items on neighbouring blocks are excluded. For example, a wing at
		// offset -0.13 lies at 0.37 and is kept.
		List<Display.ItemDisplay> boardItems = level.getEntitiesOfClass(
			Display.ItemDisplay.class,
			new AABB(pos.getX() - 0.25, pos.getY() - 0.25, pos.getZ() - 0.25, pos.getX() + 1.25, pos.getY() + 0.75, pos.getZ() + 1.25)
		).stream()
			.filter(display -> display.getX() >= pos.getX() + 0.1 && display.getX() <= pos.getX() + 0.9)
			.filter(display -> display.getZ() >= pos.getZ() + 0.1 && display.getZ() <= pos.getZ() + 0.9)
			.filter(display -> display.getItemStack().is(Items.CHICKEN)
				|| display.getItemStack().is(JaltenixSJars.RAW_CHICKEN_WING)
				|| display.getItemStack().is(Items.BREAD)
				|| display.getItemStack().is(JaltenixSJars.PIECE_OF_BREAD))
			.toList();
		if (boardItems.isEmpty()) {
			return InteractionResult.PASS;
		}
		if (level.isClientSide()) {
			return InteractionResult.SUCCESS;
		}
		// All found displays become one stack of the first display's item, with one item per
		// display, so four wings give a stack of 4.
		ItemStack stack = new ItemStack(boardItems.get(0).getItemStack().getItem(), boardItems.size());
		// The displays are removed before the stack is handed over, so the items cannot be
		// collected twice.
		boardItems.forEach(Entity::discard);
		// If the inventory cannot take the stack, it is dropped at the player instead.
		if (!player.addItem(stack)) {
			player.drop(stack, false, Prediction.SERVER_ONLY);
		}
		return InteractionResult.SUCCESS;
	}

	private static void addBoardItem(Level level, BlockPos pos, ItemStack stack, double offsetX, double offsetZ) {
		addBoardItem(level, pos, stack, offsetX, offsetZ, 0.5F);
	}

	private static void addBoardItem(Level level, BlockPos pos, ItemStack stack, double offsetX, double offsetZ, float scale) {
		// The item display entity type is looked up by its identifier, and requireNonNull throws
		// if the lookup returns null.
		EntityType<?> itemDisplayType = BuiltInRegistries.ENTITY_TYPE.getValue(ResourceKey.create(Registries.ENTITY_TYPE,
			Identifier.fromNamespaceAndPath("minecraft", "item_display")));
		Display.ItemDisplay display = new Display.ItemDisplay(Objects.requireNonNull(itemDisplayType), level);
		// Offsets are measured from the block centre, so an x offset of -0.13 puts the display at
		// pos.getX() + 0.37, at height pos.getY() + 0.07.
		display.setPos(pos.getX() + 0.5 + offsetX, pos.getY() + ITEM_Y, pos.getZ() + 0.5 + offsetZ);
		display.setNoGravity(true);
		display.setBillboardConstraints(Display.BillboardConstraints.FIXED);
		display.setItemTransform(ItemDisplayContext.FIXED);
		display.setItemStack(stack);
		// Only a uniform scale is set, with no translation and no rotation.
		display.setTransformation(new Transformation(new Vector3f(), new Quaternionf(), new Vector3f(scale), new Quaternionf()));
		// A pitch of -90 degrees turns the display to face upward, so the item lies flat on the
		// board.
		display.setXRot(-90.0F);
		display.setYRot(0.0F);
		level.addFreshEntity(display);
	}

	private static List<Display.ItemDisplay> findBoardItems(Level level, BlockPos pos, Item item) {
		// These are the same bounds and centre filters that collectBoardItems uses, here limited
		// to displays of a single item.
		AABB bounds = new AABB(pos.getX() - 0.25, pos.getY() - 0.25, pos.getZ() - 0.25, pos.getX() + 1.25, pos.getY() + 0.75, pos.getZ() + 1.25);
		return level.getEntitiesOfClass(Display.ItemDisplay.class, bounds).stream()
			.filter(display -> display.getItemStack().is(item))
			.filter(display -> display.getX() >= pos.getX() + 0.1 && display.getX() <= pos.getX() + 0.9)
			.filter(display -> display.getZ() >= pos.getZ() + 0.1 && display.getZ() <= pos.getZ() + 0.9)
			.toList();
	}
}

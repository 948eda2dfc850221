/*
 * A thin, horizontally facing cutting board block. A raw chicken can be placed on it, cut with a
 * knife into four raw chicken wings, and picked up by hand. The board's contents are not stored in
 * its block state. They are item display entities spawned just above the block, and findBoardItems
 * finds them again by searching nearby entities and filtering by item and by X/Z position.
 * Client-side calls return SUCCESS early, and only the server spawns or discards entities.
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
     * Horizontal facing only; it sets the board's orientation and its collision shape.
     */
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;

    /**
     * Height above the block's bottom where display entities are placed. The board is 1 pixel
     * (0.0625) tall, so 0.07 sits just above its top.
     */
    private static final double ITEM_Y = 0.07;

    public CuttingBoardBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The board faces back toward the placer; a player looking north places a board facing
        // south.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        // The mirror is applied as a rotation of the current facing.
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The shape is 14 by 10 pixels and 1 pixel tall. For EAST/WEST the long side runs along Z
        // (x 3..13, z 1..15); every other facing runs it along X.
        return switch (state.getValue(FACING)) {
            case EAST, WEST -> box(3, 0, 1, 13, 1, 15);
            default -> box(1, 0, 3, 15, 1, 13);
        };
    }

    @Override
    protected InteractionResult useItemOn(ItemStack heldStack, BlockState state, Level level, BlockPos pos,
                                          Player player, InteractionHand hand, BlockHitResult hit) {
        // An empty hand is handled exactly like useWithoutItem and collects any wings.
        if (heldStack.isEmpty()) {
            return collectWings(level, pos, player);
        }

        // Players not allowed to interact at this position get PASS.
        if (!level.mayInteract(player, pos)) {
            return InteractionResult.PASS;
        }

        if (heldStack.is(Items.CHICKEN)) {
            if (level.isClientSide()) {
                return InteractionResult.SUCCESS;
            }

            // A chicken is placed only when the board holds neither a chicken nor wings. In
            // creative (instabuild) the held chicken is not consumed.
            if (findBoardItems(level, pos, Items.CHICKEN).isEmpty()
                    && findBoardItems(level, pos, JaltenixSJars.RAW_CHICKEN_WING).isEmpty()) {
                // The chicken sits at the block centre with zero offsets.
                addBoardItem(level, pos, new ItemStack(Items.CHICKEN), 0.0, 0.0);
                if (!player.getAbilities().instabuild) {
                    heldStack.shrink(1);
                }
                return InteractionResult.SUCCESS;
            }
            return InteractionResult.PASS;
        }

        if (heldStack.getItem() instanceof KnifeItem) {
            List<Display.ItemDisplay> chicken = findBoardItems(level, pos, Items.CHICKEN);
            // Cutting needs a chicken and no wings. This check runs before the client-side return,
            // so the client also passes on a board it sees as empty.
            if (chicken.isEmpty() || !findBoardItems(level, pos, JaltenixSJars.RAW_CHICKEN_WING).isEmpty()) {
                return InteractionResult.PASS;
            }

            if (level.isClientSide()) {
                return InteractionResult.SUCCESS;
            }

            chicken.forEach(Entity::discard);
            // The knife loses 1 durability in whichever hand slot held it.
            heldStack.hurtAndBreak(1, player, hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
            // The four wings go at ±0.13 X and ±0.11 Z from the centre. For example, 0.5 - 0.13 =
            // 0.37 lies inside the 0.1..0.9 window that findBoardItems accepts.
            addBoardItem(level, pos, new ItemStack(JaltenixSJars.RAW_CHICKEN_WING), -0.13, -0.11);
            addBoardItem(level, pos, new ItemStack(JaltenixSJars.RAW_CHICKEN_WING), 0.13, -0.11);
            addBoardItem(level, pos, new ItemStack(JaltenixSJars.RAW_CHICKEN_WING), -0.13, 0.11);
            addBoardItem(level, pos, new ItemStack(JaltenixSJars.RAW_CHICKEN_WING), 0.13, 0.11);
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return collectWings(level, pos, player);
    }

    /**
     * Removes every wing display on the board and gives the player one stack whose count equals
     * the number found, normally 4.
     */
    private static InteractionResult collectWings(Level level, BlockPos pos, Player player) {
        List<Display.ItemDisplay> wings = findBoardItems(level, pos, JaltenixSJars.RAW_CHICKEN_WING);
        if (wings.isEmpty()) {
            return InteractionResult.PASS;
        }

        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }

        ItemStack stack = new ItemStack(JaltenixSJars.RAW_CHICKEN_WING, wings.size());
        wings.forEach(Entity::discard);
        // If addItem reports failure, the stack is dropped at the player instead.
        if (!player.addItem(stack)) {
            player.drop(stack, false, Prediction.SERVER_ONLY);
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * Spawns one flat, half-scale, gravity-free item display at the given X/Z offset from the
     * block centre.
     */
    private static void addBoardItem(Level level, BlockPos pos, ItemStack stack, double offsetX, double offsetZ) {
        // The item_display entity type is looked up by its registry id. requireNonNull throws if
        // it is absent.
        EntityType<?> itemDisplayType = Objects.requireNonNull(BuiltInRegistries.ENTITY_TYPE.getValue(ResourceKey.create(
                Registries.ENTITY_TYPE,
                Identifier.fromNamespaceAndPath("minecraft", "item_display")
        )));
        Display.ItemDisplay display = new Display.ItemDisplay(itemDisplayType, level);
        display.setPos(pos.getX() + 0.5 + offsetX, pos.getY() + ITEM_Y, pos.getZ() + 0.5 + offsetZ);
        display.setNoGravity(true);
        display.setBillboardConstraints(Display.BillboardConstraints.FIXED);
        display.setItemTransform(ItemDisplayContext.FIXED);
        display.setItemStack(stack);
        // Zero translation, identity rotations and a uniform 0.5 scale.
        display.setTransformation(new Transformation(
                new Vector3f(),
                new Quaternionf(),
                new Vector3f(0.5f),
                new Quaternionf()
        ));
        // A pitch of -90 degrees tilts the display so the item lies flat on the board.
        display.setXRot(-90.0f);
        display.setYRot(0.0f);
        level.addFreshEntity(display);
    }

    private static List<Display.ItemDisplay> findBoardItems(Level level, BlockPos pos, Item item) {
        // The search box reaches 0.25 beyond the block on every side except the top, where it ends
        // at 0.75 above the block's bottom.
        AABB bounds = new AABB(
                pos.getX() - 0.25, pos.getY() - 0.25, pos.getZ() - 0.25,
                pos.getX() + 1.25, pos.getY() + 0.75, pos.getZ() + 1.25
        );
        // Keeps only displays of the given item whose X and Z fall within 0.1..0.9 of the block
        // corner. A display at x+0.37 matches, while one on an adjacent board at x+1.37 does not.
        return level.getEntitiesOfClass(Display.ItemDisplay.class, bounds).stream()
                .filter(display -> display.getItemStack().is(item))
                .filter(display -> display.getX() >= pos.getX() + 0.1 && display.getX() <= pos.getX() + 0.9)
                .filter(display -> display.getZ() >= pos.getZ() + 0.1 && display.getZ() <= pos.getZ() + 0.9)
                .toList();
    }
}

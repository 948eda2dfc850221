// Example that plays the host (the game and Fabric Loader): it starts the mod and uses its cutting board.
package example;

import com.google.gson.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.stream.IntStream;

import net.fabricmc.api.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.*;

public final class Host {
    public static void main(String[] args) throws Exception {
        JsonObject mod;
        try (Reader reader = new InputStreamReader(Host.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        }
        // Only plain class-name strings are handled; Fabric Loader also accepts object entries and
        // member references.
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        // Client entrypoints always run here; Fabric Loader runs them only on a physical client,
        // after the main ones.
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
        String modId = mod.get("id").getAsString();
        System.out.println("items " + BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.namespace().equals(modId)).toList());
        System.out.println("blocks " + BuiltInRegistries.BLOCK.keySet().stream().filter(id -> id.namespace().equals(modId)).toList());

        Level level = new Level(false);
        Player player = new Player(level);
        BlockPos pos = new BlockPos(0, 64, 0);
        BlockItem boardItem = (BlockItem) BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath(modId, "cutting_board"));
        BlockState board = boardItem.getBlock().getStateForPlacement(new BlockPlaceContext(Direction.valueOf(args[0].toUpperCase(Locale.ROOT))));
        System.out.println("placed the cutting board facing " + board.getValue(BlockStateProperties.HORIZONTAL_FACING));
        for (int i = 1; i < args.length; i++) {
            Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(args[i]));
            if (item == null && !args[i].equals("empty")) {
                System.out.println(args[i] + ": no such item, skipped");
                continue;
            }
            ItemStack hand = item == null ? ItemStack.EMPTY : new ItemStack(item);
            System.out.println(args[i] + " -> " + board.useItemOn(hand, level, player, InteractionHand.MAIN_HAND, new BlockHitResult(pos)));
            System.out.println("  board " + level.getEntitiesOfClass(Display.ItemDisplay.class, new AABB(0, 64, 0, 1, 65, 1)).stream()
                    .map(display -> describe(display.getItemStack())).toList() + ", hand " + describe(hand));
            System.out.println("  inventory " + IntStream.range(0, player.getInventory().getContainerSize()).mapToObj(player.getInventory()::getItem)
                    .filter(stack -> !stack.isEmpty()).map(Host::describe).toList() + ", dropped "
                    + level.getEntitiesOfClass(ItemEntity.class, new AABB(-1, -1, -1, 1, 1, 1)).stream().map(entity -> describe(entity.getItem())).toList());
        }
    }

    private static String describe(ItemStack stack) {
        if (stack.isEmpty()) {
            return "empty";
        }
        return BuiltInRegistries.ITEM.getKey(stack.getItem()) + " x" + stack.getCount() + (stack.getDamageValue() > 0 ? " damage " + stack.getDamageValue() : "");
    }
}

// Stand-in for the game's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>();
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>();
    public static final Registry<Item> ITEM = new Registry<>();

    static {
        // Only these vanilla entries exist here; the game's registries hold every vanilla block,
        // item and entity type.
        Registry.register(ENTITY_TYPE, ResourceKey.create(Registries.ENTITY_TYPE, Identifier.parse("minecraft:item_display")),
                new EntityType<Display.ItemDisplay>());
        Registry.register(ITEM, ResourceKey.create(Registries.ITEM, Identifier.parse("minecraft:chicken")), Items.CHICKEN);
        Registry.register(ITEM, ResourceKey.create(Registries.ITEM, Identifier.parse("minecraft:bread")), Items.BREAD);
    }
}

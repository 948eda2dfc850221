// Stand-in for the game's Items.
package net.minecraft.world.item;

public final class Items {
    public static final Item CHICKEN = new Item(new Item.Properties());
    public static final Item BREAD = new Item(new Item.Properties());
}

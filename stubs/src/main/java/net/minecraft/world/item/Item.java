// Stand-in for the game's Item.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

public class Item {
    final int maxDamage;

    public Item(Properties properties) {
        maxDamage = properties.durability;
    }

    public static class Properties {
        private int durability;

        public Properties durability(int durability) {
            this.durability = durability;
            return this;
        }

        /**
         * Ignores the key; the game's Item throws when built without one.
         */
        public Properties setId(ResourceKey<Item> id) {
            return this;
        }
    }
}

// Stand-in for the game's CauldronInteraction.
package net.minecraft.core.cauldron;

import java.util.*;

import net.minecraft.world.item.Item;

public interface CauldronInteraction {
    class Dispatcher {
        private final Map<Item, CauldronInteraction> interactions = new HashMap<>();

        void put(Item item, CauldronInteraction interaction) {
            interactions.put(item, interaction);
        }
    }
}

/*
 * A mixin accessor that exposes the cauldron interaction dispatcher's put method, so a cauldron
 * interaction can be registered for a given item.
 */
package com.jaltenix.jarmod.mixin;

import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(CauldronInteraction.Dispatcher.class)
public interface CauldronInteractionDispatcherAccessor {

    @Invoker("put")
    void topuwsJars$put(Item item, CauldronInteraction interaction);
}

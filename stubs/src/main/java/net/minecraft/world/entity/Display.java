// Stand-in for the game's Display.
package net.minecraft.world.entity;

import com.mojang.math.Transformation;

import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public abstract class Display extends Entity {
    private Transformation transformation;

    protected Display(Level level) {
        super(level);
    }

    /**
     * No-op here; the game stores the billboard mode in synced entity data.
     */
    public void setBillboardConstraints(BillboardConstraints constraints) {
    }

    public void setTransformation(Transformation transformation) {
        this.transformation = transformation;
    }

    public Transformation getTransformation() {
        return transformation;
    }

    public enum BillboardConstraints {
        FIXED
    }

    public static class ItemDisplay extends Display {
        private ItemStack itemStack = ItemStack.EMPTY;

        public ItemDisplay(EntityType<?> type, Level level) {
            super(level);
        }

        /**
         * Also a no-op, unlike the game.
         */
        public void setItemTransform(ItemDisplayContext context) {
        }

        public void setItemStack(ItemStack itemStack) {
            this.itemStack = itemStack;
        }

        public ItemStack getItemStack() {
            return itemStack;
        }
    }
}

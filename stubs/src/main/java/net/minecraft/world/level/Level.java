// Stand-in for the game's Level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class Level implements BlockGetter {
    public double worldBorderSize = 5.9999968E7;
    private final boolean clientSide;
    private final List<Entity> entities = new ArrayList<>();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    /**
     * Tests the entity's position point, not its bounding box as the game does.
     */
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return entities.stream()
                .filter(entity -> !entity.isRemoved() && type.isInstance(entity) && box.contains(entity.getX(), entity.getY(), entity.getZ()))
                .map(type::cast)
                .toList();
    }

    public boolean mayInteract(Player player, BlockPos pos) {
        double half = worldBorderSize / 2;
        return Math.abs(pos.getX() + 0.5) < half && Math.abs(pos.getZ() + 0.5) < half;
    }
}

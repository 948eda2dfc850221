// Stand-in for the game's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.state.properties.EnumProperty;

public class StateDefinition<O, S> {
    private final S any;

    public StateDefinition(S any) {
        this.any = any;
    }

    public S any() {
        return any;
    }

    public static class Builder<O, S> {
        public final Map<EnumProperty<?>, Enum<?>> values = new HashMap<>();

        /**
         * A repeated property just overwrites its entry here, while the game's builder throws on a
         * duplicate.
         */
        public Builder<O, S> add(EnumProperty<?>... properties) {
            for (EnumProperty<?> property : properties) {
                values.put(property, property.type().getEnumConstants()[0]);
            }
            return this;
        }
    }
}

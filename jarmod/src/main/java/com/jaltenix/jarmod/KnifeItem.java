/*
 * A plain item whose class the cutting board checks to allow cutting chicken.
 */
package com.jaltenix.jarmod;

import net.minecraft.world.item.Item;

public class KnifeItem extends Item {

    public KnifeItem(Properties properties) {
        super(properties);
    }
}

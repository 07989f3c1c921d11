// Stand-in for Forge's ForgeMod: the reach attributes Forge adds.
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;

public class ForgeMod {
    private static final Attribute BLOCK_REACH_ATTRIBUTE = new RangedAttribute("forge.block_reach", 4.5D, 0.0D, 1024.0D);
    private static final Attribute ENTITY_REACH_ATTRIBUTE = new RangedAttribute("forge.entity_reach", 3.0D, 0.0D, 1024.0D);
    public static final Supplier<Attribute> BLOCK_REACH = () -> BLOCK_REACH_ATTRIBUTE;
    public static final Supplier<Attribute> ENTITY_REACH = () -> ENTITY_REACH_ATTRIBUTE;
}

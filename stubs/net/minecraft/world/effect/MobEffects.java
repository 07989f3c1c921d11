// Stand-in for Minecraft's MobEffects: the vanilla effects the mod gives and takes.
package net.minecraft.world.effect;

import static net.minecraft.world.effect.MobEffectCategory.BENEFICIAL;
import static net.minecraft.world.effect.MobEffectCategory.HARMFUL;

public class MobEffects {
    public static final MobEffect f_19596_ = new MobEffect(BENEFICIAL); // speed
    public static final MobEffect f_19597_ = new MobEffect(HARMFUL); // slowness
    public static final MobEffect f_19598_ = new MobEffect(BENEFICIAL); // haste
    public static final MobEffect f_19600_ = new MobEffect(BENEFICIAL); // strength
    /**
     * A plain effect here, while Minecraft's applies at once rather than over a duration.
     */
    public static final MobEffect f_19601_ = new MobEffect(BENEFICIAL); // instant health
    public static final MobEffect f_19603_ = new MobEffect(BENEFICIAL); // jump boost
    public static final MobEffect f_19605_ = new MobEffect(BENEFICIAL); // regeneration
    public static final MobEffect f_19606_ = new MobEffect(BENEFICIAL); // resistance
    public static final MobEffect f_19607_ = new MobEffect(BENEFICIAL); // fire resistance
    public static final MobEffect f_19610_ = new MobEffect(HARMFUL); // blindness
    public static final MobEffect f_19611_ = new MobEffect(BENEFICIAL); // night vision
    public static final MobEffect f_19612_ = new MobEffect(HARMFUL); // hunger
    public static final MobEffect f_19615_ = new MobEffect(HARMFUL); // wither
    public static final MobEffect f_19618_ = new MobEffect(BENEFICIAL); // saturation
}

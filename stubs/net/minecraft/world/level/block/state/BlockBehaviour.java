// Stand-in for Minecraft's BlockBehaviour: a block's properties, use, light and destroy time.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;

    protected BlockBehaviour(Properties properties) {
        this.f_60439_ = properties;
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /**
     * Always 0 here; Minecraft's default is the max level for solid full blocks, else 0 or 1.
     */
    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) {
        return 0;
    }

    public void m_5581_(Level level, BlockState state, BlockHitResult hit, Projectile projectile) {
    }

    public static class Properties {
        float destroyTime, explosionResistance;
        boolean requiresCorrectToolForDrops;
        /**
         * Null unless set; Minecraft's default is stone.
         */
        SoundType soundType;
        PushReaction pushReaction = PushReaction.NORMAL;
        NoteBlockInstrument instrument = NoteBlockInstrument.HARP;
        ToIntFunction<BlockState> lightEmission = state -> 0;

        public static Properties m_284310_() {
            return new Properties();
        }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        public Properties m_60918_(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }

        public Properties m_60999_() {
            requiresCorrectToolForDrops = true;
            return this;
        }

        public Properties m_278166_(PushReaction reaction) {
            pushReaction = reaction;
            return this;
        }

        public Properties m_280658_(NoteBlockInstrument instrument) {
            this.instrument = instrument;
            return this;
        }
    }

    public abstract static class BlockStateBase {
        public abstract net.minecraft.world.level.block.Block m_60734_();

        public boolean m_60713_(net.minecraft.world.level.block.Block block) {
            return m_60734_() == block;
        }

        public boolean m_204336_(net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> tag) {
            return tag.contains(m_60734_());
        }

        public float m_60800_(BlockGetter level, BlockPos pos) {
            return m_60734_().f_60439_.destroyTime;
        }

        public boolean m_60834_() {
            return m_60734_().f_60439_.requiresCorrectToolForDrops;
        }

        public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
            return m_60734_().m_6227_((BlockState) this, level, hit.m_82425_(), player, hand, hit);
        }

        public void m_60669_(Level level, BlockState state, BlockHitResult hit, Projectile projectile) {
            m_60734_().m_5581_(level, state, hit, projectile);
        }
    }
}

// Stand-in for Forge's PlayerInteractEvent: a player uses an item, uses a block or left-clicks a block.
package net.minecraftforge.event.entity.player;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.eventbus.api.Cancelable;

public class PlayerInteractEvent extends PlayerEvent {
    /**
     * Hand and face have no getters here, unlike Forge's getHand() and getFace().
     */
    private final InteractionHand hand;
    private final BlockPos pos;
    @Nullable
    private final Direction face;

    protected PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos, @Nullable Direction face) {
        super(player);
        this.hand = hand;
        this.pos = pos;
        this.face = face;
    }

    public ItemStack getItemStack() {
        return getEntity().m_21120_(hand);
    }

    public BlockPos getPos() {
        return pos;
    }

    public Level getLevel() {
        return getEntity().m_9236_();
    }

    @Cancelable
    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(Player player, InteractionHand hand) {
            super(player, hand, player.m_20183_(), null);
        }
    }

    @Cancelable
    public static class RightClickBlock extends PlayerInteractEvent {
        /**
         * No getter here, unlike Forge's getHitVec().
         */
        private final BlockHitResult hitVec;

        public RightClickBlock(Player player, InteractionHand hand, BlockPos pos, BlockHitResult hitVec) {
            super(player, hand, pos, hitVec.m_82434_());
            this.hitVec = hitVec;
        }
    }

    @Cancelable
    public static class LeftClickBlock extends PlayerInteractEvent {
        /**
         * No getter here, unlike Forge's getAction().
         */
        private final ServerboundPlayerActionPacket.Action action;

        public LeftClickBlock(Player player, BlockPos pos, Direction face, ServerboundPlayerActionPacket.Action action) {
            super(player, InteractionHand.MAIN_HAND, pos, face);
            this.action = action;
        }
    }
}

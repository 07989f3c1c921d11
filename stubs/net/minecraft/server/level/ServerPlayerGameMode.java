// Stand-in for Minecraft's ServerPlayerGameMode: a player's use of items and blocks and left-clicks on blocks, Forge's events first.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    public InteractionResult m_6261_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        // A cancelled event always gives PASS here; Forge returns the event's cancellation result.
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand)))
            return InteractionResult.PASS;
        InteractionResultHolder<ItemStack> result = stack.m_41682_(level, player, hand);
        if (result.m_19095_() != stack)
            player.m_21008_(hand, result.m_19095_());
        return result.m_19089_();
    }

    public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, hit.m_82425_(), hit)))
            return InteractionResult.PASS;
        // Only the block is used; Minecraft tries the held item when the block passes.
        return level.m_8055_(hit.m_82425_()).m_60664_(level, player, hand, hit);
    }

    public void m_214168_(BlockPos pos, ServerboundPlayerActionPacket.Action action, Direction face, int maxBuildHeight, int sequence) {
        // Mines nothing.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, pos, face, action));
    }
}

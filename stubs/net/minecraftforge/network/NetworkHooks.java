// Stand-in for Forge's NetworkHooks: opens a menu on the server and its screen on the one client; no spawn packets.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int containerCounter;

    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        // Always gives null in this stub, while Forge builds a real entity spawn packet.
        return null;
    }

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.m_9236_().m_5776_())
            return;
        if (player.f_36096_ != null)
            player.m_6915_();
        int id = containerCounter = containerCounter % 100 + 1;
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(extraData);
        AbstractContainerMenu menu = containerSupplier.m_7208_(id, player.m_150109_(), player);
        if (menu == null)
            return;
        player.f_36096_ = menu;
        // Forge sends an open-screen packet to the client; here the screen opens directly at a
        // fixed 427 by 240 size.
        Screen screen = MenuScreens.create(menu.m_6772_(), id, player.m_150109_(), containerSupplier.m_5446_(), extraData);
        Minecraft mc = Minecraft.m_91087_();
        if (screen != null && mc != null) {
            screen.m_6575_(mc, 427, 240);
            mc.f_91080_ = screen;
        }
    }
}

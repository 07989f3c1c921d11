// Stand-in for Forge's SimpleChannel: keeps each message's codec and handler; sendToServer runs it for the one player.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        messages.put(messageType, new Message<>(index, encoder, decoder, messageConsumer));
    }

    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        Message<M> m = (Message<M>) messages.get(message.getClass());
        if (m == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on channel " + name);
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        m.encoder.accept(message, buffer);
        // Forge sends the encoded bytes over the network; here the message is decoded and handled
        // at once, with the local client player as sender.
        NetworkEvent.Context context = new NetworkEvent.Context(Minecraft.m_91087_().f_91074_);
        m.handler.accept(m.decoder.apply(buffer), () -> context);
    }
}

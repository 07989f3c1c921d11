// Stand-in for Minecraft's GameRules: the boolean rules the mod reads.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final Key<BooleanValue> f_46135_ = new Key<>("doMobLoot");
    private final Map<Key<?>, BooleanValue> rules = new HashMap<>();

    public BooleanValue m_46170_(Key<BooleanValue> key) {
        return rules.computeIfAbsent(key, k -> new BooleanValue());
    }

    public boolean m_46207_(Key<BooleanValue> key) {
        return m_46170_(key).m_46223_();
    }

    public static final class Key<T> {
        private final String id;

        public Key(String id) {
            this.id = id;
        }
    }

    public static class BooleanValue {
        private boolean value = true;

        public boolean m_46223_() {
            return value;
        }

        /**
         * The server is ignored; Minecraft's setter also runs the rule's change callback with it.
         */
        public void m_46246_(boolean value, MinecraftServer server) {
            this.value = value;
        }
    }
}

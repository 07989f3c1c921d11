// Stand-in for Minecraft's ServerLevel: the integrated server's level; ticks entities when asked.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    @Override
    public ServerLevel m_6018_() {
        return this;
    }

    public void m_8615_(long time) {
        dayTime = time;
    }

    public Iterable<Entity> m_8583_() {
        return List.copyOf(entities);
    }

    /**
     * Ticks no passengers, unlike Minecraft.
     */
    public void m_8647_(Entity entity) {
        entity.f_19797_++;
        entity.m_8119_();
    }

    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Sends nothing; Minecraft returns how many players it sent to, not count.
        return count;
    }
}

// Stand-in for Minecraft's Level: block states by position, entities, difficulty, time of day, game rules.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements LevelAccessor {
    public final boolean f_46443_;
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final DamageSources damageSources = new DamageSources(registryAccess);
    private final DimensionType dimensionType = new DimensionType();
    private final GameRules gameRules = new GameRules();
    private Difficulty difficulty = Difficulty.NORMAL;
    protected long dayTime = 1000;

    protected Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    @Override
    public boolean m_5776_() {
        return f_46443_;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        // Always true, with no neighbour updates; Minecraft's setter gives false when the state is
        // unchanged.
        if (state.m_60734_() == Blocks.f_50016_)
            blocks.remove(pos);
        else
            blocks.put(pos, state);
        return true;
    }

    @Override
    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        // dropBlock is ignored, so nothing drops; Minecraft drops the block's loot when it is
        // true.
        BlockState state = m_8055_(pos);
        if (state.m_60734_() == Blocks.f_50016_)
            return false;
        m_46597_(pos, Blocks.f_50016_.m_49966_());
        return true;
    }

    @Override
    public boolean m_45527_(BlockPos pos) {
        // Any stored block in the column at or above pos, pos included, hides the sky; Minecraft
        // goes by sky light.
        for (BlockPos other : blocks.keySet())
            if (other.m_123341_() == pos.m_123341_() && other.m_123343_() == pos.m_123343_() && other.m_123342_() >= pos.m_123342_())
                return false;
        return true;
    }

    @Override
    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)))
            return false;
        entities.add(entity);
        // Players and other entities pair at once, at any distance; Minecraft pairs them only
        // within tracking range.
        for (Entity other : List.copyOf(entities)) {
            if (entity instanceof ServerPlayer player && other != entity)
                other.m_6457_(player);
            if (other instanceof ServerPlayer player && other != entity)
                entity.m_6457_(player);
        }
        return true;
    }

    /** Host: the entity leaves the level; players stop seeing it, and it stops seeing them. */
    public void removeEntity(Entity entity) {
        if (!entities.remove(entity))
            return;
        for (Entity other : List.copyOf(entities)) {
            if (other instanceof ServerPlayer player)
                entity.m_6452_(player);
            if (entity instanceof ServerPlayer player)
                other.m_6452_(player);
        }
    }

    @Override
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities)
            if (type.isInstance(entity) && entity.m_20191_().m_82381_(box))
                found.add(type.cast(entity));
        return found;
    }

    @Override
    @Nullable
    public Player m_45930_(Entity entity, double distance) {
        Player nearest = null;
        // Squaring makes a distance of -1 mean within 1 block, where Minecraft treats a negative
        // distance as unlimited; spectators count here too.
        for (Entity other : entities)
            if (other instanceof Player player && player.m_20280_(entity) < distance * distance && (nearest == null || player.m_20280_(entity) < nearest.m_20280_(entity)))
                nearest = player;
        return nearest;
    }

    @Override
    public DimensionType m_6042_() {
        return dimensionType;
    }

    @Override
    public Difficulty m_46791_() {
        return difficulty;
    }

    /** Host: the world's difficulty setting. */
    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public boolean m_46461_() {
        return dayTime % 24000L < 12542L;
    }

    public GameRules m_46469_() {
        return gameRules;
    }

    public RegistryAccess m_9598_() {
        return registryAccess;
    }

    public DamageSources m_269111_() {
        return damageSources;
    }

    @Nullable
    public MinecraftServer m_7654_() {
        return null;
    }

    public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        // Nothing is destroyed or damaged, unlike Minecraft.
        return new Explosion();
    }

    public void m_214171_(GameEvent event, Vec3 pos, GameEvent.Context context) {
    }

    public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) {
    }

    public void m_245803_(@Nullable Entity entity, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT
    }
}

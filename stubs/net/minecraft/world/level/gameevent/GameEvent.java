// Stand-in for Minecraft's GameEvent: vibrations the game sends (nothing listens in the stand-in).
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class GameEvent {
    public static final GameEvent f_157777_ = new GameEvent();
    public static final GameEvent f_223706_ = new GameEvent();
    public static final GameEvent f_223707_ = new GameEvent();

    public record Context(Entity f_223711_, BlockState f_223712_) {
        public static Context m_223719_(Entity entity, BlockState state) {
            return new Context(entity, state);
        }
    }
}

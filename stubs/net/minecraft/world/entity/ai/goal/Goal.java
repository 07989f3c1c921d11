// Stand-in for Minecraft's Goal: a mob behaviour (kept, never run in the stand-in).
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
}

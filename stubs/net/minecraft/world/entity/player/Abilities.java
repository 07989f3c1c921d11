// Stand-in for Minecraft's Abilities: a player's flying and creative powers.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35935_;
    public boolean f_35936_;
    public boolean f_35937_;
}

// Stand-in for Minecraft's DifficultyInstance: the local difficulty handed to a spawning mob.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;

    /**
     * Only the base is kept; Minecraft also computes an effective difficulty.
     */
    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonPhaseFactor) {
        this.base = base;
    }
}

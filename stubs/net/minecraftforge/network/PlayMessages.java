// Stand-in for Forge's PlayMessages: the entity spawn packet type that client factories take.
package net.minecraftforge.network;

public class PlayMessages {
    /**
     * Carries no data, unlike Forge.
     */
    public static class SpawnEntity {}
}

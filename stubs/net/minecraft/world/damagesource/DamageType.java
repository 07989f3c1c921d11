// Stand-in for Minecraft's DamageType: the kind of a damage source (known by its key).
package net.minecraft.world.damagesource;

/**
 * Empty, unlike Minecraft's record with message id and exhaustion.
 */
public class DamageType {
}

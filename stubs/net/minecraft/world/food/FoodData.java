// Stand-in for Minecraft's FoodData: a player's food level, saturation and exhaustion.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    private float exhaustionLevel;

    public void m_38707_(int nutrition, float saturationModifier) {
        foodLevel = Math.min(nutrition + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + nutrition * saturationModifier * 2.0F, foodLevel);
    }

    public int m_38702_() {
        return foodLevel;
    }

    public void m_38705_(int food) {
        foodLevel = food;
    }

    public float m_38722_() {
        return saturationLevel;
    }

    public void m_38717_(float saturation) {
        saturationLevel = saturation;
    }

    public void m_38703_(float exhaustion) {
        exhaustionLevel = Math.min(exhaustionLevel + exhaustion, 40.0F);
    }

    public void m_150378_(float exhaustion) {
        exhaustionLevel = exhaustion;
    }
}

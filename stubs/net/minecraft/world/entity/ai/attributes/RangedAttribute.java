// Stand-in for Minecraft's RangedAttribute: an attribute kept between a minimum and a maximum (opened by accesstransformer.cfg).
package net.minecraft.world.entity.ai.attributes;

public class RangedAttribute extends Attribute {
    public double f_22307_;
    public double f_22308_;

    /**
     * There is no bounds check here, while Minecraft throws when the minimum is above the maximum.
     */
    public RangedAttribute(String descriptionId, double defaultValue, double min, double max) {
        super(descriptionId, defaultValue);
        this.f_22307_ = min;
        this.f_22308_ = max;
    }

    @Override
    public double m_6740_(double value) {
        return Double.isNaN(value) ? f_22307_ : Math.max(f_22307_, Math.min(f_22308_, value));
    }
}

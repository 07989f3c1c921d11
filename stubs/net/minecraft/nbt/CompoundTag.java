// Stand-in for Minecraft's CompoundTag: named values of an entity's or stack's data.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    private Number number(String key) {
        return values.get(key) instanceof Number n ? n : 0;
    }

    public void m_128344_(String key, byte value) {
        values.put(key, value);
    }

    public void m_128376_(String key, short value) {
        values.put(key, value);
    }

    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    public void m_128350_(String key, float value) {
        values.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public byte m_128445_(String key) {
        return number(key).byteValue();
    }

    public short m_128448_(String key) {
        return number(key).shortValue();
    }

    public long m_128454_(String key) {
        return number(key).longValue();
    }

    public float m_128457_(String key) {
        return number(key).floatValue();
    }

    public boolean m_128471_(String key) {
        return m_128445_(key) != 0;
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public void m_128473_(String key) {
        values.remove(key);
    }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag t && t.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}

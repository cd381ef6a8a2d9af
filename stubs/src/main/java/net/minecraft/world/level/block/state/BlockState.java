// Stand-in for Minecraft's BlockState: a block and its property values, each unset one at its default.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.Block;

public record BlockState(Block block, Map<Property<?>, Object> values) {
    public <T> T m_61143_(Property<T> property) {
        return (T) values.getOrDefault(property, property.defaultValue());
    }

    public <T> BlockState m_61124_(Property<T> property, T value) {
        Map<Property<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public boolean m_60713_(Block block) {
        return this.block == block;
    }

    public record Property<T>(String name, T defaultValue) {}
}

// Stand-in for Minecraft's BlockPos: a block's coordinates.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public BlockPos m_5484_(Direction direction, int steps) {
        return new BlockPos(x + direction.x * steps, y + direction.y * steps, z + direction.z * steps);
    }

    public BlockPos m_121945_(Direction direction) {
        return m_5484_(direction, 1);
    }
}

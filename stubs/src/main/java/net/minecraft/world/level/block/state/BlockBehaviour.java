// Stand-in for Minecraft's BlockBehaviour, the base of blocks.
package net.minecraft.world.level.block.state;

public class BlockBehaviour {
    public BlockBehaviour(Properties properties) {}

    public static class Properties {}
}

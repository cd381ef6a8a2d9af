// Stand-in for Minecraft's tripwire hook; MixinMain gives calculateState its body.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class TripWireHookBlock extends Block {
    public static final BlockState.Property<Direction> f_57667_ = new BlockState.Property<>("facing", Direction.NORTH);
    public static final BlockState.Property<Boolean> f_57668_ = new BlockState.Property<>("powered", false);
    public static final BlockState.Property<Boolean> f_57669_ = new BlockState.Property<>("attached", false);

    public TripWireHookBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Empty here, so without the mixin the call changes nothing, unlike Minecraft's method, which
     * sets hook and wire states.
     */
    public void calculateState(Level level, BlockPos pos, BlockState hookState, boolean attachedBlockRemoved, boolean notifyNeighbours, int searchDistance, BlockState wireState) {}

    private void m_222602_(Level level, BlockPos pos, boolean attached, boolean powered, boolean wasAttached, boolean wasPowered) {}

    private void m_57693_(Level level, BlockPos pos, Direction direction) {}
}

// Stand-in for Minecraft's Level: block states in a map; the rest does nothing.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public class Level {
    public final RandomSource f_46441_ = new RandomSource();
    private final Map<BlockPos, BlockState> states = new HashMap<>();

    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /**
     * Stores the state whatever the flags and always returns true, unlike Minecraft, where flag 3
     * also updates neighbours and clients.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        states.put(pos, state);
        return true;
    }

    public void m_186460_(BlockPos pos, Block block, int delay) {}

    public void m_5594_(Player player, BlockPos pos, SoundEvents sound, SoundSource source, float volume, float pitch) {}

    public void m_142346_(Entity entity, GameEvent event, BlockPos pos) {}

    public void m_46672_(BlockPos pos, Block block) {}
}

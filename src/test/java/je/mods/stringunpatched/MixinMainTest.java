/*
 * Boots the mixin, places f_50267_ at x=1 to 3 and a west-facing hook at x=4, runs calculateState
 * for an east-facing hook at x=0, then expects f_57669_ true at all five positions.
 */
package je.mods.stringunpatched;

import static org.junit.Assert.assertTrue;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraftforge.fml.ModLoader;
import org.junit.Test;

public class MixinMainTest {
    @Test
    public void hookUpdateAttachesBothHooksAndTheString() throws Exception {
        // Must run before any Minecraft class is touched, since the agent's transformer only
        // rewrites classes loaded after it is installed.
        ModLoader.load(ExampleMod.class, "stringunpatched.mixins.json");
        Level level = new Level();
        var hook = Blocks.f_50266_.m_49966_();
        for (int x = 1; x < 5; x++) {
            level.m_7731_(new BlockPos(x, 0, 0), x < 4 ? Blocks.f_50267_.m_49966_() : hook.m_61124_(TripWireHookBlock.f_57667_, Direction.WEST), 3);
        }
        ((TripWireHookBlock) Blocks.f_50266_).calculateState(level, new BlockPos(0, 0, 0), hook.m_61124_(TripWireHookBlock.f_57667_, Direction.EAST), false, true, -1, null);
        for (int x = 0; x < 5; x++) {
            assertTrue(level.m_8055_(new BlockPos(x, 0, 0)).m_61143_(TripWireHookBlock.f_57669_));
        }
    }
}

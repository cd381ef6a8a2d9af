// Stand-in for Minecraft's tripwire (string) block: the properties MixinMain reads.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState.Property;

public class TripWireBlock {
    public static final Property<Boolean> f_57590_ = new Property<>("powered", false);
    public static final Property<Boolean> f_57592_ = new Property<>("disarmed", false);
}

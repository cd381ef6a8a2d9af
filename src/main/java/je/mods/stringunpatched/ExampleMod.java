/*
 * Declares the Forge mod class with its id kept as a constant.
 */
package je.mods.stringunpatched;

import net.minecraftforge.fml.common.Mod;

@Mod("stringunpatched")
public final class ExampleMod {
    public static final String MOD_ID = "stringunpatched";
}

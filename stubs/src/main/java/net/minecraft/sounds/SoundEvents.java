// Stand-in for Minecraft's SoundEvents: the tripwire sounds.
package net.minecraft.sounds;

public enum SoundEvents { f_12522_, f_12523_, f_12524_, f_12525_ }

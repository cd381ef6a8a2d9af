// Stand-in for Minecraft's GameEvent: the tripwire's game events.
package net.minecraft.world.level.gameevent;

public enum GameEvent { f_157791_, f_157795_, f_223702_, f_223703_ }

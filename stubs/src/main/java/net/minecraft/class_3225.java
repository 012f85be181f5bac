// Stand-in for the game's ServerPlayerInteractionManager: one player's block breaking.
package net.minecraft;

public class class_3225 {
	protected class_3218 field_14007;
	protected class_3222 field_14008;

	public class_3225(class_3218 world, class_3222 player) {
		field_14007 = world;
		field_14008 = player;
	}
	public boolean method_14266(class_2338 pos) { return field_14007.method_30093(pos, true, field_14008, 512); }
}

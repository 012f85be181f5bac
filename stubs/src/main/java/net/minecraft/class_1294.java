// Stand-in for the game's StatusEffects: the ones the mod names.
package net.minecraft;

public enum class_1294 {
	field_5919, field_5911, field_5920, field_38092
}

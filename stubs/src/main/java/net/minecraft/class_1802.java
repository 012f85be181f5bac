// Stand-in for the game's Items: the ones the mod names.
package net.minecraft;

public enum class_1802 implements class_1792 {
	field_8635, field_8511, field_8689, field_8786, field_8831, field_8110, field_8711, field_8323, field_8401, field_8600, field_8324
}

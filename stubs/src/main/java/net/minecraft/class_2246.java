// Stand-in for the game's Blocks: the ones the mod names.
package net.minecraft;

public enum class_2246 implements class_2248 {
	field_10164, field_10092, field_10375, field_27879, field_9987, field_10535
}

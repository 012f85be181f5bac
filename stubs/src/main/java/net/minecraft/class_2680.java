// Stand-in for the game's BlockState: method_26204() is its block.
package net.minecraft;

public record class_2680(class_2248 method_26204) {}

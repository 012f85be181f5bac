// Stand-in for the game's SilverfishEntity.
package net.minecraft;

public class class_1614 extends class_1297 {
}

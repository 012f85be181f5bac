// Stand-in for the game client; its run returns at once.
package net.minecraft;

public class class_310 {
	public void method_1514() {}
}

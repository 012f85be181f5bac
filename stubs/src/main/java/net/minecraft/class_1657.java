// Stand-in for the game's PlayerEntity: keeps its name, messages and status effects.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1297 {
	private final class_2561 name;
	public final List<class_2561> messages = new ArrayList<>();
	public final List<class_1293> effects = new ArrayList<>();

	public class_1657(String name) { this.name = class_2561.method_43470(name); }
	public class_2561 method_5477() { return name; }
	public void method_43496(class_2561 message) { messages.add(message); }
	public void method_6092(class_1293 effect) { effects.add(effect); }
}

// Example host, not part of the mod: plays the game's part, with the loader stand-in as its agent.
package example;

import java.util.Map;
import java.util.TreeMap;
import net.minecraft.*;
import virtuoel.pehkui.api.ScaleTypes;

/**
 * Lays a 16 by 16 stone floor, breaks eight blocks as the player, sets off a blast of power 12 at
 * (8, 0, 8), then prints what results.
 */
public class Main {
	public static void main(String[] args) {
		new class_310().method_1514();
		class_3218 world = new class_3218();
		class_3222 player = new class_3222("Steve");
		class_2680 stone = new class_2248() {
			public String toString() { return "stone"; }
		}.method_9564();
		for (int x = 0; x < 16; x++) {
			for (int z = 0; z < 16; z++) {
				world.method_8501(new class_2338(x, 0, z), stone);
			}
		}
		for (int x = 0; x < 8; x++) {
			new class_3225(world, player).method_14266(new class_2338(x, 0, 0));
		}
		world.method_8437(null, 8, 0, 8, 12.0f, class_1937.class_7867.field_40889);

		Map<Object, Integer> blocks = new TreeMap<>(), entities = new TreeMap<>();
		world.blocks.values().forEach(state -> blocks.merge(state.method_26204().toString(), 1, Integer::sum));
		world.entities.forEach(entity -> entities.merge(entity.getClass().getSimpleName(), 1, Integer::sum));
		System.out.println("Blocks: " + blocks + "\nEntities: " + entities + "\nEffects: " + player.effects);
		System.out.println("Velocity: " + player.velocityY + " up (changed: " + player.field_6037 + ")");
		System.out.println("Scale target: " + ScaleTypes.BASE.getScaleData(player).getTargetScale());
		player.messages.forEach(message -> System.out.println("Message: " + message.getString()));
	}
}

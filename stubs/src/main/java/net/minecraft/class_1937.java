// Stand-in for the game's World: keeps its blocks and entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
	public enum class_7867 { field_40889 }

	public final boolean field_9236;
	public final Map<class_2338, class_2680> blocks = new HashMap<>();
	public final List<class_1297> entities = new ArrayList<>();

	public class_1937(boolean client) { field_9236 = client; }
	public boolean method_8608() { return field_9236; }
	public class_2680 method_8320(class_2338 pos) { return blocks.get(pos); }
	public void method_8501(class_2338 pos, class_2680 state) { blocks.put(pos, state); }
	public void method_8649(class_1297 entity) { entities.add(entity); }
	public boolean method_30093(class_2338 pos, boolean drop, class_1297 breaker, int maxUpdateDepth) { return blocks.remove(pos) != null; }

	/** Breaks, with no breaker, each block still standing whose centre lies within power of (x, y, z). */
	public void method_8437(class_1297 source, double x, double y, double z, float power, class_7867 type) {
		for (class_2338 pos : new ArrayList<>(blocks.keySet())) {
			double dx = pos.method_10263() + 0.5 - x, dy = pos.method_10264() + 0.5 - y, dz = pos.method_10260() + 0.5 - z;
			if (dx * dx + dy * dy + dz * dz <= power * power) {
				method_30093(pos, true, null, 512);
			}
		}
	}
}

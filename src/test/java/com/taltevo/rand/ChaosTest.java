package com.taltevo.rand;

import static org.junit.jupiter.api.Assertions.*;

import com.taltevo.rand.events.ChaosBlockBreakEventHandler;
import java.lang.reflect.Field;
import java.util.Random;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class ChaosTest {
	static final class_2338 POS = new class_2338(0, 64, 0), ABOVE = POS.method_10086(6);
	static final class_2680 ANVIL = class_2246.field_10535.method_9564();
	static Random random;
	static long seed;

	/** Seeds the handler's Random so that it draws check for the no-effect chance, then roll. */
	static void seed(int check, int roll) throws ReflectiveOperationException {
		Field field = ChaosBlockBreakEventHandler.class.getDeclaredField("RANDOM");
		field.setAccessible(true);
		random = (Random) field.get(null);
		for (seed = 0; ; seed++) {
			Random r = new Random(seed);
			if (r.nextInt(100) == check && r.nextInt(180) == roll) {
				random.setSeed(seed);
				return;
			}
		}
	}

	@Test
	void clientRunCarriesTheClientMixin() {
		new class_310().method_1514();
		assertEquals(2, class_310.class.getDeclaredMethods().length); // its own and the mixin's
	}

	@Test
	void playerBreakRollsThroughInteractionManager() throws Exception {
		class_3222 player = new class_3222("Alex");
		seed(20, 114); // debuffs
		new class_3225(new class_3218(), player).method_14266(POS);
		assertEquals(4, player.effects.size());
	}

	@Test
	void environmentBreakRollsOnlyWithoutPlayerOnServer() throws Exception {
		class_3218 world = new class_3218();
		class_1937 client = new class_1937(true);
		seed(90, 129); // anvil over the block
		world.method_30093(POS, true, new class_3222("Alex"), 512);
		client.method_30093(POS, true, null, 512);
		assertTrue(world.blocks.isEmpty() && client.blocks.isEmpty());
		world.method_30093(POS, true, null, 512);
		assertEquals(ANVIL, world.method_8320(ABOVE));
	}
}

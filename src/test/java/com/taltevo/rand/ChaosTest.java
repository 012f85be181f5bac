/*
 * Tests the chaos roll that block breaks start, by fixing the draws of the handler's static
 * Random. seed sets that Random so its next nextInt(100) and nextInt(180) give the wanted check
 * and roll, and roll then runs the handler on a fresh server world with a block east of POS. The
 * tests use the top value of each roll range and values one below the check thresholds. They also
 * break blocks through the interaction manager and through the world to show which breaks start a
 * roll.
 */
package com.taltevo.rand;

import static org.junit.jupiter.api.Assertions.*;

import com.taltevo.rand.events.ChaosBlockBreakEventHandler;
import java.lang.reflect.Field;
import java.util.Random;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import virtuoel.pehkui.api.ScaleTypes;

class ChaosTest {
	static final class_2338 POS = new class_2338(0, 64, 0), ABOVE = POS.method_10086(6);
	static final class_2680 ANVIL = class_2246.field_10535.method_9564(), LAVA = class_2246.field_10164.method_9564();
	/**
	 * Hold the handler's own Random and the seed last found, so a test can replay the handler's
	 * draws on a fresh Random.
	 */
	static Random random;
	static long seed;

	/** Seeds the handler's Random so that it draws check for the no-effect chance, then roll. */
	static void seed(int check, int roll) throws ReflectiveOperationException {
		Field field = ChaosBlockBreakEventHandler.class.getDeclaredField("RANDOM");
		field.setAccessible(true);
		random = (Random) field.get(null);
		// Tries seeds from zero with no upper bound; setSeed then makes the handler's next two
		// draws equal check and roll, provided it draws nextInt(100) and then nextInt(180).
		for (seed = 0; ; seed++) {
			Random r = new Random(seed);
			if (r.nextInt(100) == check && r.nextInt(180) == roll) {
				random.setSeed(seed);
				return;
			}
		}
	}

	/** A world with a block east of POS, after a break at POS with the given draws. */
	static class_3218 roll(int check, int roll, class_3222 player) throws ReflectiveOperationException {
		class_3218 world = new class_3218();
		// POS stays empty so that a trap block placed there can be seen; the anvil east of it is
		// the block the explosion event should break.
		world.method_8501(POS.method_10078(), ANVIL);
		seed(check, roll);
		ChaosBlockBreakEventHandler.triggerChaos(world, POS, player);
		return world;
	}

	@Test
	void clientRunCarriesTheClientMixin() {
		// Passes only if the agent mixed client code into class_310, which declares one method
		// itself.
		new class_310().method_1514();
		assertEquals(2, class_310.class.getDeclaredMethods().length); // its own and the mixin's
	}

	@Test
	void playerBreakRollsThroughInteractionManager() throws Exception {
		class_3222 player = new class_3222("Alex");
		class_3218 world = new class_3218();
		seed(20, 114); // debuffs, but the break is refused: nothing stands there
		new class_3225(world, player).method_14266(POS);
		assertTrue(player.effects.isEmpty());
		world.method_8501(POS, ANVIL);
		seed(20, 79); // a trap block, which must stay where the block was
		new class_3225(world, player).method_14266(POS);
		assertNotNull(world.method_8320(POS));
	}

	@Test
	void environmentBreakRollsOnlyWithoutPlayerOnServer() throws Exception {
		class_3218 world = new class_3218();
		class_1937 client = new class_1937(true);
		seed(90, 79); // a trap block where the block was
		world.method_8501(POS, ANVIL);
		client.method_8501(POS, ANVIL);
		// Neither of these breaks draws, so the seeded check and roll are still next for the
		// playerless server break below.
		world.method_30093(POS, true, new class_3222("Alex"), 512);
		client.method_30093(POS, true, null, 512);
		assertTrue(world.blocks.isEmpty() && client.blocks.isEmpty());
		world.method_8501(POS, ANVIL);
		world.method_30093(POS, true, null, 512);
		assertNotNull(world.method_8320(POS));
	}

	@Test
	void eachRangeTopGivesItsEvent() throws Exception {
		class_3222 player = new class_3222("Alex");
		assertNull(roll(20, 19, player).method_8320(POS.method_10078()));
		// The block the explosion broke started no roll: only check, roll and power were drawn.
		Random expected = new Random(seed);
		expected.nextInt(100);
		expected.nextInt(180);
		expected.nextFloat();
		assertEquals(expected.nextInt(), random.nextInt());

		int count = ((class_1542) roll(20, 44, player).entities.get(0)).stack.count();
		assertTrue(count >= 1 && count <= 32);
		roll(20, 59, player);
		float scale = ScaleTypes.BASE.getScaleData(player).getTargetScale();
		assertTrue(scale == 0.05f || scale == 8.0f);
		assertNotNull(roll(20, 79, player).method_8320(POS));
		roll(20, 94, player);
		// velocityY is added to rather than set, so an exact 5.0 also shows that nothing launched
		// this player earlier.
		assertTrue(player.field_6037 && player.velocityY == 5.0);
		roll(20, 114, player);
		assertEquals(4, player.effects.size());
		assertEquals(ANVIL, roll(20, 129, player).method_8320(player.method_24515().method_10086(6)));
		class_3218 world = roll(20, 144, player);
		assertEquals(5, world.entities.stream().filter(e -> e instanceof class_1614 && e.x == 0.5 && e.y == 64).count());
		assertEquals(6, roll(20, 164, player).blocks.values().stream().filter(LAVA::equals).count());
		assertTrue(roll(20, 179, player).entities.get(0) instanceof class_1538);
		// Messages pile up over every roll on this player in this test, not just the last one.
		assertEquals(2, player.messages.size());
	}

	@Test
	void withoutPlayerSizeChangeAndLaunchFallThrough() throws Exception {
		assertNotNull(roll(90, 59, null).method_8320(POS));
		assertEquals(ANVIL, roll(90, 94, null).method_8320(ABOVE));
	}

	@Test
	void nothingHappensUnder20WithPlayerAndUnder90Without() throws Exception {
		class_3222 player = new class_3222("Alex");
		roll(19, 114, player);
		assertTrue(player.effects.isEmpty());
		assertNull(roll(89, 129, null).method_8320(ABOVE));
	}
}

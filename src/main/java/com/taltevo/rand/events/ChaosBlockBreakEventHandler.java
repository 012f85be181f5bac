/*
 * Picks and carries out a random effect when one of the mixins reports a broken block.
 * triggerChaos first turns away re-entrant calls and calls where method_8608 is true. It then
 * rolls whether anything happens at all, and only after that calls executeRandomEvent, which uses
 * a second roll to choose one of ten effects. Both rolls and every choice inside an effect draw
 * from one static Random, and the static isProcessing flag is the only state kept between calls.
 */
package com.taltevo.rand.events;

import com.taltevo.rand.Randomness;

import java.util.Random;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1614;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;

import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleTypes;

public class ChaosBlockBreakEventHandler {
    /**
     * Created without a seed, so rolls differ from run to run.
     */
    private static final Random RANDOM = new Random();
    /**
     * True only while executeRandomEvent runs; being static, one flag covers every level and
     * caller.
     */
    private static boolean isProcessing = false;

    public static void triggerChaos(class_1937 level, class_2338 pos, class_1657 player) {
        // This guard comes before any logging or rolling. A block broken by an effect itself, such
        // as by its explosion, is reported back here while the flag is set, and it returns at once
        // without drawing a random number.
        if (isProcessing || level.method_8608()) return;

        String breakerType = (player != null) ? "Player (" + player.method_5477().getString() + ")" : "Environment/TNT";
        Randomness.LOGGER.info("[Chaos] Block broken at {} by {}", pos.method_23854(), breakerType);

        // Percent chance that nothing happens. With a player, check values 0–19 stop here (20%);
        // without one, 0–89 do (90%), so only 10 in 100 environmental breaks reach an effect.
        int nothingChance = (player != null) ? 20 : 90;

        int check = RANDOM.nextInt(100);
        if (check < nothingChance) {
            Randomness.LOGGER.info("[Chaos] Rolled {}/100. Nothing happens (Chance: {}%).", check, nothingChance);
            return;
        }

        // The finally clears the flag even if an effect throws, so a single failure cannot block
        // every later break.
        try {
            isProcessing = true;
            executeRandomEvent(level, pos, player);
        } finally {
            isProcessing = false;
        }
    }

    private static void executeRandomEvent(class_1937 level, class_2338 pos, class_1657 player) {

        // Values 0–179 fall into bands set by the upper bounds below, of widths 20, 25, 15, 20,
        // 15, 20, 15, 15, 20 and 15. A player-only band with a null player falls through to the
        // next band that matches. With no player, roll 50 becomes a block replacement (all of
        // 45–79 do), and roll 100 becomes an anvil drop (all of 80–129 do).
        int roll = RANDOM.nextInt(180);
        Randomness.LOGGER.info("[Chaos] SUCCESS! Rolled event index: {}", roll);

        if (roll < 20) { // EXPLOSION 20
            // Power lies in [2, 12); for example, a nextFloat of 0.5 gives 2 + 5 = 7.
            float power = 2.0f + (RANDOM.nextFloat() * 10.0f);
            Randomness.LOGGER.info("[Chaos] Event: Explosion (Power: {})", power);
            level.method_8437(null, pos.method_10263(), pos.method_10264(), pos.method_10260(), power, class_1937.class_7867.field_40889);

        } else if (roll < 45) {  // Item Drop
            class_1792[] trash = {class_1802.field_8635, class_1802.field_8511, class_1802.field_8689, class_1802.field_8786,
                    class_1802.field_8831, class_1802.field_8110, class_1802.field_8711, class_1802.field_8323,
                    class_1802.field_8401, class_1802.field_8600, class_1802.field_8324};

            // Each of the 11 items is equally likely, and the stack size runs from 1 to 32.
            class_1792 item = trash[RANDOM.nextInt(trash.length)];
            int amount = RANDOM.nextInt(32) + 1;

            Randomness.LOGGER.info("[Chaos] Event: Item Drop ({} x{})", item.toString(), amount);

            class_1799 stack = new class_1799(item, amount);
            // The 0.5 offsets place the drop at the centre of the broken block.
            class_1542 drop = new class_1542(level, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack);
            level.method_8649(drop);

        } else if (roll < 60 && player != null) {  // PEHKUI
            // A coin flip between the two extremes, with no scale in between, set as the target of
            // Pehkui's base scale type.
            float scale = (RANDOM.nextBoolean()) ? 0.05f : 8.0f;
            Randomness.LOGGER.info("[Chaos] Event: Pehkui Scale change to {}", scale);

            ScaleData data = ScaleTypes.BASE.getScaleData(player);
            data.setTargetScale(scale);

            player.method_43496(class_2561.method_43470("§cYour physical form destabilizes..."));

        } else if (roll < 80) {  // NASTY BLOCKS 20
            class_2680[] traps = {
                    class_2246.field_10164.method_9564(),
                    class_2246.field_10092.method_9564(),
                    class_2246.field_10375.method_9564(),
                    class_2246.field_27879.method_9564(),
                    class_2246.field_9987.method_9564()
            };

            // Each of the five states is equally likely. It is written into the broken block's own
            // position, so the space just cleared is filled again.
            class_2680 selectedTrap = traps[RANDOM.nextInt(traps.length)];
            Randomness.LOGGER.info("[Chaos] Event: Block Replacement ({})", selectedTrap.method_26204().toString());
            level.method_8501(pos, selectedTrap);

        } else if (roll < 95 && player != null) { // THE YEET 15
            Randomness.LOGGER.info("[Chaos] Event: The Yeet");
            player.method_45319(new class_243(0.0, 5.0, 0.0));
            player.field_6037 = true;
            player.method_43496(class_2561.method_43470("§4Goodbye."));

        } else if (roll < 115 && player != null) { // DEBUFFS 20
            Randomness.LOGGER.info("[Chaos] Event: Negative Status Effects");
            player.method_6092(new class_1293(class_1294.field_5919, 400, 0));
            player.method_6092(new class_1293(class_1294.field_5911, 600, 2));
            player.method_6092(new class_1293(class_1294.field_5920, 100, 1));
            player.method_6092(new class_1293(class_1294.field_38092, 400, 0));

        } else if (roll < 130) {  // ANVIL DROP 15
            // Without a player, the anvil goes above the broken block instead of above the player,
            // offset by 6 through method_10086.
            class_2338 targetPos = (player != null) ? player.method_24515() : pos;
            Randomness.LOGGER.info("[Chaos] Event: Anvil Drop at {}", targetPos.method_23854());
            level.method_8501(targetPos.method_10086(6), class_2246.field_10535.method_9564());

        } else if (roll < 145) {  // SILVERFISH 15
            Randomness.LOGGER.info("[Chaos] Event: Silverfish Spawn");
            // Five tries; a try where method_5883 returns null spawns nothing, so fewer than five
            // may appear.
            for (int i = 0; i < 5; i++) {
                class_1614 silverfish = class_1299.field_6125.method_5883(level);
                if (silverfish != null) {
                    silverfish.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
                    level.method_8649(silverfish);
                }
            }

        } else if (roll < 165) {  // LAVA RING 20
            Randomness.LOGGER.info("[Chaos] Event: Lava Ring");
            // Six positions around pos: four single offsets and two built from two chained
            // offsets. Each is overwritten with field_10164, the same state as the first trap
            // entry.
            class_2338[] perimeter = {
                    pos.method_10095(), pos.method_10072(), pos.method_10078(), pos.method_10067(),
                    pos.method_10095().method_10078(), pos.method_10072().method_10067()
            };
            for (class_2338 p : perimeter) {
                level.method_8501(p, class_2246.field_10164.method_9564());
            }

        } else {  // LIGHTNING 15
            Randomness.LOGGER.info("[Chaos] Event: Lightning Strike");
            // When method_5883 returns null, no strike happens and nothing else is tried.
            class_1538 bolt = class_1299.field_6112.method_5883(level);
            if (bolt != null) {
                bolt.method_24203(pos.method_10263(), pos.method_10264(), pos.method_10260());
                level.method_8649(bolt);
            }
        }
    }

    /**
     * Only logs. No listener is attached here, because the mixins call triggerChaos directly;
     * Randomness.onInitialize calls this once at start-up.
     */
    public static void register() {
        Randomness.LOGGER.info("[Chaos] Event handler registered via main class.");
    }
}

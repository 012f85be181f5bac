/*
 * Hooks the return of class_1937.method_30093 and passes successful breaks to
 * ChaosBlockBreakEventHandler.triggerChaos with no player. Those breaks therefore use the 90%
 * nothing chance and skip the player-only effects. Breaks whose breaker is a class_1657 are left
 * out, as are calls where field_9236 is set.
 */
package com.taltevo.rand.mixin;

import com.taltevo.rand.events.ChaosBlockBreakEventHandler;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Catches breaks made through the level's destroy method, such as those from explosions, once
 * they succeed.
 */
@Mixin(class_1937.class)
abstract class EnvironmentalBreakMixin {

    @Inject(method = "method_30093", at = @At("RETURN"))
    private void randomness$onEnvironmentalDestroy(class_2338 pos, boolean dropBlock, @Nullable class_1297 breaker, int maxUpdateDepth, CallbackInfoReturnable<Boolean> cir) {
        // Casting through Object lets the mixin treat itself as the target class it is merged
        // into.
        class_1937 level = (class_1937)(Object)this;

        if (!level.field_9236 && !(breaker instanceof class_1657) && cir.getReturnValueZ()) {
            ChaosBlockBreakEventHandler.triggerChaos(level, pos, null);
        }
    }
}

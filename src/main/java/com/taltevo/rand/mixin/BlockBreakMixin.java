package com.taltevo.rand.mixin;

import com.taltevo.rand.events.ChaosBlockBreakEventHandler;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Runs the roll when the target method returns, after a break that succeeded.
 */
@Mixin(class_3225.class)
public abstract class BlockBreakMixin {

    @Shadow protected class_3218 field_14007;
    @Shadow protected class_3222 field_14008;

    @Inject(method = "method_14266", at = @At("RETURN"))
    private void randomness$onPlayerMining(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        // Skipped when field_14007.field_9236 is set or the break was refused; field_14008 is
        // passed as the breaking player.
        if (!field_14007.field_9236 && cir.getReturnValueZ()) {
            ChaosBlockBreakEventHandler.triggerChaos(field_14007, pos, field_14008);
        }
    }
}

/*
 * Replaces the tripwire hook's calculateState with its own body, injected at the method's start
 * and then cancelled so the original never runs. It scans up to 41 blocks out from the hook in its
 * facing direction, keeping string states in an array and deciding attached and powered from them.
 * It also notes the first hook met if that hook faces back. The shared result is then written to
 * this hook and to the far hook, with feedback from m_222602_ and neighbour calls through
 * m_57693_. Last, the stored string states are rewritten if attachment changed.
 */
package je.mods.stringunpatched.mixin;

import com.google.common.base.MoreObjects;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.TripWireBlock;
import net.minecraft.world.level.block.TripWireHookBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TripWireHookBlock.class)
public class MixinMain extends Block {

    public MixinMain(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    // Performs the whole hook state calculation itself and cancels the original.
    @Inject(method = "calculateState", at = @At("HEAD"), cancellable = true)
    private void StringUnpatched(Level pLevel, BlockPos pPos, BlockState pHookState, boolean pAttachedBlockRemoved, boolean pShouldNotifyNeighbours, int pSearchDistance, @Nullable BlockState pWireState, CallbackInfo ci) {
        Direction direction = pHookState.m_61143_(TripWireHookBlock.f_57667_);
        boolean wasAttached = pHookState.m_61143_(TripWireHookBlock.f_57669_);
        boolean wasPowered = pHookState.m_61143_(TripWireHookBlock.f_57668_);
        boolean attached = !pAttachedBlockRemoved;
        boolean powered = false;
        int farHookDistance = 0;
        // Index j holds the state seen j blocks out. Slot 0 and every slot past where the scan
        // stopped stay null.
        BlockState[] wireStates = new BlockState[42];

        // If no back-facing hook turns up within distances 1 to 41, farHookDistance stays 0 and
        // nothing beyond this hook is written.
        for(int j = 1; j < 42; ++j) {
            BlockPos blockpos = pPos.m_5484_(direction, j);
            BlockState blockstate = pLevel.m_8055_(blockpos);
            // The first hook ends the scan. farHookDistance takes its distance only if it faces back
            // towards this hook; otherwise farHookDistance stays 0.
            if (blockstate.m_60713_(Blocks.f_50266_)) {
                if (blockstate.m_61143_(TripWireHookBlock.f_57667_) == direction.m_122424_()) {
                    farHookDistance = j;
                }
                break;
            }

            // At pSearchDistance the caller's pWireState takes the place of the world state, or
            // the world state is kept when pWireState is null. Any other block but string
            // clears attached.
            if (!blockstate.m_60713_(Blocks.f_50267_) && j != pSearchDistance) {
                wireStates[j] = null;
                attached = false;
            } else {
                if (j == pSearchDistance) {
                    blockstate = MoreObjects.firstNonNull(pWireState, blockstate);
                }

                // armed is the negation of f_57592_. A string with that value true adds no power
                // and, at pSearchDistance, clears attached.
                boolean armed = !blockstate.m_61143_(TripWireBlock.f_57592_);
                boolean wirePowered = blockstate.m_61143_(TripWireBlock.f_57590_);
                // powered turns true if any scanned string is armed and powered.
                powered |= armed && wirePowered;
                wireStates[j] = blockstate;
                if (j == pSearchDistance) {
                    // Each time the scan reaches pSearchDistance it calls m_186460_ on this hook's
                    // position with this and 10, before attached is narrowed by that slot's armed
                    // value.
                    pLevel.m_186460_(pPos, this, 10);
                    attached &= armed;
                }
            }
        }

        // A far hook at distance 0 (none found) or 1 clears attached, and powered never outlasts it.
        attached &= farHookDistance > 1;
        powered &= attached;
        // Only f_57669_ and f_57668_ are set on the default state here. f_57667_ is set per hook
        // below, opposite for the far hook so that it keeps facing back.
        BlockState hookState = this.m_49966_().m_61124_(TripWireHookBlock.f_57669_, attached).m_61124_(TripWireHookBlock.f_57668_, powered);
        // The far hook is rewritten whenever one was found, even at distance 1. Example: hooks
        // side by side give farHookDistance 1, so attached is false, and the far hook is written
        // as detached too.
        if (farHookDistance > 0) {
            BlockPos farHookPos = pPos.m_5484_(direction, farHookDistance);
            Direction opposite = direction.m_122424_();
            pLevel.m_7731_(farHookPos, hookState.m_61124_(TripWireHookBlock.f_57667_, opposite), 3);
            this.m_57693_(pLevel, farHookPos, opposite);
            this.m_222602_(pLevel, farHookPos, attached, powered, wasAttached, wasPowered);
        }

        // Feedback for this hook plays even when pAttachedBlockRemoved is true, but its state is
        // written only when that flag is false.
        this.m_222602_(pLevel, pPos, attached, powered, wasAttached, wasPowered);
        if (!pAttachedBlockRemoved) {
            pLevel.m_7731_(pPos, hookState.m_61124_(TripWireHookBlock.f_57667_, direction), 3);
            if (pShouldNotifyNeighbours) {
                this.m_57693_(pLevel, pPos, direction);
            }
        }

        // The string is rewritten only when attachment changes. Null slots are skipped.
        // Example: hooks 5 apart rewrite k = 1 to 4.
        if (wasAttached != attached) {
            for(int k = 1; k < farHookDistance; ++k) {
                BlockPos wirePos = pPos.m_5484_(direction, k);
                BlockState wireState = wireStates[k];
                if (wireState != null) {
                    pLevel.m_7731_(wirePos, wireState.m_61124_(TripWireHookBlock.f_57669_, attached), 3);
                }
            }
        }

        // Without this cancel the original calculateState would run after this one.
        ci.cancel();
    }

    @Shadow
    private void m_222602_(Level pLevel, BlockPos pPos, boolean pAttached, boolean pPowered, boolean pWasAttached, boolean pWasPowered) {
        if (pPowered && !pWasPowered) {
            pLevel.m_5594_(null, pPos, SoundEvents.f_12524_, SoundSource.BLOCKS, 0.4F, 0.6F);
            pLevel.m_142346_(null, GameEvent.f_223702_, pPos);
        } else if (!pPowered && pWasPowered) {
            pLevel.m_5594_(null, pPos, SoundEvents.f_12523_, SoundSource.BLOCKS, 0.4F, 0.5F);
            pLevel.m_142346_(null, GameEvent.f_223703_, pPos);
        } else if (pAttached && !pWasAttached) {
            pLevel.m_5594_(null, pPos, SoundEvents.f_12522_, SoundSource.BLOCKS, 0.4F, 0.7F);
            pLevel.m_142346_(null, GameEvent.f_157791_, pPos);
        } else if (!pAttached && pWasAttached) {
            // With r from m_188501_, the pitch is 1.2 / (0.2r + 0.9). For example, r = 0.5 gives
            // 1.2.
            pLevel.m_5594_(null, pPos, SoundEvents.f_12525_, SoundSource.BLOCKS, 0.4F, 1.2F / (pLevel.f_46441_.m_188501_() * 0.2F + 0.9F));
            pLevel.m_142346_(null, GameEvent.f_157795_, pPos);
        }

    }

    @Shadow
    private void m_57693_(Level pLevel, BlockPos pPos, Direction pDirection) {
        pLevel.m_46672_(pPos, this);
        pLevel.m_46672_(pPos.m_121945_(pDirection.m_122424_()), this);
    }
}

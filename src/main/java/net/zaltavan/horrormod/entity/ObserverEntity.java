/*
 * Defines a humanoid that, on the server, checks every 20 ticks for the nearest player within 64
 * blocks and copies that player's name and gear once. Its only movement goal stalks the nearest
 * player: it follows from beyond 30 blocks, stands still between 8 and 30, and vanishes within 8.
 * While it stands still and can see the player, stareTimer grows, and once it passes 300 the
 * observer teleports in front of that player and vanishes. A projectile hit deals no damage and
 * instead starts a 30-tick countdown. During it the observer is invisible, gearless and
 * gravity-free, and then it hits the shooter with a loud sound and two effects and is removed. The
 * isJumpscaring flag stops the stalk goal, the copy check and any repeat projectile handling.
 */
package net.zaltavan.horrormod.entity;

import java.util.EnumSet;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

public class ObserverEntity extends Monster {

    private boolean hasCopied = false;
    private String copiedPlayerName = "Unknown";
    /**
     * Counts ticks in the middle band spent with line of sight; it is reset only when the player
     * is beyond 30 blocks and is not saved.
     */
    private int stareTimer = 0;

    /**
     * Set by the first projectile hit and never cleared, because the countdown always ends in
     * removal.
     */
    private boolean isJumpscaring = false;
    private int jumpscareTicks = 0;
    /**
     * The shooter; it stays null when the projectile has no player owner, and then the countdown
     * ends with removal alone.
     */
    private Player jumpscareTarget = null;

    public ObserverEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        // Negative cost keeps paths out of water, while the float goal below keeps it from sinking
        // if it ends up there.
        this.m_21441_(BlockPathTypes.WATER, -1.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.20D)
                .m_22268_(Attributes.f_22277_, 64.0D);
    }

    @Override
    protected void m_8099_() {
        // Floating takes precedence over stalking.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new CreepyStalkGoal(this));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Count down the jumpscare, then hit the shooter with sound and effects and disappear
        if (isJumpscaring) {
            jumpscareTicks--;
            // Example: a hit sets 30, so removal happens 30 ticks later, on the tick where the
            // count reaches 0.
            if (jumpscareTicks <= 0) {
                // If the shooter has died the sound and effects are skipped, but the mob is
                // removed in either case.
                if (jumpscareTarget != null && jumpscareTarget.m_6084_()) {
                    this.m_9236_().m_5594_(null, jumpscareTarget.m_20183_(),
                            SoundEvents.f_215769_,
                            SoundSource.HOSTILE, 3.0F, 1.0F);
                    // Both effects last 60 ticks at amplifier 1 and have no particles.
                    jumpscareTarget.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 60, 1, false, false));
                    jumpscareTarget.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 1, false, false));
                }
                this.m_146870_();
                return;
            }
        }

        // Once per second, copy the name and equipment of the nearest player
        if (!this.m_9236_().m_5776_() && this.f_19797_ % 20 == 0 && !isJumpscaring && !hasCopied) {
            Player nearestPlayer = this.m_9236_().m_45930_(this, 64);
            if (nearestPlayer != null) {
                this.copiedPlayerName = nearestPlayer.m_6302_();
                this.hasCopied = true;
                this.m_6593_(Component.m_237113_(copiedPlayerName));
                this.m_20340_(true);
                for (EquipmentSlot slot : EquipmentSlot.values()) {
                    // Copies, so the player's own stacks stay separate from the observer's.
                    this.m_8061_(slot, nearestPlayer.m_6844_(slot).m_41777_());
                    // A copy must not drop, or a kill would duplicate the gear.
                    this.m_21409_(slot, 0.0F);
                }
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // A projectile hit starts the jumpscare instead of dealing damage
        if (source.m_7640_() instanceof Projectile && !this.m_9236_().m_5776_() && !isJumpscaring) {
            this.isJumpscaring = true;
            this.jumpscareTicks = 30;

            // Invisible and without gravity, with the name hidden and every slot cleared, so
            // nothing of it shows during the countdown.
            this.m_6842_(true);
            this.m_20242_(true);

            this.m_20340_(false);

            this.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
            this.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
            this.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
            this.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
            this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
            this.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);

            // The projectile's owner becomes the target only when it is a player.
            if (source.m_7639_() instanceof Player player) {
                this.jumpscareTarget = player;
            }

            // Reports that no damage was taken for this hit.
            return false;
        }
        return super.m_6469_(source, amount);
    }

    /**
     * True plays the jumpscare sound, false a lower-pitched vanish sound; effects happen only on
     * the server, while removal happens on either side.
     */
    public void vanishWithEffects(boolean isJumpscare) {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123755_, this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(), 60, 0.5D, 1.0D, 0.5D, 0.05D);
            serverLevel.m_8767_(ParticleTypes.f_123765_, this.m_20185_(), this.m_20186_() + 0.8D, this.m_20189_(), 30, 0.3D, 0.4D, 0.3D, 0.02D);

            if (isJumpscare) {
                serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_11851_, SoundSource.HOSTILE, 1.0F, 1.0F);
            } else {
                serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_11924_, SoundSource.HOSTILE, 1.0F, 0.6F);
            }
        }
        this.m_146870_();
    }

    class CreepyStalkGoal extends Goal {
        private final ObserverEntity entity;
        private Player target;

        public CreepyStalkGoal(ObserverEntity entity) {
            this.entity = entity;
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            // Checks the flag before searching, so nothing stalks during a countdown.
            if (entity.isJumpscaring) return false;
            // Searches again on every start check, so the stalked player is always the current
            // nearest one and need not be the copied player.
            this.target = entity.m_9236_().m_45930_(entity, 64.0D);
            return this.target != null;
        }

        @Override
        public void m_8037_() {
            // Vanish when approached, stare from mid range, follow from far away
            if (this.target != null && !entity.isJumpscaring) {
                // Example: at 40 blocks it walks toward the player and clears the timer; at 20
                // with sight the timer climbs, and the jumpscare fires on the 301st counted tick;
                // at 8 or closer it vanishes.
                double distance = entity.m_20270_(this.target);
                entity.m_21563_().m_24960_(this.target, 30.0F, 30.0F);

                if (distance <= 8.0D) {
                    entity.vanishWithEffects(false);
                } else if (distance > 8.0D && distance <= 30.0D) {
                    entity.m_21573_().m_26573_();

                    if (entity.m_142582_(this.target)) {
                        // Loss of sight pauses the count without clearing it, so separate glances
                        // add up.
                        entity.stareTimer++;
                    }

                    // Because the goal keeps running while the player is in range, this can fire
                    // again on later ticks.
                    if (entity.stareTimer > 300) {
                        triggerJumpscare();
                    }

                } else if (distance > 30.0D) {
                    entity.m_21573_().m_5624_(this.target, 1.0D);
                    entity.stareTimer = 0;
                }
            }
        }

        // Teleports 8 blocks ahead of where the player is looking, then vanishes
        private void triggerJumpscare() {
            // Example: a player at x 100, z 50 looking level along +x gives look (1,0,0) and a
            // spot at x 108, z 50 at the player's Y; the look's Y is dropped, so a steep downward
            // look puts it closer than 8.
            Vec3 playerLook = this.target.m_20154_();
            double scareX = this.target.m_20185_() + (playerLook.f_82479_ * 8.0D);
            double scareZ = this.target.m_20189_() + (playerLook.f_82481_ * 8.0D);
            entity.m_6034_(scareX, this.target.m_20186_(), scareZ);
            // Vanishing right after the move makes the particles and sound appear at the new spot
            // in front of the player.
            entity.vanishWithEffects(true);
        }
    }
}

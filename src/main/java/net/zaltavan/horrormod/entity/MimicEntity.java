/*
 * Defines a hostile humanoid that, on the server, checks every 20 ticks for the nearest player
 * within 30 blocks and copies that player's name and gear once. Until a player damages it, it
 * slips away when it can see a player and otherwise holds a 16–24 block distance. The first
 * player-caused damage sets isProvoked, which shuts off both of those goals so the melee goal can
 * act on the target set by the retaliation goal. If a name was copied, that first hit also sends
 * one fake chat line in that name. Touching water removes it with particles and a sound, the flags
 * and name are saved in the entity tag, and a kill may drop the copied player's head.
 */
package net.zaltavan.horrormod.entity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

public class MimicEntity extends Monster {

    /**
     * Set after the one fake chat line, so later hits send nothing more.
     */
    private boolean hasScreamed = false;
    /**
     * Once true, the periodic copy check stops, so the mimic keeps the first player it copied
     * until resetSkin clears this.
     */
    private boolean hasCopied = false;
    /**
     * Set by any player-caused damage on the server and not cleared anywhere in this class; both
     * non-combat movement goals check it first and bail out.
     */
    private boolean isProvoked = false;
    /**
     * "Unknown" doubles as the marker for no copy: the chat line and the head drop both test
     * against it.
     */
    private String copiedPlayerName = "Unknown";

    public MimicEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        // A negative path cost keeps navigation from routing through water, which matters because
        // touching water removes the mimic in the tick method.
        this.m_21441_(BlockPathTypes.WATER, -1.0F);
    }

    /**
     * Starts from the standard monster attributes and overrides four of them; the builder is
     * returned for registration elsewhere.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.30D)
                .m_22268_(Attributes.f_22281_, 5.0D)
                .m_22268_(Attributes.f_22277_, 64.0D);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take precedence, and hiding claims MOVE, so while it runs neither the
        // watching goal nor wandering can move the mimic.
        this.f_21345_.m_25352_(1, new HideFromPlayerGoal(this, 0.9D));

        // This goal needs a target, and the only target source here is the retaliation goal, so
        // the mimic attacks only after being hurt; true keeps it chasing when the target is out of
        // sight.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.4D, true));

        // Keeps a watching distance of 16-24 blocks from the nearest player until provoked
        this.f_21345_.m_25352_(3, new Goal() {
            // Reassigned on every start check, so the watched player is always the current nearest
            // one within 64 blocks.
            private Player targetPlayer;

            {
                this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
            }

            @Override
            public boolean m_8036_() {
                // Once provoked, this goal never starts again, leaving movement to the melee goal.
                if (isProvoked) return false;
                this.targetPlayer = MimicEntity.this.m_9236_().m_45930_(MimicEntity.this, 64);
                return this.targetPlayer != null;
            }

            @Override
            public void m_8037_() {
                if (this.targetPlayer != null) {
                    // Three bands: at 30 blocks it walks toward the player at speed 1.0, at 20 it
                    // stops, and at 10 it paths to a point 6 blocks further from the player.
                    double distance = MimicEntity.this.m_20270_(this.targetPlayer);

                    // Faces the player in every band, including while backing away.
                    MimicEntity.this.m_21563_().m_24960_(this.targetPlayer, 30.0F, 30.0F);

                    if (distance > 24) {
                        MimicEntity.this.m_21573_().m_5624_(this.targetPlayer, 1.0D);
                    }
                    else if (distance >= 16 && distance <= 24) {
                        MimicEntity.this.m_21573_().m_26573_();
                    }
                    else if (distance < 16) {
                        // Back away 6 blocks in the direction opposite the player
                        Vec3 retreatPos = MimicEntity.this.m_20182_().m_82549_(
                                MimicEntity.this.m_20182_().m_82546_(this.targetPlayer.m_20182_()).m_82541_().m_82490_(6)
                        );
                        MimicEntity.this.m_21573_().m_26519_(retreatPos.f_82479_, retreatPos.f_82480_, retreatPos.f_82481_, 0.9D);
                    }
                }
            }
        });

        // Idle wandering, used when no higher-priority goal holds MOVE.
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 0.6D));

        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 24.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));

        // Any attacker becomes the target, which is what lets the melee goal start.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    /**
     * An inner class, so it reads the outer mimic's isProvoked. When the mimic can see a player
     * within 32 blocks, it picks a spot away from that player and walks there. After each run it
     * refuses 40 start checks before trying again.
     */
    class HideFromPlayerGoal extends Goal {
        private final PathfinderMob entity;
        private final double speedModifier;
        private Player targetPlayer;
        private double hideX, hideY, hideZ;
        /**
         * Decremented only in the start check, one per call, so it counts checks rather than
         * measured time.
         */
        private int hideCooldown = 0;

        public HideFromPlayerGoal(PathfinderMob entity, double speedModifier) {
            this.entity = entity;
            this.speedModifier = speedModifier;
            this.m_7021_(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            if (isProvoked) return false;

            // Returning false while cooling down also skips the player search for that call.
            if (hideCooldown > 0) {
                hideCooldown--;
                return false;
            }

            this.targetPlayer = entity.m_9236_().m_45930_(entity, 32);
            if (this.targetPlayer == null) return false;

            // Hides only while it has line of sight to the player; an unseen mimic leaves movement
            // to the watching goal.
            if (entity.m_142582_(this.targetPlayer)) {
                Vec3 hidePos = findHidingSpot();
                if (hidePos != null) {
                    this.hideX = hidePos.f_82479_;
                    this.hideY = hidePos.f_82480_;
                    this.hideZ = hidePos.f_82481_;
                    return true;
                }
            }

            return false;
        }

        @Override
        public boolean m_8045_() {
            if (isProvoked) return false;
            // Runs until the path finishes or the player is 20 or more blocks away, for example
            // when the player backs off to 25.
            return !entity.m_21573_().m_26571_() && entity.m_20270_(targetPlayer) < 20;
        }

        @Override
        public void m_8056_() {
            // The destination is fixed when the goal starts and is not updated if the player
            // moves.
            entity.m_21573_().m_26519_(hideX, hideY, hideZ, speedModifier);
        }

        @Override
        public void m_8041_() {
            // Set on every stop, including when provocation ends the run early, and the path is
            // cleared so the mimic does not keep walking.
            this.hideCooldown = 40;
            entity.m_21573_().m_26573_();
        }

        private Vec3 findHidingSpot() {
            // Up to 15 tries at a random spot within 16 horizontal and 7 vertical blocks that
            // moves away from the player's position; null means every try failed and the goal does
            // not start.
            for (int i = 0; i < 15; i++) {
                Vec3 randomPos = DefaultRandomPos.m_148407_(entity, 16, 7, targetPlayer.m_20182_());
                if (randomPos != null) return randomPos;
            }
            return null;
        }
    }

    /**
     * Spawn predicate: the position must be below Y 0 or in one of the listed biomes, and the
     * standard monster rules must also pass.
     */
    public static boolean checkMimicSpawnRules(EntityType<MimicEntity> entityType, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Example: Y -10 passes in any biome, while Y 70 needs one of the listed biomes.
        boolean isUnderground = pos.m_123342_() < 0;
        boolean isDarkForest = level.m_204166_(pos).m_203565_(Biomes.f_48151_);
        boolean isTaiga = level.m_204166_(pos).m_203565_(Biomes.f_48206_) || level.m_204166_(pos).m_203565_(Biomes.f_48152_);
        boolean isDesert = level.m_204166_(pos).m_203565_(Biomes.f_48203_);
        boolean isMangrove = level.m_204166_(pos).m_203565_(Biomes.f_220595_);

        boolean validLocation = isUnderground || isDarkForest || isTaiga || isDesert || isMangrove;
        return validLocation && Monster.m_219013_(entityType, level, spawnType, pos, random);
    }

    @Override
    public void m_8119_() {
        // The parent tick runs first, so the water check sees this tick's movement.
        super.m_8119_();

        // Touching water makes the mimic vanish
        if (this.m_20072_()) {
            // Particles and sound are produced only on the server; the removal below runs on both
            // sides.
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123755_, this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(), 35, 0.4D, 0.6D, 0.4D, 0.05D);
                serverLevel.m_8767_(ParticleTypes.f_123765_, this.m_20185_(), this.m_20186_() + 0.8D, this.m_20189_(), 20, 0.3D, 0.4D, 0.3D, 0.02D);
                serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_11937_, SoundSource.HOSTILE, 1.0F, 0.5F);
            }
            this.m_146870_();
            // Returning here skips the copy check for a mimic that has just been removed.
            return;
        }

        // Once per second, copy the name and equipment of the nearest player
        if (!this.m_9236_().m_5776_() && this.f_19797_ % 20 == 0 && !hasCopied) {
            Player nearestPlayer = this.m_9236_().m_45930_(this, 30);
            if (nearestPlayer != null) {
                this.copiedPlayerName = nearestPlayer.m_6302_();
                this.hasCopied = true;
                // The name is set and made visible, and it is what the renderer matches to pick a
                // skin.
                this.m_6593_(Component.m_237113_(copiedPlayerName));
                this.m_20340_(true);

                for (EquipmentSlot slot : EquipmentSlot.values()) {
                    // Each slot receives a copy of the player's stack, so the player's own items
                    // are not shared with the mimic.
                    this.m_8061_(slot, nearestPlayer.m_6844_(slot).m_41777_());
                    // A copy must not drop, or a kill would duplicate the gear.
                    this.m_21409_(slot, 0.0F);
                }
            }
        }
    }

    /**
     * Lets the periodic check copy someone again; clearing the name also sends the renderer back
     * to the fallback skin, while copied equipment stays on.
     */
    public void resetSkin() {
        this.hasCopied = false;
        this.copiedPlayerName = "Unknown";
        this.m_6593_(null);
        this.m_20340_(false);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Only player-caused damage on the server provokes; every hit, of any kind, still reaches
        // the parent at the end.
        if (!this.m_9236_().m_5776_() && source.m_7639_() instanceof Player) {
            this.isProvoked = true;

            // The first time it is hit, broadcast a fake chat message in the copied player's name
            if (!hasScreamed && !copiedPlayerName.equals("Unknown")) {
                String[] messages = {
                        "<" + copiedPlayerName + "> Help guys! I am getting attacked by the mimic, kill him!",
                        "<" + copiedPlayerName + "> WTFFF help me! The mimic is on me!",
                        "<" + copiedPlayerName + "> Guys please help, I have a mimic on me!",
                        "<" + copiedPlayerName + "> HEELP MEEE! It's a mimic!"
                };

                // One of the four lines, each with equal chance.
                String message = messages[this.f_19796_.m_188503_(messages.length)];

                // Broadcast through the server's player list as a plain message, with false
                // keeping it in chat rather than the action bar.
                this.m_9236_().m_7654_().m_6846_().m_240416_(
                        Component.m_237113_(message),
                        false
                );

                hasScreamed = true;
            }
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // The parent writes its data first, and these keys are added to the same tag.
        super.m_7380_(tag);
        // Kept across reloads, so it copies and screams once and stays provoked.
        tag.m_128379_("HasScreamed", this.hasScreamed);
        tag.m_128379_("HasCopied", this.hasCopied);
        tag.m_128379_("IsProvoked", this.isProvoked);
        tag.m_128359_("CopiedPlayerName", this.copiedPlayerName);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Missing keys read as false, so an entity saved without them loads unprovoked and
        // uncopied.
        this.hasScreamed = tag.m_128471_("HasScreamed");
        this.hasCopied = tag.m_128471_("HasCopied");
        this.isProvoked = tag.m_128471_("IsProvoked");
        // Without a copy the name stays "Unknown".
        if (this.hasCopied) this.copiedPlayerName = tag.m_128461_("CopiedPlayerName");
    }

    @Override
    protected void m_7472_(DamageSource damageSource, int looting, boolean recentlyHit) {
        super.m_7472_(damageSource, looting, recentlyHit);

        // 1 in 10 chance to drop the copied player's head
        if (this.hasCopied && !copiedPlayerName.equals("Unknown")) {
            // The roll ignores the looting level passed in.
            if (this.f_19796_.m_188503_(10) == 0) {
                ItemStack playerHead = new ItemStack(
                        Items.f_42680_
                );
                CompoundTag nbt = playerHead.m_41784_();
                // The head's owner is given only as a name string.
                nbt.m_128359_("SkullOwner", copiedPlayerName);
                playerHead.m_41751_(nbt);
                this.m_19983_(playerHead);
            }
        }
    }
}

/*
 * A monster that copies the name and every equipment slot of a player found within 30 blocks.
 * Until a player hits it, it keeps a 12 to 16 block standoff; after that it switches to melee and
 * broadcasts one fake plea for help in the copied name. m_8119_ sets the copy fields once, m_6469_
 * sets isProvoked and hasScreamed, the goals read isProvoked, and m_7380_ and m_7378_ persist all
 * four fields.
 */
package net.zaltavan.horrormod.entity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.phys.Vec3;

public class StalkerEntity extends Monster {

    private boolean hasScreamed = false;
    /**
     * Set the first time a player is found; it blocks any later copy, so the stalker keeps the
     * first player it copied.
     */
    private boolean hasCopied = false;
    /**
     * Never cleared once set, so it switches off the standoff goal and switches on the melee goal
     * for good.
     */
    private boolean isProvoked = false;
    /**
     * "Unknown" marks that nothing was copied yet; m_6469_ sends no message while the name holds
     * it.
     */
    private String copiedPlayerName = "Unknown";

    public StalkerEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * HorrorMod.registerAttributes finishes this builder with m_22265_ and registers it for the
     * STALKER type.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 40.0) // Max health
                .m_22268_(Attributes.f_22279_, 0.3)  // Movement speed
                .m_22268_(Attributes.f_22281_, 5.0)  // Attack damage
                .m_22268_(Attributes.f_22277_, 64.0); // Follow range
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        
        // Melee attack goal (only active when provoked)
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.25D, false) {
            @Override
            public boolean m_8036_() {
                // Needs isProvoked as well as the parent's own check, so without the flag this
                // goal never starts, even with a target set.
                return super.m_8036_() && isProvoked;
            }
        });
        
        // Pursuit & Standoff Goal
        this.f_21345_.m_25352_(3, new Goal() {
            private Player targetPlayer;
            
            {
                this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
            }
            
            @Override
            public boolean m_8036_() {
                if (isProvoked) return false; // Melee takes over when provoked
                this.targetPlayer = m_9236_().m_45930_(StalkerEntity.this, 64.0D);
                return this.targetPlayer != null;
            }
            
            @Override
            public void m_8037_() {
                if (this.targetPlayer != null) {
                    StalkerEntity.this.m_21563_().m_24960_(this.targetPlayer, 30.0F, 30.0F);
                    
                    double distance = StalkerEntity.this.m_20270_(this.targetPlayer);
                    // Three bands: at distance 20 it chases at speed 1.0, at 10 it retreats at
                    // 1.2, at 14 it stops. The 12 to 16 gap keeps it from flipping between chase
                    // and retreat.
                    if (distance > 16.0D) {
                        // Chase if too far
                        StalkerEntity.this.m_21573_().m_5624_(this.targetPlayer, 1.0);
                    } else if (distance < 12.0D) {
                        // Back off to maintain the gaze standoff
                        Vec3 awayVec = StalkerEntity.this.m_20182_().m_82549_(StalkerEntity.this.m_20182_().m_82546_(this.targetPlayer.m_20182_()).m_82541_().m_82490_(5.0));
                        StalkerEntity.this.m_21573_().m_26519_(awayVec.f_82479_, awayVec.f_82480_, awayVec.f_82481_, 1.2D);
                    } else {
                        // Standoff distance, stop moving and just watch
                        StalkerEntity.this.m_21573_().m_26573_();
                    }
                }
            }
        });
        
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 24.0F));
        
        // Supplies the melee goal's target, the attacker; the same player hit sets isProvoked in
        // m_6469_, so both conditions hold together.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    /**
     * A position passes if its y is below 0 or its biome is one of the five tested, and only then
     * if Monster.m_219013_ also accepts it. For example, y = -10 passes the location test in any
     * biome, while y = 70 needs a listed biome.
     */
    public static boolean checkStalkerSpawnRules(EntityType<StalkerEntity> type, ServerLevelAccessor world, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        boolean isUnderground = pos.m_123342_() < 0;
        boolean isDarkForest = world.m_204166_(pos).m_203565_(Biomes.f_48151_);
        boolean isTaiga = world.m_204166_(pos).m_203565_(Biomes.f_48206_) || world.m_204166_(pos).m_203565_(Biomes.f_48152_);
        boolean isDesert = world.m_204166_(pos).m_203565_(Biomes.f_48203_);
        boolean isMangrove = world.m_204166_(pos).m_203565_(Biomes.f_220595_);
        
        boolean validLocation = isUnderground || isDarkForest || isTaiga || isDesert || isMangrove;
        return validLocation && Monster.m_219013_(type, world, spawnType, pos, random);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        
        // Mimicking Logic: Copy the name and equipment of the nearest player
        if (!this.m_9236_().f_46443_ && !this.hasCopied) {
            Player nearestPlayer = this.m_9236_().m_45930_(this, 30.0D);
            if (nearestPlayer != null) {
                this.copiedPlayerName = nearestPlayer.m_6302_();
                this.hasCopied = true;
                
                // Set custom name to player's name
                this.m_6593_(Component.m_237113_(this.copiedPlayerName));
                this.m_20340_(true);
                
                // Copy all equipment from the nearest player to properly display any item
                for (EquipmentSlot slot : EquipmentSlot.values()) {
                    // Each slot gets the m_41777_ result of the player's item once, so later
                    // changes to that player's gear are not mirrored.
                    this.m_8061_(slot, nearestPlayer.m_6844_(slot).m_41777_());
                    // A copy must not drop, or a kill would duplicate the gear.
                    this.m_21409_(slot, 0.0F);
                }
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // If a player hits the stalker, it becomes provoked
        if (!this.m_9236_().f_46443_ && source.m_7639_() instanceof Player) {
            this.isProvoked = true;
            
            if (!this.hasScreamed && !this.copiedPlayerName.equals("Unknown")) {
                // Global server message from the player they mimicked
                String[] messages = {
                    "<" + this.copiedPlayerName + "> Help guys! I am getting attacked by the mimic, kill him!",
                    "<" + this.copiedPlayerName + "> WTFFF help me! The mimic is on me!",
                    "<" + this.copiedPlayerName + "> Guys please help, I have a mimic on me!",
                    "<" + this.copiedPlayerName + "> HEELP MEEE! It's a mimic!"
                };
    
                // The index is drawn from f_19796_ bounded by messages.length, so lines can be
                // added or removed with no other change.
                String chosen = messages[this.f_19796_.m_188503_(messages.length)];
                this.m_9236_().m_7654_().m_6846_().m_240416_(Component.m_237113_(chosen), false);
                this.hasScreamed = true;
            }
        }
        
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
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
        this.hasScreamed = tag.m_128471_("HasScreamed");
        this.hasCopied = tag.m_128471_("HasCopied");
        this.isProvoked = tag.m_128471_("IsProvoked");
        // Without a copy the name stays "Unknown".
        if (this.hasCopied) this.copiedPlayerName = tag.m_128461_("CopiedPlayerName");
    }
    
}

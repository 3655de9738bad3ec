// Stand-in for Minecraft's DamageSource: what caused some damage.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(Entity causingEntity) {
    /** The entity behind the damage, or null. */
    public Entity m_7639_() {
        return causingEntity;
    }
}

// Stand-in for Forge's BlockEvent: a block broken or placed.
package net.minecraftforge.event.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * These carry no level, position or block state, unlike Forge's.
 */
public class BlockEvent extends Event {
    public static class BreakEvent extends BlockEvent {
        private final LivingEntity player;

        public BreakEvent(LivingEntity player) {
            this.player = player;
        }

        public LivingEntity getPlayer() {
            return player;
        }
    }

    public static class EntityPlaceEvent extends BlockEvent {
        private final Entity entity;

        public EntityPlaceEvent(Entity entity) {
            this.entity = entity;
        }

        public Entity getEntity() {
            return entity;
        }
    }
}

/*
 * Immutable pair of an animation type and the armor stand the player rides for it, stored per
 * player by the animation manager.
 */
package com.synolor.animation;

import org.bukkit.entity.ArmorStand;

public class AnimationState {
    
    private final AnimationType type;
    private final ArmorStand armorStand;
    
    public AnimationState(AnimationType type, ArmorStand armorStand) {
        this.type = type;
        this.armorStand = armorStand;
    }
    
    public AnimationType getType() {
        return type;
    }
    
    public ArmorStand getArmorStand() {
        return armorStand;
    }
}

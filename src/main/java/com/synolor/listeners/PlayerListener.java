/*
 * Passes two player events to the animation manager: starting to sneak during an animation stops
 * it, and any player dismount goes to the manager to handle.
 */
package com.synolor.listeners;

import com.synolor.animation.AnimationManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDismountEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;

public class PlayerListener implements Listener {
    
    /**
     * Shared with whoever created the listener; the listener holds no state of its own.
     */
    private final AnimationManager animationManager;
    
    public PlayerListener(AnimationManager animationManager) {
        this.animationManager = animationManager;
    }
    
    @EventHandler
    public void onSneak(PlayerToggleSneakEvent event) {
        // Starting to sneak stands the player up; releasing sneak does nothing
        Player player = event.getPlayer();
        if (event.isSneaking() && animationManager.isInAnimation(player)) {
            animationManager.stopAnimation(player);
        }
    }
    
    @EventHandler
    public void onDismount(EntityDismountEvent event) {
        // Only players are passed on; other dismounting entities are ignored.
        if (event.getEntity() instanceof Player player) {
            animationManager.handleDismount(player);
        }
    }
}

package com.synolor.animation;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Tracks at most one seat armor stand per player UUID. The HashMap is not synchronized, so use
 * this class only from the server thread.
 */
public class AnimationManager {
    
    private final Plugin plugin;
    private final Map<UUID, AnimationState> activeAnimations;
    
    public AnimationManager(Plugin plugin) {
        this.plugin = plugin;
        this.activeAnimations = new HashMap<>();
    }
    
    /**
     * Works as a toggle: if the player already has any tracked animation (sit or lay), this stops
     * it instead of starting another. Always returns true.
     */
    public boolean startSitting(Player player) {
        UUID playerId = player.getUniqueId();
        
        // Check if player is already animating
        if (activeAnimations.containsKey(playerId)) {
            // If already animating, stand up
            stopAnimation(player);
            return true;
        }
        
        // Get player location
        Location loc = player.getLocation();
        
        // Create invisible armor stand for sitting
        ArmorStand armorStand = (ArmorStand) player.getWorld().spawnEntity(
            loc.clone(), EntityType.ARMOR_STAND);
        
        // Configure armor stand
        armorStand.setVisible(false);
        // Without gravity the stand stays exactly where it was spawned.
        armorStand.setGravity(false);
        armorStand.setInvulnerable(true);
        armorStand.setSmall(false);
        armorStand.setBasePlate(false);
        armorStand.setArms(false);
        // A marker stand has no real hitbox, so it does not block or catch clicks.
        armorStand.setMarker(true);
        armorStand.setCustomNameVisible(false);
        
        // Make player ride the armor stand
        armorStand.addPassenger(player);
        
        // Store animation state
        AnimationState state = new AnimationState(AnimationType.SIT, armorStand);
        // Stored only after the stand exists, so stopAnimation and cleanup can always find and
        // remove it.
        activeAnimations.put(playerId, state);
        
        player.sendMessage("§aYou are now sitting! Use /sit again or sneak to stand up.");
        
        return true;
    }
    
    public boolean startLaying(Player player) {
        UUID playerId = player.getUniqueId();
        
        // Check if player is already animating
        if (activeAnimations.containsKey(playerId)) {
            // If already animating, stand up
            stopAnimation(player);
            return true;
        }
        
        // Get player location
        Location loc = player.getLocation();
        
        // Create invisible armor stand for laying (lower position)
        ArmorStand armorStand = (ArmorStand) player.getWorld().spawnEntity(
            loc.clone().subtract(0, 1.7, 0), EntityType.ARMOR_STAND);
        
        // Configure armor stand
        armorStand.setVisible(false);
        armorStand.setGravity(false);
        armorStand.setInvulnerable(true);
        armorStand.setSmall(false);
        armorStand.setBasePlate(false);
        armorStand.setArms(false);
        armorStand.setMarker(true);
        armorStand.setCustomNameVisible(false);
        
        // Make player ride the armor stand
        armorStand.addPassenger(player);
        
        // Store animation state
        AnimationState state = new AnimationState(AnimationType.LAY, armorStand);
        activeAnimations.put(playerId, state);
        
        player.sendMessage("§aYou are now laying down! Use /lay again or sneak to stand up.");
        
        return true;
    }
    
    /**
     * Not added to activeAnimations, so isInAnimation stays false and repeated calls start
     * overlapping timers.
     */
    public boolean startWaving(Player player) {
        // Waving is not tracked as an active animation
        player.sendMessage("§aYou wave!");
        
        // Swing the arm 10 times, every 10 ticks
        new BukkitRunnable() {
            int count = 0;
            @Override
            public void run() {
                // Zero delay and a 10-tick period give swings at ticks 0, 10, …, 90, then cancel
                // at tick 100. The timer stops early if the player goes offline.
                if (!player.isOnline() || count >= 10) {
                    cancel();
                    return;
                }
                
                // Swing arm animation
                player.swingMainHand();
                count++;
            }
        }.runTaskTimer(plugin, 0, 10);
        
        return true;
    }
    
    public void stopAnimation(Player player) {
        UUID playerId = player.getUniqueId();
        
        // Removing before acting makes a repeat call, such as the delayed dismount task, return
        // quietly.
        AnimationState state = activeAnimations.remove(playerId);
        if (state == null) return;
        
        // Remove the armor stand
        if (state.getArmorStand() != null && state.getArmorStand().isValid()) {
            state.getArmorStand().remove();
        }
        
        // Reset player state
        player.setSwimming(false);
        player.sendMessage("§7Animation stopped.");
    }
    
    public boolean isInAnimation(Player player) {
        return activeAnimations.containsKey(player.getUniqueId());
    }
    
    /**
     * Removes stands without messaging players or resetting their state.
     */
    public void cleanup() {
        // Clean up all active animations when plugin is disabled
        for (AnimationState state : activeAnimations.values()) {
            if (state.getArmorStand() != null && state.getArmorStand().isValid()) {
                state.getArmorStand().remove();
            }
        }
        activeAnimations.clear();
    }
    
    public void handleDismount(Player player) {
        UUID playerId = player.getUniqueId();
        
        AnimationState state = activeAnimations.get(playerId);
        // Only SIT entries end on dismount. LAY entries are left in the map here.
        if (state != null && state.getType() == AnimationType.SIT) {
            // Stop animation when player dismounts
            Bukkit.getScheduler().runTaskLater(plugin, () -> stopAnimation(player), 1L);
        }
    }
}

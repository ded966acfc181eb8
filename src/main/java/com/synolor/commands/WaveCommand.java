/*
 * Handles /wave for players who hold playeranimations.wave. The manager swings the player's main
 * hand 10 times, once every 10 ticks, without recording any animation state. Each use starts its
 * own timer, and the timer stops early if the player goes offline. Non-players get an error
 * message.
 */
package com.synolor.commands;

import com.synolor.animation.AnimationManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WaveCommand implements CommandExecutor {
    
    private final AnimationManager animationManager;
    
    public WaveCommand(AnimationManager animationManager) {
        this.animationManager = animationManager;
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player player) {
            
            // Check permission
            if (!player.hasPermission("playeranimations.wave")) {
                player.sendMessage("§cYou don't have permission to use this command!");
                // True in each branch, so Bukkit never adds the usage message.
                return true;
            }
            
            // Start waving animation
            animationManager.startWaving(player);
            return true;
            
        } else {
            sender.sendMessage("§cOnly players can use this command!");
            return true;
        }
    }
}

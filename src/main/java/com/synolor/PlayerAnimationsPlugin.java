/*
 * Bukkit entry point for the animation commands. On enable it creates one AnimationManager, gives
 * that same instance to the sit, lay and wave executors and to a player listener, and keeps the
 * plugin in a static field. On disable it asks the manager to remove every active animation.
 */
package com.synolor;

import com.synolor.animation.AnimationManager;
import com.synolor.commands.LayCommand;
import com.synolor.commands.SitCommand;
import com.synolor.commands.WaveCommand;
import com.synolor.listeners.PlayerListener;

import org.bukkit.plugin.java.JavaPlugin;

public class PlayerAnimationsPlugin extends JavaPlugin {
    
    /**
     * Null until onEnable runs, so getInstance returns null before the plugin is enabled.
     */
    private static PlayerAnimationsPlugin instance;
    private AnimationManager animationManager;
    
    @Override
    public void onEnable() {
        // Assigned first so getInstance already works while the rest of enabling runs.
        instance = this;
        
        // Initialize animation manager
        animationManager = new AnimationManager(this);
        
        // Register commands
        if (getCommand("sit") != null) {
            // getCommand returns null for a command not declared in plugin.yml, so the check logs
            // that command and still registers the others.
            getCommand("sit").setExecutor(new SitCommand(animationManager));
        } else {
            getLogger().severe("Failed to register /sit command - command not found in plugin.yml!");
        }
        if (getCommand("lay") != null) {
            getCommand("lay").setExecutor(new LayCommand(animationManager));
        } else {
            getLogger().severe("Failed to register /lay command - command not found in plugin.yml!");
        }
        if (getCommand("wave") != null) {
            getCommand("wave").setExecutor(new WaveCommand(animationManager));
        } else {
            getLogger().severe("Failed to register /wave command - command not found in plugin.yml!");
        }
        
        // Register listeners
        getServer().getPluginManager().registerEvents(new PlayerListener(animationManager), this);
        
        getLogger().info("Simple Sit Animation has been enabled!");
    }
    
    @Override
    public void onDisable() {
        // Clean up all active animations
        if (animationManager != null) {
            // animationManager is null if onEnable never reached the line that creates it.
            animationManager.cleanup();
        }
        getLogger().info("Simple Sit Animation has been disabled!");
    }
    
    public static PlayerAnimationsPlugin getInstance() {
        return instance;
    }
    
    public AnimationManager getAnimationManager() {
        return animationManager;
    }
}

// Stand-in for the Bukkit API.
package org.bukkit.command;

/** A command that a plug-in's plugin.yml lists, handed to the executor set on it. */
public class PluginCommand extends Command {

    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor != null && executor.onCommand(sender, this, label, args);
    }
}

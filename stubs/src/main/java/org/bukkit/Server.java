// Stand-in for a Minecraft server and Bukkit's Server: it loads the plug-in as a real server does
// (plugin.yml, onEnable, commands, events, ticks, onDisable) and takes console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDismountEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final PrintStream out;
    private final World world = new World();
    private final Map<String, Player> players = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private JavaPlugin plugin;

    public Server(PrintStream out) {
        this.out = out;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public Player getPlayerExact(String name) {
        // Case-sensitive lookup, where Bukkit's getPlayerExact ignores case.
        return players.get(name);
    }

    /** Reads plugin.yml through the loader, creates its main class and enables it. */
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        Bukkit.setServer(this);
        plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
        plugin.init(this, (String) yml.get("name"), (Map<String, ?>) yml.get("commands"));
        // onEnable comes straight after construction; Bukkit would call onLoad first.
        plugin.onEnable();
    }

    /** Carries out one console line; false once it has stopped the server. */
    public boolean handle(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        Player player = words.length > 1 ? players.get(words[1]) : null;
        switch (words[0]) {
            // Joining fires no PlayerJoinEvent, unlike Bukkit.
            case "join" -> players.put(words[1], new Player(world, new Location(Double.parseDouble(words[2]),
                Double.parseDouble(words[3]), Double.parseDouble(words[4])), words[1],
                Arrays.asList(words).subList(5, words.length), out));
            // Only the start of sneaking is ever sent; Bukkit also fires the event with false on
            // release.
            case "sneak" -> pluginManager.callEvent(new PlayerToggleSneakEvent(player, true));
            case "dismount" -> {
                if (player.leaveVehicle()) pluginManager.callEvent(new EntityDismountEvent(player));
            }
            // Quitting fires no PlayerQuitEvent, unlike Bukkit; the player just drops out of
            // lookups and isOnline.
            case "quit" -> players.remove(words[1]);
            case "tick" -> scheduler.tick(Integer.parseInt(words[1]));
            case "entities" -> world.getEntities().forEach(out::println);
            case "stop" -> {
                // Scheduled tasks are not cancelled here, whereas Bukkit cancels a plugin's tasks
                // when disabling it.
                plugin.onDisable();
                return false;
            }
            default -> {
                // "NAME /COMMAND ARGS..." or "console /COMMAND ARGS..."
                CommandSender sender = words[0].equals("console")
                    ? message -> out.println("[console] " + message) : players.get(words[0]);
                if (sender == null || words.length < 2 || !words[1].startsWith("/")) {
                    out.println("Unknown console line: " + line);
                    return true;
                }
                String label = words[1].substring(1);
                PluginCommand command = plugin.getCommand(label);
                if (command == null) {
                    sender.sendMessage("Unknown command");
                } else {
                    command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
                }
            }
        }
        return true;
    }

    /** Loads the plug-in jar named first, then takes console lines until "stop" or their end. */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        Server server = new Server(System.out);
        URL jar = new File(args[0]).toURI().toURL();
        server.load(new URLClassLoader(new URL[] {jar}, Server.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        boolean running = true;
        for (String line; running && (line = in.readLine()) != null;) {
            try {
                running = line.isBlank() || server.handle(line);
            } catch (Exception e) {
                System.out.println("Error: " + e);
            }
        }
        if (running) server.handle("stop");
    }
}

// Stand-in for the Bukkit API and a server.
package org.bukkit;

import java.util.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    public static final Map<String, PluginCommand> commands = new HashMap<>();
    public static final List<Listener> listeners = new ArrayList<>();
    private static final Map<String, Player> players = new LinkedHashMap<>();

    public static PluginManager getPluginManager() {
        // A new manager is built on each call, and it ignores the plugin argument. Bukkit instead
        // returns the server's single manager, which ties registered handlers to their plugin.
        return (listener, plugin) -> listeners.add(listener);
    }

    public static Player getPlayer(String name) {
        // This is an exact, case-sensitive lookup. Bukkit.getPlayer also matches online names
        // case-insensitively and by prefix.
        return players.get(name);
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }

    public static void main(String[] lines) throws Exception {
        Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) yml.get("commands")).keySet())
            commands.put((String) name, new PluginCommand());
        ((JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance()).onEnable();
        for (String line : lines)
            play(line);
    }

    // A line is "join NAME [PERMISSION...]" or "NAME /COMMAND [ARGUMENT...]".
    public static boolean play(String line) throws Exception {
        String[] words = line.split(" ");
        if (words[0].equals("join")) {
            OnlinePlayer player = new OnlinePlayer(words);
            players.put(words[1], player);
            // Every @EventHandler method gets a PlayerJoinEvent, whatever its parameter type.
            // Bukkit dispatches each event only to handlers declared for that event type.
            for (Listener listener : listeners)
                for (var method : listener.getClass().getMethods())
                    if (method.isAnnotationPresent(EventHandler.class))
                        method.invoke(listener, new PlayerJoinEvent(player));
            return true;
        }
        String label = words[1].substring(1);
        PluginCommand command = commands.get(label);
        return command.getExecutor().onCommand(players.get(words[0]), command, label, Arrays.copyOfRange(words, 2, words.length));
    }

    public static final class OnlinePlayer implements Player {
        public final Set<String> hidden = new HashSet<>();
        final String name;
        final List<String> permissions;

        OnlinePlayer(String[] words) {
            name = words[1];
            permissions = List.of(words).subList(2, words.length);
        }

        public void sendMessage(String message) {
            System.out.println(name + ": " + message);
        }

        public boolean hasPermission(String permission) {
            return permissions.contains(permission);
        }

        public String getName() {
            return name;
        }

        public void hidePlayer(Player player) {
            hidden.add(player.getName());
            System.out.println(name + " no longer sees " + player.getName());
        }

        public void showPlayer(Player player) {
            hidden.remove(player.getName());
        }
    }
}

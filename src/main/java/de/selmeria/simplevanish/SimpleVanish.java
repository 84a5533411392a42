/*
 * Bukkit plugin entry point that binds both the v and vanish commands to VanishCommand executors
 * and registers JoinListener, so players who join later also have vanished players hidden from
 * them.
 */
package de.selmeria.simplevanish;

import de.selmeria.simplevanish.commands.VanishCommand;
import de.selmeria.simplevanish.listeners.JoinListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class SimpleVanish extends JavaPlugin {

    @Override
    public void onEnable() {
        // Plugin startup logic
        this.getCommand("v").setExecutor(new VanishCommand());
        this.getCommand("vanish").setExecutor(new VanishCommand());


        PluginManager plm = Bukkit.getPluginManager();
        plm.registerEvents(new JoinListener(), this);
    }

    @Override
    public void onDisable() {
    }

    /**
     * Prepended to every chat message the plugin sends.
     */
    public static String prefix = "§2[§bVanish§2] ";
}

/*
 * Toggles a player's vanish state on command. With no argument the target is the sender; otherwise
 * it is the named online player. Vanished players are kept in a static list that the join listener
 * also reads. Vanishing hides the target from online players who lack vanish.see, and unvanishing
 * shows the target to every online player.
 */
package de.selmeria.simplevanish.commands;

import de.selmeria.simplevanish.SimpleVanish;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VanishCommand implements CommandExecutor {
    /**
     * Shared with JoinListener; whether a player is in this list decides if the next command hides
     * or shows them.
     */
    public static ArrayList<Player> vanished = new ArrayList<>();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
        // With no argument the sender itself is the target, so the sender must be a Player here.
        Player t = args.length > 0 ? null : (Player) sender;

        if (args.length > 0) {
            t = Bukkit.getPlayer(args[0]);

            if (t == null) {
                sender.sendMessage(SimpleVanish.prefix + "§cDer Spieler §6" + args[0] + " §cist nicht online.");
                return false;
            }
        }

        if(sender.hasPermission("vanish.vanish")) {
            if(vanished.contains(t)) {
                vanished.remove(t);

                if (args.length > 0)
                    sender.sendMessage(SimpleVanish.prefix + "§aDer Spieler §6" + t.getName() + " §aist nun §6sichtbar§a.");
                t.sendMessage(SimpleVanish.prefix + "§aDu bist nun §6sichtbar§a.");
                for (Player all : Bukkit.getOnlinePlayers()) {
                    // Shown to everyone, including holders of vanish.see who never had the player
                    // hidden.
                    all.showPlayer(t);
                }
            } else {
                vanished.add(t);

                if (args.length > 0)
                    sender.sendMessage(SimpleVanish.prefix + "§aDer Spieler §6" + t.getName() + " §aist nun §6unsichtbar§a.");
                t.sendMessage(SimpleVanish.prefix + "§aDu bist nun §6unsichtbar§a.");
                for (Player all : Bukkit.getOnlinePlayers()) {
                    if(!all.hasPermission("vanish.see")) {
                        all.hidePlayer(t);
                    }
                }
            }
        } else {
            sender.sendMessage(SimpleVanish.prefix + "§cDazu hast du keine Rechte!");
        }
        return true;
    }
}

/*
 * When a player joins, hides every currently vanished player from them unless they have
 * vanish.see, since the command only hides players from those already online.
 */
package de.selmeria.simplevanish.listeners;

import de.selmeria.simplevanish.commands.VanishCommand;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {
    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player p = event.getPlayer();
        for(Player v : VanishCommand.vanished) {
            if(!p.hasPermission("vanish.see")) {
                p.hidePlayer(v);
            }
        }
    }
}

/*
 * Drives the vanish plugin through the stub server. Bukkit.main loads plugin.yml, enables the
 * plugin and replays the script lines, and Bukkit.play then sends further lines one at a time.
 * Each assertion reads a player's hidden set, which holds the names that player no longer sees.
 */
package de.selmeria.simplevanish;

import static org.junit.Assert.*;

import de.selmeria.simplevanish.commands.VanishCommand;
import java.util.Set;
import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Test;

public class SimpleVanishTest {
    /**
     * The static state outlives each test, so it is cleared here. If listeners were not cleared,
     * the next onEnable would add a second join listener, and every join would then be handled
     * twice.
     */
    @Before
    public void reset() {
        VanishCommand.vanished.clear();
        Bukkit.listeners.clear();
    }

    private static Set<String> hidden(String name) {
        return ((Bukkit.OnlinePlayer) Bukkit.getPlayer(name)).hidden;
    }

    @Test
    public void vanishHidesAndShows() throws Exception {
        // The setup expects both failed attempts to leave nobody vanished: Ben lacks
        // vanish.vanish, and Ann names Zed, who is not online.
        Bukkit.main(new String[] {"join Ann vanish.vanish", "join Ben", "join Cid vanish.see", "Ben /v", "Ann /v Zed"});
        assertTrue(VanishCommand.vanished.isEmpty());
        assertTrue(Bukkit.play("Ann /v"));
        assertEquals(Set.of("Ann"), hidden("Ben"));
        assertTrue(hidden("Cid").isEmpty());
        Bukkit.play("Ann /vanish");
        assertTrue(hidden("Ben").isEmpty());
        // When Ann names Ben, Ben is expected to vanish, so Ann's set holds Ben.
        Bukkit.play("Ann /v Ben");
        assertEquals(Set.of("Ben"), hidden("Ann"));
    }

    @Test
    public void joiningPlayerDoesNotSeeVanished() throws Exception {
        // Dan and Eve join after Ann vanished, so only the join listener can hide her from Dan.
        // Eve keeps seeing her because of vanish.see.
        Bukkit.main(new String[] {"join Ann vanish.vanish", "Ann /v", "join Dan", "join Eve vanish.see"});
        assertEquals(Set.of("Ann"), hidden("Dan"));
        assertTrue(hidden("Eve").isEmpty());
    }
}

/*
 * Each test feeds console lines to the server and compares the exact text they print, so a change
 * to any message, flag order or coordinate format breaks it. Before each test alice joins at 10 64
 * 5 holding all three permissions, and bob joins at 0 64 0 with none.
 */
package com.synolor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs the plug-in on the stand-in server, through its plugin.yml and console lines. */
class PlayerAnimationsPluginTest {

    /**
     * The stand line that entities prints; flags come in key order since Entity keeps them in a
     * TreeMap, and only the y coordinate varies between tests.
     */
    private static final String STAND = "ArmorStand at 10.0 %s 5.0 {arms=false, basePlate=false, "
        + "customNameVisible=false, gravity=false, invulnerable=true, marker=true, small=false, "
        + "visible=false} passengers [alice]\n";
    private static final String SITTING = "[alice] §aYou are now sitting! Use /sit again or sneak to stand up.\n";
    private static final String LAYING = "[alice] §aYou are now laying down! Use /lay again or sneak to stand up.\n";
    private static final String STOPPED = "[alice] §7Animation stopped.\n";

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Autoflush makes each println land in out at once, so run sees all of it.
     */
    private final Server server = new Server(new PrintStream(out, true));

    @BeforeEach
    void enable() throws Exception {
        server.load(getClass().getClassLoader());
        run("join alice 10 64 5 playeranimations.sit playeranimations.lay playeranimations.wave",
            "join bob 0 64 0");
    }

    // What the console lines print
    private String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return out.toString();
    }

    @Test
    void sitTogglesASeatStand() throws Exception {
        assertEquals(SITTING + STAND.formatted("64.0"), run("alice /sit", "entities"));
        assertEquals(STOPPED, run("alice /sit", "entities"));
    }

    @Test
    void layTogglesAStandBelowThePlayer() throws Exception {
        // 62.3 is 1.7 below alice's 64.0.
        assertEquals(LAYING + STAND.formatted("62.3"), run("alice /lay", "entities"));
        // A second /lay stops the animation, and entities then printing nothing shows the stand
        // was removed.
        assertEquals(STOPPED, run("alice /lay", "entities"));
    }

    @Test
    void waveSwingsTenTimesWhileOnline() throws Exception {
        String swing = "alice swings main hand\n";
        assertEquals("[alice] §aYou wave!\n" + swing.repeat(10), run("alice /wave", "tick 200"));
        // Four swings come in the first 35 ticks; after alice quits, none follow in the next 100.
        assertEquals("[alice] §aYou wave!\n" + swing.repeat(4), run("alice /wave", "tick 35", "quit alice", "tick 100"));
    }

    @Test
    void consoleAndPlayersWithoutPermissionAreRefused() throws Exception {
        String console = "[console] §cOnly players can use this command!\n";
        String denied = "[bob] §cYou don't have permission to use this command!\n";
        assertEquals(console + denied + denied + console,
            run("console /sit", "bob /sit", "bob /lay", "console /wave", "entities"));
    }

    @Test
    void sneakingStandsUp() throws Exception {
        assertEquals("", run("sneak alice"));
        assertEquals(SITTING + STOPPED, run("alice /sit", "sneak alice", "entities"));
    }

    @Test
    void dismountEndsASitNextTickButNotALay() throws Exception {
        // The dismount itself prints nothing; the sit ends on the following tick.
        assertEquals(SITTING, run("alice /sit", "dismount alice"));
        assertEquals(STOPPED, run("tick 1", "entities"));
        // A laying player who dismounts keeps the animation, so the later /lay stops it rather
        // than starting one.
        assertEquals(LAYING, run("alice /lay", "dismount alice", "tick 5"));
        assertEquals(STOPPED, run("alice /lay"));
    }

    @Test
    void disablingRemovesEveryStand() throws Exception {
        // Two players' stands exist when stop disables the plug-in.
        run("alice /lay", "join carol 0 64 0 playeranimations.sit", "carol /sit", "stop");
        assertEquals("", run("entities"));
    }
}

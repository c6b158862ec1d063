/*
 * Checks the plugin end to end by typing console lines such as "Ala /klasa", "Ala click 14" or
 * "Ala move 1 64 0" and comparing the text the server prints. Each test gets a fresh Server over
 * target/classes and a new temporary plugins folder, with Ala already joined. type is the only way
 * in: it clears the buffer first, so each result holds only the output of its own lines. choose
 * chains the three steps of picking a class, and config points at the saved file that the
 * persistence tests read and edit.
 */
package org.lanlevo.klasyPostacii;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Drives the plugin as the stand-in server in stubs/ loads it from its plugin.yml, through the console's lines.
class KlasyPostaciiTest {
    /**
     * JUnit gives each test a new directory, so a config saved in one test never reaches the next.
     */
    @TempDir File plugins;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Server server;

    @BeforeEach
    void start() throws Exception {
        // Autoflush makes each printed line reach the buffer before type reads it, and UTF-8 here
        // must match the decoding in type so that § and the Polish letters compare equal.
        server = new Server(new File("target/classes"), plugins, new PrintStream(printed, true, UTF_8));
        type("join Ala");
    }

    private String type(String... lines) {
        // Resetting first drops earlier output, such as what start's join printed.
        printed.reset();
        for (String line : lines) server.handle(line);
        return printed.toString(UTF_8);
    }

    private Path config() { return plugins.toPath().resolve("KlasyPostacii/config.yml"); }

    // /klasa, a click on the category, then a click on the class in its menu; returns what that last click printed.
    private String choose(String player, int categorySlot, String className) {
        // The trailing \n stops a name from matching a longer one, so "Mag" cannot match a line
        // for "Magik"; quote keeps the name literal, while the player name goes into the regex as
        // it is.
        Matcher slot = Pattern.compile(player + " slot (\\d+): §6§l" + Pattern.quote(className) + "\n")
                .matcher(type(player + " /klasa", player + " click " + categorySlot));
        assertTrue(slot.find(), className + " is not in the menu");
        return type(player + " click " + slot.group(1));
    }

    @Test
    void enablingRegistersCommandsAndSavesDefaultConfig() throws Exception {
        // The saved file must equal the bundled resource character for character.
        assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(config()));
        // Only checks that both commands are known; their output is tested below.
        assertFalse(type("Ala /klasa", "Ala /testmoce").contains("Unknown command"));
    }

    @Test
    void klasaOpensCategoryMenuForPlayersOnly() {
        assertEquals("""
                Ala opens: §0Wybierz Typ Klasy
                Ala slot 10: §6§lKLASY BOJOWE
                Ala slot 11: §5§lKLASY MAGICZNE
                Ala slot 12: §a§lKLASY ZWINNE
                Ala slot 13: §e§lKLASY TECHNICZNE
                Ala slot 14: §2§lRASY I POTWORY
                Ala slot 15: §b§lKLASY SPECJALNE
                """, type("Ala /klasa"));
        // The console gets no menu and no message at all.
        assertEquals("", type("console /klasa"));
    }

    @Test
    void categoryClickOpensItsClassesAndPowrotGoesBack() {
        type("Ala /klasa");
        String menu = type("Ala click 14");
        assertTrue(menu.startsWith("Ala opens: §0Klasy: RASY\n"));
        assertTrue(menu.contains(": §6§lPasożyt\n") && menu.contains("Ala slot 49: §c§lPOWRÓT\n"));
        assertFalse(menu.contains(": §6§lMag\n"));
        // The click is cancelled so that the menu's items stay in place.
        assertTrue(menu.endsWith("Ala InventoryClickEvent cancelled\n"));
        String back = type("Ala click 49");
        assertTrue(back.startsWith("Ala opens: §0Wybierz Typ Klasy\n") && back.endsWith("Ala InventoryClickEvent cancelled\n"));
        // Slot 0 holds no item, so only the cancellation is printed.
        assertEquals("Ala InventoryClickEvent cancelled\n", type("Ala click 0"));
        StringBuilder menus = new StringBuilder();
        // Opens each of the six categories, slots 10 to 15, in turn, so that every PlayerClass
        // must appear in at least one of them.
        for (int slot = 10; slot <= 15; slot++) menus.append(type("Ala /klasa", "Ala click " + slot));
        for (PlayerClass pc : PlayerClass.values()) assertTrue(menus.toString().contains(": §6§l" + pc.getDisplayName() + "\n"), pc + " is in no menu");
    }

    @Test
    void choosingAClassStoresItAndRefreshesThePlayer() throws Exception {
        assertTrue(choose("Ala", 11, "Wróżka").contains("""
                Ala list name: §8[§bWróżka§8] §fAla
                Ala GENERIC_MAX_HEALTH: 14.0
                Ala GENERIC_SCALE: 0.5
                Ala allow flight: true
                Ala message: §a§lKLASA: §fWróżka
                """));
        // The file stores the constant name WROZKA, not the display name.
        assertTrue(Files.readString(config()).contains(": WROZKA\n"));
        choose("Ala", 12, "Mroczny Elf");
        // A second choice replaces the first.
        assertTrue(type("Ala /testmoce").contains("Klasa: §fMroczny Elf\n"));
    }

    @Test
    void testmoceReportsClassAndWitcherSchool() {
        assertTrue(type("Ala /testmoce").contains("Ala message: §7Klasa: §f§cBrak\n"));
        choose("Ala", 10, "Wiedźmin");
        String status = type("Ala /testmoce");
        // A new Wiedźmin starts in school KOT.
        assertTrue(status.contains("Ala message: §7Klasa: §fWiedźmin\n") && status.contains("Ala message: §7Szkoła Wiedźmina: §eKOT\n"));
    }

    @Test
    void restartLoadsSavedClassesAndSkipsBadEntries() throws Exception {
        type("join Ola");
        choose("Ala", 11, "Wróżka");
        choose("Ola", 11, "Mag");
        server.stop();
        // Adds a key that is no UUID and renames Ala's class to an unknown one. After the restart,
        // Ola's valid entry must still load while both bad ones are skipped.
        Files.writeString(config(), Files.readString(config()).replace("players:\n", "players:\n  nie-uuid: MAG\n").replace("WROZKA", "NIEISTNIEJE"));
        start();
        // start joins only Ala again, so Ola has to rejoin.
        type("join Ola");
        assertTrue(type("Ola /testmoce").contains("Klasa: §fMag\n"));
        assertTrue(type("Ala /testmoce").contains("Klasa: §f§cBrak\n"));
    }

    @Test
    void swapHandsCyclesWitcherSchoolsOnly() {
        type("join Ola");
        choose("Ala", 10, "Wiedźmin");
        // Starting from KOT, three swaps go NIEDZWIEDZ, GRYF and back to KOT.
        for (String school : List.of("NIEDZWIEDZ", "GRYF", "KOT")) {
            String swap = type("Ala swap");
            assertTrue(swap.contains("Szkoła: §e" + school + "\n") && swap.endsWith("Ala PlayerSwapHandItemsEvent cancelled\n"), swap);
        }
        // Without a witcher, the event is neither handled nor cancelled.
        assertEquals("", type("Ola swap"));
    }

    @Test
    void movingGivesClassEffects() {
        type("join Ola", "join Ela");
        choose("Ala", 10, "Wiedźmin");
        choose("Ola", 12, "Zwiadowca");
        assertTrue(type("Ala move 1 64 0").contains("Ala potion effect: SPEED"));
        type("Ala swap");
        // After one swap the school is NIEDZWIEDZ, which gives RESISTANCE instead of SPEED.
        assertTrue(type("Ala move 2 64 0").contains("Ala potion effect: RESISTANCE"));
        assertTrue(type("Ola move 1 64 0").contains("Ola potion effect: SPEED"));
        assertEquals("", type("Ela move 1 64 0"));
    }

    @Test
    void sneakRightClickUsesSkillOnceInCooldown() {
        // Ola and Ela stand at x 5 and x 8, so the skill, which reaches Ola but not Ela, separates
        // the two distances.
        type("join Ola", "join Ela", "join Ula", "Ola move 5 64 0", "Ela move 8 64 0");
        choose("Ala", 11, "Mag");
        choose("Ula", 13, "Górnik");
        // A right click without sneaking does nothing.
        assertEquals("", type("Ala rightclick"));
        String fire = type("Ala sneak", "Ala rightclick");
        assertTrue(fire.contains("Ola fire ticks: 100\n") && !fire.contains("Ela"), fire);
        // The repeated use prints nothing; the test's name ties this to the cooldown.
        assertEquals("", type("Ala rightclick"));
        assertEquals("Ula GENERIC_SCALE: 0.5\n", type("Ula sneak", "Ula rightclick"));
    }
}

/*
 * Opens a two-level inventory menu for picking a player class. The command shows a player a menu
 * of six category icons. openClassMenu then lists every PlayerClass whose enum name matches a
 * category key, plus a back button. Each class icon gets a material and description chosen per
 * class. Category membership comes from substring tests on enum names, so one class can appear in
 * more than one category. None of these methods reacts to clicks or assigns a class; they only
 * build and open inventories.
 */
package org.lanlevo.klasyPostacii;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Runs the class command for players and builds both menu levels. The public open methods can also
 * be called directly to show either level without going through the command.
 */
public class ClassCommand implements CommandExecutor {
    private final KlasyPostacii plugin;

    public ClassCommand(KlasyPostacii plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Any sender that is not a Player gets no menu and no message. Returning true on both
        // paths means Bukkit never prints the command's usage text.
        if (!(sender instanceof Player)) return true;
        openCategoryMenu((Player) sender);
        return true;
    }

    /**
     * Builds a 27-slot, three-row inventory with no holder. The six category icons sit in slots 10
     * through 15, which is the middle row (slots 9 to 17) minus its first and last columns. The
     * top and bottom rows stay empty.
     */
    public void openCategoryMenu(Player player) {
        // The leading §0 colour code draws the title in black.
        Inventory gui = Bukkit.createInventory(null, 27, "§0Wybierz Typ Klasy");
        gui.setItem(10, createSimpleItem(Material.DIAMOND_SWORD, "§6§lKLASY BOJOWE", "§7Wojownicy i Wiedźmini."));
        gui.setItem(11, createSimpleItem(Material.BLAZE_ROD, "§5§lKLASY MAGICZNE", "§7Magowie i Wiedźmini."));
        gui.setItem(12, createSimpleItem(Material.BOW, "§a§lKLASY ZWINNE", "§7Łucznicy i Ninja."));
        gui.setItem(13, createSimpleItem(Material.NETHERITE_PICKAXE, "§e§lKLASY TECHNICZNE", "§7Górnicy i Inżynierowie."));
        gui.setItem(14, createSimpleItem(Material.ZOMBIE_HEAD, "§2§lRASY I POTWORY", "§7Potwory i Gady."));
        gui.setItem(15, createSimpleItem(Material.NETHER_STAR, "§b§lKLASY SPECJALNE", "§7Rozmiar i Czas."));
        // Opening an inventory replaces whatever view the player already had open, so the category
        // screen is swapped out rather than stacked.
        player.openInventory(gui);
    }

    /**
     * category must equal one of the keys tested in belongsToCategory: BOJOWE, MAGICZNE, ZWINNE,
     * TECHNICZNE, RASY or SPECJALNE. The comparison is exact and case-sensitive, and any other
     * string gives a menu holding only the back button. The raw key is also appended to the title,
     * so "RASY" gives "§0Klasy: RASY".
     */
    public void openClassMenu(Player player, String category) {
        Inventory gui = Bukkit.createInventory(null, 54, "§0Klasy: " + category);
        // values() runs in enum declaration order, and addItem puts each icon in the first empty
        // slot. Matching classes therefore fill slots 0, 1, 2 and onward in that order.
        for (PlayerClass pc : PlayerClass.values()) {
            if (belongsToCategory(pc, category)) {
                gui.addItem(createGuiItem(pc));
            }
        }
        // Set after the loop at slot 49, the centre of the sixth row (slots 45 to 53).
        gui.setItem(49, createSimpleItem(Material.BARRIER, "§c§lPOWRÓT", "§7Wróć do kategorii."));
        player.openInventory(gui);
    }

    // Assigns a class to a menu category by substrings of its enum name
    private boolean belongsToCategory(PlayerClass pc, String cat) {
        // The name is upper-cased before testing, so the all-uppercase needles match however the
        // constant is spelled. The tests use contains rather than equality, so a needle also hits
        // longer names. For example, WITCHER contains "WITCHER" (BOJOWE) and "WITCH" (MAGICZNE),
        // so it is listed in both menus. INK_MAGE matches "MAG".
        String n = pc.name().toUpperCase();
        // Only the line whose key equals cat returns. The other lines fail their equals check and
        // fall through, so the category lines are independent and can share needles.
        if (cat.equals("BOJOWE")) return n.contains("WOJOWNIK") || n.contains("GLADIATOR") || n.contains("BERSERKER") || n.contains("BARBARZYNCA") || n.contains("ORK") || n.contains("TAUREN") || n.contains("ABYSSAL") || n.contains("RYCERZ") || n.contains("PALADYN") || n.contains("KRASNOLUD") || n.contains("CHI_MASTER") || n.contains("WAMPIR") || n.contains("DEMON") || n.contains("WITCHER") || n.contains("INQUISITOR");
        // "MAG" is the shortest needle here and matches any name containing those three letters,
        // such as MAG and INK_MAGE.
        if (cat.equals("MAGICZNE")) return n.contains("MAG") || n.contains("CZARNOKSIEZNIK") || n.contains("WITCH") || n.contains("MIRAGE") || n.contains("LICZ") || n.contains("SOUL") || n.contains("NEKROMANTA") || n.contains("TECHNOMANTA") || n.contains("KAPLAN") || n.contains("PHOENIX") || n.contains("VOODOO") || n.contains("REQUIEM") || n.contains("KULTYSTA") || n.contains("BURZOKLOP") || n.contains("WROZKA") || n.contains("PUPPETEER") || n.contains("REAPER") || n.contains("PIROMAN");
        // ELF also matches MROCZNY_ELF, and WIND matches WIND_DANCER. Partial needles like these
        // let longer names join a category without being spelled out in full.
        if (cat.equals("ZWINNE")) return n.contains("SNAJPER") || n.contains("GRAVITY") || n.contains("SCOUT") || n.contains("NINJA") || n.contains("ASSASSIN") || n.contains("SAMURAJ") || n.contains("WIND") || n.contains("FAUN") || n.contains("SLIME") || n.contains("BLOTNIAK") || n.contains("KOBOLD") || n.contains("ELYTRIAN") || n.contains("ELF") || n.contains("BEASTMASTER") || n.contains("MIM_CIENIA") || n.contains("VOID_STITCHER");
        // KOBOLD is listed both here and under ZWINNE, so that class shows in two menus. GLITCH
        // matches both GLITCH and GLITCH_GOD.
        if (cat.equals("TECHNICZNE")) return n.contains("GORNIK") || n.contains("KOBOLD") || n.contains("VOID_MINER") || n.contains("PIECZARIUSZ") || n.contains("SAPPER") || n.contains("BOMBER") || n.contains("DRONE") || n.contains("GLITCH") || n.contains("HAKER") || n.contains("ARCHIVIST") || n.contains("OVERCLOCKER") || n.contains("RUNESMITH") || n.contains("QUANTUM") || n.contains("GNOM") || n.contains("CRYSTAL_SHAPER");
        // The key is "RASY", not the longer label on the category icon. JASZCZUR already covers
        // JASZCZURIANIN and MIMIC already covers CHEST_MIMIC, so those longer needles add no extra
        // matches.
        if (cat.equals("RASY")) return n.contains("PANDAREN") || n.contains("JASZCZUR") || n.contains("MIMIC") || n.contains("SYMBIOTE") || n.contains("PARASITE") || n.contains("PORZUCENY") || n.contains("MUMIA") || n.contains("TROLL") || n.contains("KRAKEN") || n.contains("NAGA") || n.contains("DRANEI") || n.contains("GHOST") || n.contains("ETERYCZNY") || n.contains("DRUID") || n.contains("DRYAD") || n.contains("SPIDER") || n.contains("WORGEN") || n.contains("CZLOWIEK") || n.contains("CHEST_MIMIC") || n.contains("JASZCZURIANIN") || n.contains("TRYTON") || n.contains("WENDIGO") || n.contains("PAJECZAK");
        // Prefix-style needles such as TAX, SIZE and TIME_EATER pick up TAX_COLLECTOR,
        // SIZE_SHIFTER and TIME_EATER respectively.
        if (cat.equals("SPECJALNE")) return n.contains("MERCHANT") || n.contains("CYGAN") || n.contains("GOBLIN") || n.contains("HOARDER") || n.contains("HEADHUNTER") || n.contains("CHEF") || n.contains("RADIOACTIVE") || n.contains("SIZE") || n.contains("ECHO") || n.contains("RIFT") || n.contains("VOID_WALKER") || n.contains("GAMBLER") || n.contains("TOTEM") || n.contains("DRUNKEN") || n.contains("MROZIANIN") || n.contains("FROST") || n.contains("HALLUCINOGEN") || n.contains("TAX") || n.contains("TIME_EATER") || n.contains("WEIGHT_SHIFTER") || n.contains("ASTRONAUTA") || n.contains("SANDSHIFTER");
        // Reached when the key is unknown. A known key whose needles match nothing returns false
        // from its own line instead.
        return false;
    }

    /**
     * Builds one class icon. The switch picks a material and a description, then both are written
     * into the item meta together with the class's display name.
     */
    private ItemStack createGuiItem(PlayerClass pc) {
        // These defaults apply to any class without a case below, because the switch has no
        // default branch. Such a class shows as paper with a generic description line.
        Material mat = Material.PAPER;
        String desc = "§7Unikalna moc tej klasy.";
        // Each case only overwrites the two locals and breaks. Materials repeat across classes:
        // CHEST for both CHEST_MIMIC and HOARDER, ENDER_PEARL for VOID_WALKER and RIFT_WALKER, and
        // GOLD_NUGGET for GOBLIN, KOBOLD and GNOM.
        switch (pc) {
            case WITCHER: mat = Material.NETHERITE_SWORD; desc = "§6Multiklasa. Shift+PPM (goła ręka), aby zmienić szkołę."; break;
            case CHEST_MIMIC: mat = Material.CHEST; desc = "§6Niewidoczny na Tab. Skill: Zmiana w blok."; break;
            case JASZCZURIANIN: mat = Material.GREEN_DYE; desc = "§aKamuflaż na 30 sekund pod Shift+PPM."; break;
            case TAX_COLLECTOR: mat = Material.GOLD_INGOT; desc = "§6Kradnie buffy wroga i zamienia je na złoto."; break;
            case HALLUCINOGEN: mat = Material.PUFFERFISH; desc = "§dTworzy armię duchów i dezorientuje wroga."; break;
            case SNAJPER_DUSZY: mat = Material.BOW; desc = "§bStrzały przenikają przez liście i wodę."; break;
            case SAPPER: mat = Material.CROSSBOW; desc = "§cKusze z Piercing. Skill: Wieżyczka."; break;
            case BEASTMASTER: mat = Material.WOLF_SPAWN_EGG; desc = "§aTowarzyszy Ci wilk. Skill: Wataha duchów."; break;
            case GRAVITY_ARCHER: mat = Material.ARROW; desc = "§7Strzały bez opadu. Skill: Pole spowolnienia."; break;
            case VOID_WALKER: mat = Material.ENDER_PEARL; desc = "§5Brak dmg od upadku. Skill: Zamiana pozycji."; break;
            case MIRAGE: mat = Material.PHANTOM_MEMBRANE; desc = "§dDuplikat przy niskim HP. Skill: Lustrzane odbicie."; break;
            case RUNESMITH: mat = Material.ANVIL; desc = "§7Nakładanie run. Skill: Kowadło z nieba."; break;
            case CHI_MASTER: mat = Material.BRICK; desc = "§6Walka gołymi rękami. Skill: Potężny Knockback."; break;
            case PUPPETEER: mat = Material.LEAD; desc = "§dPrzejmowanie mobów. Skill: Nić przeznaczenia."; break;
            case TIME_EATER: mat = Material.CLOCK; desc = "§5Szansa na stop czasu. Skill: Rewers pozycji."; break;
            case MIMIC: mat = Material.NAME_TAG; desc = "§dZmiana nicku na nick wroga. Skill: Kamuflaż w blok."; break;
            case SANDSHIFTER: mat = Material.SAND; desc = "§eSzybkość na piasku. Skill: Ruchome piaski."; break;
            case WIND_DANCER: mat = Material.FEATHER; desc = "§bBrak dmg od upadku kucając. Skill: Prąd wznoszący."; break;
            case DRYAD: mat = Material.OAK_SAPLING; desc = "§2Regeneracja w naturze. Skill: Oplatające korzenie."; break;
            case HOARDER: mat = Material.CHEST; desc = "§6+9 slotów plecaka. Skill: Złomowanie itemów."; break;
            case MERCHANT_PRINCE: mat = Material.EMERALD; desc = "§aDmg za każdy poziom EXP. Skill: Łapówka."; break;
            case RADIOACTIVE: mat = Material.POISONOUS_POTATO; desc = "§2Promieniowanie Wither I. Skill: Wybuch wroga."; break;
            case HEADHUNTER: mat = Material.PLAYER_HEAD; desc = "§fBonus za głowy graczy. Skill: Trofeum."; break;
            case PARASITE: mat = Material.SPIDER_EYE; desc = "§2Wchodzenie w graczy/moby. Skill: Erupcja."; break;
            case CRYSTAL_SHAPER: mat = Material.AMETHYST_CLUSTER; desc = "§bZjadanie rud dla pancerza. Skill: Krystalizacja."; break;
            case GAMBLER: mat = Material.GOLD_INGOT; desc = "§6Losowe obrażenia 1-300%. Skill: Jackpot."; break;
            case REAPER: mat = Material.NETHERITE_HOE; desc = "§8Zbiera dusze zamiast expa. Skill: Żniwa."; break;
            case INK_MAGE: mat = Material.INK_SAC; desc = "§8Atrament na ziemi. Skill: Portal atramentowy."; break;
            case REQUIEM: mat = Material.NOTE_BLOCK; desc = "§dAtak dźwiękami. Skill: Symfonia zniszczenia."; break;
            case VOID_STITCHER: mat = Material.COBWEB; desc = "§5Brak śladów sprintu. Skill: Próżniowa nić."; break;
            case SYMBIOTE: mat = Material.FERMENTED_SPIDER_EYE; desc = "§45 serc, 150% dmg. Skill: Zakażenie."; break;
            case QUANTUM_ARCHITECT: mat = Material.BARRIER; desc = "§bPrzechodzenie przez drzwi. Skill: Lustrzana ściana."; break;
            case GLITCH_GOD: mat = Material.BEACON; desc = "§k!! §4Drgający skin. Skill: Fałszywy lag u wrogów §k!!"; break;
            case VOODOO_DOCTOR: mat = Material.TOTEM_OF_UNDYING; desc = "§5Przenoszenie negatywnych efektów na wroga."; break;
            case CHEF: mat = Material.COOKED_BEEF; desc = "§eLeczenie i karmienie sojuszników jedzeniem."; break;
            case SPIDER_QUEEN: mat = Material.SPIDER_EYE; desc = "§cPrzywoływanie pająka przy każdym ataku."; break;
            case GHOST: mat = Material.PHANTOM_MEMBRANE; desc = "§7Niewidzialność pod prawym przyciskiem myszy."; break;
            case PHOENIX: mat = Material.BLAZE_POWDER; desc = "§6Odrodzenie z popiołów raz na 5 minut."; break;
            case WITCH: mat = Material.POTION; desc = "§dOdporność na klątwy i rzucanie mikstur."; break;
            case SCOUT: mat = Material.LEATHER_BOOTS; desc = "§fSzybkość biegu i całkowity brak fall dmg."; break;
            case SLIME: mat = Material.SLIME_BALL; desc = "§aSkoki Jump Boost i spowalnianie wrogów."; break;
            case VOID_MINER: mat = Material.NETHERITE_PICKAXE; desc = "§5Widzenie w mroku i teleportacja przez ściany."; break;
            case ASTRONAUTA: mat = Material.END_STONE; desc = "§7Niska grawitacja i bardzo wysokie skoki."; break;
            case PIROMAN: mat = Material.FIRE_CHARGE; desc = "§cOdporność na ogień i podpalanie wrogów."; break;
            case ABYSSAL_KNIGHT: mat = Material.NETHERITE_CHESTPLATE; desc = "§8Wojownik z otchłani o ogromnej obronie."; break;
            case TECHNOMANTA: mat = Material.COMMAND_BLOCK; desc = "§cOgłuszanie wrogów technologią i paraliż."; break;
            case DRUNKEN_MASTER: mat = Material.POTION; desc = "§eStyl pijanego mistrza - szansa na uniki."; break;
            case FROST_LORD: mat = Material.BLUE_ICE; desc = "§bWładca mrozów - szybkość na lodzie."; break;
            case MROZIANIN: mat = Material.SNOWBALL; desc = "§bKlasa władająca mrozem."; break;
            case RIFT_WALKER: mat = Material.ENDER_PEARL; desc = "§5Szybka teleportacja 'Mruganie' co 5s."; break;
            case ECHO: mat = Material.PHANTOM_MEMBRANE; desc = "§bTworzenie echa i powrót do niego."; break;
            case WEIGHT_SHIFTER: mat = Material.ANVIL; desc = "§8Zmiana własnej grawitacji i przyciąganie."; break;
            case DRONE_MASTER: mat = Material.BEE_SPAWN_EGG; desc = "§eSterowanie dronem, który wybucha przy wrogu."; break;
            case OVERCLOCKER: mat = Material.LIGHTNING_ROD; desc = "§ePasek temperatury - parzenie wrogów."; break;
            case QUANTUM_BOMBER: mat = Material.TNT; desc = "§cTNT nie niszczy bloków, ale odrzuca."; break;
            case INQUISITOR: mat = Material.BLAZE_POWDER; desc = "§42x dmg dla graczy z efektami. Skill: Stos."; break;
            case TOTEM_SHAMAN: mat = Material.REDSTONE_TORCH; desc = "§6Stawianie totemów regeneracji."; break;
            case GLITCH: mat = Material.COMMAND_BLOCK; desc = "§cLagowanie wroga i mieszanie jego hotbaru."; break;
            case ARCHIVIST: mat = Material.BOOKSHELF; desc = "§fKopiowanie skilli i reset cooldownów."; break;
            case SIZE_SHIFTER: mat = Material.SLIME_BLOCK; desc = "§dPrzełączanie rozmiaru pod Shift+PPM."; break;
            case GORNIK: mat = Material.IRON_PICKAXE; desc = "§eHaste II i zmiana rozmiaru pod Shift+PPM."; break;
            case WOJOWNIK: mat = Material.DIAMOND_SWORD; desc = "§6Klasyczny wojownik z +30% dmg wręcz."; break;
            case MAG: mat = Material.BLAZE_ROD; desc = "§5PPM: Deszcz ognia na wrogów wokół."; break;
            case ELF: mat = Material.BOW; desc = "§aMistrz łuku - zadaje 50% więcej obrażeń."; break;
            case WAMPIR: mat = Material.RED_DYE; desc = "§cKradzież życia przy każdym ciosie."; break;
            case RYCERZ: mat = Material.IRON_CHESTPLATE; desc = "§bNaturalna zbroja i odporność na ciosy."; break;
            case PALADYN: mat = Material.GOLDEN_APPLE; desc = "§eŚwięty obrońca z większą ilością HP."; break;
            case NEKROMANTA: mat = Material.WITHER_SKELETON_SKULL; desc = "§8PPM: Przywoływanie zombie."; break;
            case LICZ: mat = Material.SKELETON_SKULL; desc = "§fStrzelanie pociskami Wither."; break;
            case NINJA: mat = Material.IRON_SWORD; desc = "§fSzybkość i uniki podczas walki."; break;
            case DRUID: mat = Material.OAK_LEAVES; desc = "§2Regeneracja zdrowia stojąc w trawie."; break;
            case TRYTON: mat = Material.TRIDENT; desc = "§bWładca wód - oddychanie i szybkość."; break;
            case GOBLIN: mat = Material.GOLD_NUGGET; desc = "§eMały handlarz ze szczęściem do łupów."; break;
            case KAPLAN: mat = Material.TOTEM_OF_UNDYING; desc = "§eŚwięta moc leczenia sojuszników."; break;
            case BURZOKLOP: mat = Material.LIGHTNING_ROD; desc = "§eWładca piorunów rzucający gromy."; break;
            case PAJECZAK: mat = Material.COBWEB; desc = "§7Wspinaczka po ścianach i pętanie nicią."; break;
            case CZLOWIEK: mat = Material.PLAYER_HEAD; desc = "§fWszechstronny gracz z bonusem do EXP."; break;
            case TROLL: mat = Material.GHAST_TEAR; desc = "§dPotężna naturalna regeneracja zdrowia."; break;
            case KRASNOLUD: mat = Material.IRON_INGOT; desc = "§bTwardy pancerz i siła fizyczna."; break;
            case PIECZARIUSZ: mat = Material.BROWN_MUSHROOM; desc = "§6Night Vision i bonusy w jaskiniach."; break;
            case MUMIA: mat = Material.PAPER; desc = "§ePustynna klątwa i odporność na głód."; break;
            case KOBOLD: mat = Material.GOLD_NUGGET; desc = "§eMały wzrost i bardzo szybka ucieczka."; break;
            case MROCZNY_ELF: mat = Material.BLACK_DYE; desc = "§8Szybkość i siła w czasie nocy."; break;
            case WORGEN: mat = Material.GRAY_DYE; desc = "§7Wilkołak o zwiększonej sile ataku."; break;
            case PANDAREN: mat = Material.BAMBOO; desc = "§aRównowaga, spokój i duża odporność."; break;
            case GNOM: mat = Material.GOLD_NUGGET; desc = "§eMały rozmiar i spryt techniczny."; break;
            case PORZUCENY: mat = Material.ROTTEN_FLESH; desc = "§2Ciało nieumarłego odporne na ból."; break;
            case WENDIGO: mat = Material.ROTTEN_FLESH; desc = "§4Straszny potwór nakładający głód."; break;
            case KULTYSTA: mat = Material.SOUL_SAND; desc = "§4Krwawy rytuał zwiększający obrażenia."; break;
            case CYGAN: mat = Material.EMERALD; desc = "§aSzczęście w handlu i monety."; break;
            case ETERYCZNY: mat = Material.ENDER_EYE; desc = "§bNiewidzialność i przenikanie duchowe."; break;
            case TAUREN: mat = Material.LEATHER; desc = "§6Potężna postura i siła natury."; break;
            case DRANEI: mat = Material.AMETHYST_SHARD; desc = "§dMoc kryształów i pancerza."; break;
            case BLOTNIAK: mat = Material.SLIME_BALL; desc = "§2Lepkie ataki spowalniające wrogów."; break;
            case KRAKEN: mat = Material.HEART_OF_THE_SEA; desc = "§1Władca głębin oceanicznych."; break;
            case MIM_CIENIA: mat = Material.BLACK_DYE; desc = "§8Większy dmg w ciemnych miejscach."; break;
            case NAGA: mat = Material.PRISMARINE_SHARD; desc = "§3Szybki pływak o wężowym ciele."; break;
            case PALADYN_SWIATLA: mat = Material.NETHER_STAR; desc = "§fAura leczenia sojuszników."; break;
            case SAMURAJ_WIATRU: mat = Material.FEATHER; desc = "§bCięcie wiatru i szybkość."; break;
            case SMOCZY_RYCERZ: mat = Material.DRAGON_BREATH; desc = "§dOgnisty oddech smoka."; break;
            case SOUL_BINDER: mat = Material.SOUL_LANTERN; desc = "§bŁączenie dusz z wybranym celem."; break;
            case BARBARZYNCA: mat = Material.STONE_AXE; desc = "§6Dzika furi i zwiększone obrażenia."; break;
            case DEMON: mat = Material.MAGMA_CREAM; desc = "§cOgniste ciało i odporność na lawę."; break;
            case FAUN: mat = Material.GOAT_HORN; desc = "§6Muzyka lasu i zwinność."; break;
            case CZARNOKSIEZNIK: mat = Material.BLAZE_ROD; desc = "§5Mroczny mag władający czarnym ogniem."; break;
            case GLADIATOR: mat = Material.IRON_SWORD; desc = "§7Mistrz areny i bezpośrednich starć."; break;
            case BERSERKER: mat = Material.GOLDEN_SWORD; desc = "§cIm mniej masz HP, tym mocniej bijesz."; break;
            case ORK: mat = Material.NETHERITE_AXE; desc = "§cOgromna siła fizyczna i damage."; break;
            case ASSASSIN: mat = Material.FLINT; desc = "§8Zabójcze ataki z ukrycia i zwinność."; break;
            case ELYTRIAN: mat = Material.ELYTRA; desc = "§bZawsze posiada elytry. Skill: Doładowanie w locie."; break;
            case WROZKA: mat = Material.FIREWORK_STAR; desc = "§dMały rozmiar, leczenie i urok."; break;
        }
        // The stack is built with amount 1, so every icon shows without a count.
        ItemStack item = new ItemStack(mat);
        ItemMeta meta = item.getItemMeta();
        // getItemMeta can return null. In that case the item is returned as the bare material with
        // no name or lore.
        if (meta != null) {
            // The §6§l prefix renders the name gold and bold. Each desc starts with its own colour
            // code, so the text after the white "Moc: " switches to that class's colour.
            meta.setDisplayName("§6§l" + pc.getDisplayName());
            // The lore has four lines: a blank spacer, the power line, another spacer, then the
            // click prompt.
            List<String> l = new ArrayList<>();
            l.add("");
            l.add("§fMoc: " + desc);
            l.add("");
            l.add("§e§nKliknij, aby wybrać!");
            meta.setLore(l);
            item.setItemMeta(meta);
        }
        return item;
    }

    /**
     * Builds the category icons and the back button: a fixed name and exactly one lore line, with
     * the same null-meta guard as createGuiItem. The name and lore strings carry their own colour
     * codes, so nothing is prefixed here.
     */
    private ItemStack createSimpleItem(Material mat, String name, String lore) {
        ItemStack item = new ItemStack(mat);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName(name);
            List<String> l = new ArrayList<>();
            l.add(lore);
            meta.setLore(l);
            item.setItemMeta(meta);
        }
        return item;
    }
}

// Stand-in for Bukkit chat colours.
package org.bukkit;

public final class ChatColor {

    public static final String RED = "\u00a7c";
    public static final String GREEN = "\u00a7a";

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        // Bukkit also lowercases the code letter; this does not.
        return text.replaceAll(altColorChar + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}

// Stand-in for a Bukkit command sender.
package org.bukkit.command;

public record CommandSender(boolean allPermissions) {

    public boolean hasPermission(String permission) {
        return allPermissions;
    }

    public void sendMessage(String message) {
        System.out.println(message);
    }
}

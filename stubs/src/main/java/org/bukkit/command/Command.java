// Stand-in for the Bukkit server API: what a command executor is handed.
package org.bukkit.command;

public class Command {}

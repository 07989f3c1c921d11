// Stand-in for Forge's ServerStartingEvent (not fired by the stand-in).
package net.minecraftforge.event.server;

import net.minecraftforge.eventbus.api.Event;

/**
 * Unlike Forge's, this carries no server.
 */
public class ServerStartingEvent extends Event {}

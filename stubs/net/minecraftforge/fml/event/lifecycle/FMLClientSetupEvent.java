// Stand-in for FML's FMLClientSetupEvent: client setup, fired once on the mod bus.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {}

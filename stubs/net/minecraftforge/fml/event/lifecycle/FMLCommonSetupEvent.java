// Stand-in for FML's FMLCommonSetupEvent: common setup, fired once on the mod bus.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {}

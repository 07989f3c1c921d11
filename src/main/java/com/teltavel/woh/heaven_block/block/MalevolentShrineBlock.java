/*
 * A block that, when used on a prepared altar, takes one soul core item and adds one of two boss
 * entities to the level. m_6227_ first checks flags and the surrounding blocks, then branches on
 * the item returned by m_21205_(). The DIAVOLO core also needs a three-block column above and
 * clears a 5×4×5 box, while the TOOL_BOSS core clears only the shrine's own 5×5 layer. Both
 * branches play a sound through a server command.
 */
package com.teltavel.woh.heaven_block.block;

import com.teltavel.woh.heaven_block.entity.BattleBossEntity;
import com.teltavel.woh.heaven_block.entity.ToolBossEntity;
import com.teltavel.woh.heaven_block.init.HeavenBlockModEntities;
import com.teltavel.woh.heaven_block.init.HeavenBlockModItems;
import com.teltavel.woh.heaven_block.init.HeavenBlockModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class MalevolentShrineBlock extends Block {
	public MalevolentShrineBlock() {
		super(Properties.m_284310_().m_60918_(SoundType.f_56716_).m_60913_(162, 62).m_60999_());
	}

	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}

	/**
	 * Pickaxes need an m_43314_().m_6604_() value of 4 or more; other items use Block's default.
	 */
	@Override
	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		if (player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem)
			return tieredItem.m_43314_().m_6604_() >= 4;
		return super.canHarvestBlock(state, world, pos, player);
	}

	/**
	 * Calls super and ignores its result, and returns SUCCESS on every path, even when nothing
	 * matches. The two item checks are separate ifs, but one item cannot equal both cores, so at
	 * most one boss is added per call.
	 */
	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		// Every structure offset is relative to these coordinates: a shrine at (10, 64, 10) needs
		// f_50752_ at (10, 63, 10) and f_50080_ at (12, 64, 12), (12, 64, 8), (8, 64, 8) and (8,
		// 64, 12).
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// Only at night, not on peaceful, with the base block below and the four diagonal corner blocks in place
		if (!entity.m_6144_() && world.m_46791_() != Difficulty.PEACEFUL && !world.m_46461_()
				&& (world.m_8055_(new BlockPos(x, y - 1, z)).m_60734_() == Blocks.f_50752_ && (world.m_8055_(new BlockPos(x + 2, y, z + 2)).m_60734_() == Blocks.f_50080_
						&& (world.m_8055_(new BlockPos(x + 2, y, z - 2)).m_60734_() == Blocks.f_50080_
								&& (world.m_8055_(new BlockPos(x - 2, y, z - 2)).m_60734_() == Blocks.f_50080_) && (world.m_8055_(new BlockPos(x - 2, y, z + 2)).m_60734_() == Blocks.f_50080_))))) {
			{
				// This boss also needs f_50268_, f_50090_ and f_50721_ stacked at y+1, y+2 and
				// y+3.
				if (entity.m_21205_().m_41720_() == HeavenBlockModItems.DIAVOLO_SOUL_CORE.get()
						&& (world.m_8055_(new BlockPos(x, y + 1, z)).m_60734_() == Blocks.f_50268_ && (world.m_8055_(new BlockPos(x, y + 2, z)).m_60734_() == Blocks.f_50090_
								&& (world.m_8055_(new BlockPos(x, y + 3, z)).m_60734_() == Blocks.f_50721_)))) {
					{
						// The entity is placed at (x, y+1, z) and added before the fill runs, so
						// it stands inside the box being cleared; only this boss gets
						// m_6863_(true).
						BattleBossEntity Diavolo = new BattleBossEntity(HeavenBlockModEntities.BATTLE_BOSS.get(), world);
						Diavolo.m_6034_((double) x, (double) (y + 1), (double) z);
						Diavolo.m_6863_(true);
						world.m_7967_(Diavolo);
						// The source sits at the shrine with permission level 4. The fill spans
						// x-2..x+2, y..y+3 and z-2..z+2, removing the shrine, its corners and the
						// column but not the block below.
						if (world instanceof ServerLevel _level && !_level.f_46443_)
							_level.m_7654_().m_129892_().m_230957_(Diavolo.m_20203_().m_81324_().m_81325_(4).m_81348_(new Vec3(x, y, z)), "fill ~-2 ~ ~-2 ~2 ~3 ~2 air");
						// Runs from the player's position, so @p resolves to the nearest player
						// there and the sound plays at that player.
						if (world instanceof ServerLevel _level && !_level.f_46443_)
							_level.m_7654_().m_129892_().m_230957_(entity.m_20203_().m_81348_(entity.m_20182_()).m_81325_(4).m_81324_(),
									"execute as @p run playsound heaven_block:boss_sign_sfx master @s ~ ~ ~ 0.38 1");
					}
					// One item is taken only when m_7500_() is false.
					if (!entity.m_7500_()) {
						entity.m_21205_().m_41774_(1);
					}
				}
				// No column is checked here, and this fill covers only layer y, so the column
				// above and the block below stay.
				if (entity.m_21205_().m_41720_() == HeavenBlockModItems.TOOL_BOSS_SOUL_CORE.get()) {
					{
						ToolBossEntity Thawne = new ToolBossEntity(HeavenBlockModEntities.TOOL_BOSS.get(), world);
						if (world instanceof ServerLevel _level && !_level.f_46443_)
							_level.m_7654_().m_129892_().m_230957_(Thawne.m_20203_().m_81324_().m_81325_(4).m_81348_(new Vec3(x, y, z)), "fill ~-2 ~ ~-2 ~2 ~ ~2 air");
						if (world instanceof ServerLevel _level && !_level.f_46443_)
							_level.m_7654_().m_129892_().m_230957_(entity.m_20203_().m_81348_(entity.m_20182_()).m_81325_(4).m_81324_(),
									"execute as @p run playsound heaven_block:boss_sign_sfx master @s ~ ~ ~ 0.38 1");
						// Here the fill runs before the entity is positioned and added, the
						// reverse of the first branch's order.
						Thawne.m_6034_((double) x, (double) (y + 1), (double) z);
						world.m_7967_(Thawne);
					}
					{
						Player _ent = entity;
						// Plays BOSS_SIGN_SFX through the level at the shrine position, volume 0.6
						// and pitch 1.0, in addition to the command's playsound.
						_ent.m_9236_().m_5594_(_ent, pos, HeavenBlockModSounds.BOSS_SIGN_SFX.get(), SoundSource.MASTER, (float) 0.6, (float) 1.0);
					}
					if (!entity.m_7500_()) {
						entity.m_21205_().m_41774_(1);
					}
				}
			}
		}
		return InteractionResult.SUCCESS;
	}
}

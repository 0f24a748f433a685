/*
 * Registers a hostile mob type with a spawn egg, sets its base attributes, adds it as a natural
 * spawn in every loaded biome, registers a client renderer, and defines the mob's behaviour and
 * block model. The static entity field is filled in initElements and read by every later step: the
 * entity and egg suppliers, the biome spawn hook, the placement check, the deferred attribute
 * setup and the renderer registration. Because of this, initElements must run before any of those
 * steps. CustomEntity adds AI goals, husk sounds, damage immunities and a death hook that passes
 * its position to a procedure. ModelGeode builds the model's parts and animates the head and legs.
 */
package net.mcreator.geode.entity;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.geode.GeodeModElements;
import net.mcreator.geode.procedures.QuartzgeodeEntityDiesProcedure;
import net.mcreator.geode.procedures.QuartzspawnProcedure;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.RestrictSunGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DeferredWorkQueue;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@GeodeModElements.ModElement.Tag
public class QuartzgeodeEntity extends GeodeModElements.ModElement {
	/**
	 * Stays null until initElements runs. The suppliers, event handlers and the network
	 * constructor of CustomEntity all read it when they are called, not when they are created.
	 */
	public static EntityType entity = null;
	public QuartzgeodeEntity(GeodeModElements instance) {
		super(instance, 31);
		// The renderer handler goes on the mod bus, which carries ModelRegistryEvent. This
		// instance goes on the Forge bus, so addFeatureToBiomes receives BiomeLoadingEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(new ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		// Builds a monster-class type with a hitbox 0.6 wide and 1.8 tall, a tracking range of 64,
		// and updates every 3 ticks. The custom client factory lets the client build the entity
		// from the spawn packet through the packet constructor.
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
				.func_220320_c().func_220321_a(0.6f, 1.8f)).func_206830_a("quartzgeode").setRegistryName("quartzgeode");
		// Both suppliers are evaluated only when they are called, so they return the type built
		// above.
		elements.entities.add(() -> entity);
		// The two int arguments are the egg's two colours.
		elements.items.add(() -> new SpawnEggItem(entity, -10468582, -1, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName("quartzgeode_spawn_egg"));
	}

	@SubscribeEvent
	public void addFeatureToBiomes(BiomeLoadingEvent event) {
		// No biome filter is applied, so every loaded biome gets this monster spawner with weight
		// 45 and a group size of exactly one (minimum 1, maximum 1).
		event.getSpawns().getSpawner(EntityClassification.MONSTER).add(new MobSpawnInfo.Spawners(entity, 45, 1, 1));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Attribute registration is queued to run later on the main thread, not inside this event.
		DeferredWorkQueue.runLater(this::setupAttributes);
		// Natural ground spawns are placed by the top non-leaf motion-blocking heightmap. The
		// procedure's boolean result decides whether each candidate position is accepted.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> {
					// Only the integer block coordinates and the world reach the procedure; the
					// type, reason and random arguments are ignored.
					int x = pos.func_177958_n();
					int y = pos.func_177956_o();
					int z = pos.func_177952_p();
					return QuartzspawnProcedure.executeProcedure(ImmutableMap.of("x", x, "y", y, "z", z, "world", world));
				});
	}

	private static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			// The anonymous renderer returns the same texture for every entity it draws and uses a
			// shadow radius of 0.5.
			RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
				return new MobRenderer(renderManager, new ModelGeode(), 0.5f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("geode:textures/zombie_quartz2.png");
					}
				};
			});
		}
	}

	private void setupAttributes() {
		// Starts from the mob defaults and overrides six base values. Each call returns the
		// builder, so the reassignments just keep the chain going.
		AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
		ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0.25);
		ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 26);
		ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 5);
		ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 4);
		ammma = ammma.func_233815_a_(Attributes.field_233820_c_, 0.5);
		ammma = ammma.func_233815_a_(Attributes.field_233824_g_, 1);
		// Registers the finished map for this type.
		GlobalEntityTypeAttributes.put(entity, ammma.func_233813_a_());
	}

	public static class CustomEntity extends MonsterEntity {
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Client-side path: ignores the packet contents and builds the entity with the static
			// type.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			// Sets the experience value to 10 and keeps the AI enabled.
			field_70728_aV = 10;
			func_94061_f(false);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// The Forge spawning packet makes the client create this entity through the custom
			// client factory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			// Lower numbers win when goals compete. The goal selector drives movement and looking,
			// while the target selector, with its own numbering, picks whom to attack.
			super.func_184651_r();
			// Chases and hits its target at 1.2 times base speed.
			this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.2, false));
			this.field_70714_bg.func_75776_a(2, new RandomWalkingGoal(this, 1));
			this.field_70714_bg.func_75776_a(3, new LookAtGoal(this, PlayerEntity.class, 6.0f));
			this.field_70714_bg.func_75776_a(4, new RestrictSunGoal(this));
			this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
			this.field_70715_bh.func_75776_a(6, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false));
			// When hurt, the entity targets its attacker and also brings nearby mobs of this same
			// class in on it.
			this.field_70715_bh.func_75776_a(7, (new HurtByTargetGoal(this)).func_220794_a(this.getClass()));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223223_b_;
		}

		@Override
		public SoundEvent func_184639_G() {
			// Each sound is looked up by registry name on every call.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.husk.ambient"));
		}

		@Override
		public void func_180429_a(BlockPos pos, BlockState blockIn) {
			// Plays the husk step sound at volume 0.15 and normal pitch.
			this.func_184185_a(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.husk.step")), 0.15f, 1);
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.husk.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.husk.death"));
		}

		// Ignores arrows, potions, explosions and several environmental damage sources
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// The projectile checks test the immediate source, meaning the arrow or thrown potion
			// itself, not the entity that fired it. A rejected hit returns false before the
			// superclass applies any damage.
			if (source.func_76364_f() instanceof ArrowEntity)
				return false;
			if (source.func_76364_f() instanceof PotionEntity)
				return false;
			if (source == DamageSource.field_76369_e)
				return false;
			if (source == DamageSource.field_76379_h)
				return false;
			if (source == DamageSource.field_76367_g)
				return false;
			// Any source flagged as an explosion is rejected, whatever entity caused it.
			if (source.func_94541_c())
				return false;
			if (source == DamageSource.field_82728_o)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public void func_70645_a(DamageSource source) {
			// The superclass death logic runs first; the position read afterwards is where the
			// entity died.
			super.func_70645_a(source);
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			{
				// The procedure gets a new mutable map keyed by x, y, z and world. These are the
				// same keys the spawn check uses, but here the coordinates are doubles rather than
				// ints.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", this.field_70170_p);
				QuartzgeodeEntityDiesProcedure.executeProcedure($_dependencies);
			}
		}
	}

	public static class ModelGeode extends EntityModel<Entity> {
		private final ModelRenderer head;
		private final ModelRenderer head_r1;
		private final ModelRenderer crystal;
		private final ModelRenderer crystal2;
		private final ModelRenderer body;
		private final ModelRenderer crystal3;
		private final ModelRenderer crystal4;
		private final ModelRenderer crystal5;
		private final ModelRenderer crystal6;
		private final ModelRenderer crystal7;
		private final ModelRenderer left_arm;
		private final ModelRenderer right_arm;
		private final ModelRenderer left_leg;
		private final ModelRenderer right_leg;

		public ModelGeode() {
			// The texture sheet is 64 by 64. Each part's texture offset indexes into it, and all
			// crystals share the region at 48,54.
			field_78090_t = 64;
			field_78089_u = 64;

			head = new ModelRenderer(this);
			// Pivots are in model units and angles in radians. The 0.1745 rad roll, about 10
			// degrees, persists because setRotationAngles sets only the head's yaw and pitch.
			head.func_78793_a(1.0F, 1.0F, 0.0F);
			setRotationAngle(head, 0.0F, 0.0F, 0.1745F);
			

			head_r1 = new ModelRenderer(this);
			head_r1.func_78793_a(0.0F, 24.0F, 0.0F);
			// Children are drawn through their parent, so this cube and the head crystals follow
			// the head's pivot and rotation. With the child pivot at y 24 and the box from -32 to
			// -24, the cube ends level with the head's pivot.
			head.func_78792_a(head_r1);
			setRotationAngle(head_r1, 0.0F, 0.0436F, 0.0F);
			head_r1.func_78784_a(0, 0).func_228303_a_(-4.0F, -32.0F, -5.0F, 8.0F, 8.0F, 8.0F, 0.0F, true);

			crystal = new ModelRenderer(this);
			crystal.func_78793_a(-3.5F, -6.0F, -5.5F);
			head.func_78792_a(crystal);
			setRotationAngle(crystal, 1.309F, 0.6109F, 0.0F);
			crystal.func_78784_a(48, 54).func_228303_a_(-1.3F, -3.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.0F, true);

			crystal2 = new ModelRenderer(this);
			crystal2.func_78793_a(2.5F, -10.0F, -0.5F);
			head.func_78792_a(crystal2);
			setRotationAngle(crystal2, -0.7418F, 0.6109F, 0.0F);
			crystal2.func_78784_a(48, 54).func_228303_a_(-3.3F, -3.0F, 1.0F, 4.0F, 6.0F, 4.0F, 0.0F, false);

			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, 0.0F, -1.0F);
			setRotationAngle(body, 0.0873F, 0.0F, 0.0F);
			body.func_78784_a(16, 16).func_228303_a_(-4.5F, 0.0F, -2.0F, 9.0F, 12.0F, 4.0F, 0.0F, false);
			// The 0.005 delta grows this box on every side, so its faces sit just outside the
			// first box where they would otherwise coincide, as at y 0.
			body.func_78784_a(30, 3).func_228303_a_(-5.0F, 0.0F, -3.0F, 10.0F, 6.0F, 7.0F, 0.005F, true);

			crystal3 = new ModelRenderer(this);
			crystal3.func_78793_a(3.2F, 0.0F, 4.5F);
			// Crystals 3 to 7 are children of body, so they inherit its x tilt of 0.0873 rad,
			// about 5 degrees.
			body.func_78792_a(crystal3);
			setRotationAngle(crystal3, -1.5708F, 0.48F, -0.6545F);
			crystal3.func_78784_a(48, 54).func_228303_a_(-2.0F, -3.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.0F, true);

			crystal4 = new ModelRenderer(this);
			crystal4.func_78793_a(-0.8F, 3.0F, 4.5F);
			body.func_78792_a(crystal4);
			setRotationAngle(crystal4, -1.5708F, -0.2182F, -1.4835F);
			crystal4.func_78784_a(48, 54).func_228303_a_(-2.0F, -3.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.0F, false);

			crystal5 = new ModelRenderer(this);
			crystal5.func_78793_a(-6.8F, 1.0F, 3.5F);
			body.func_78792_a(crystal5);
			setRotationAngle(crystal5, -0.7418F, 1.0472F, -1.3963F);
			crystal5.func_78784_a(48, 54).func_228303_a_(0.0F, -2.0F, -1.0F, 4.0F, 6.0F, 4.0F, 0.0F, true);

			crystal6 = new ModelRenderer(this);
			crystal6.func_78793_a(-5.8F, 6.0F, 2.5F);
			body.func_78792_a(crystal6);
			setRotationAngle(crystal6, 0.4363F, 1.5272F, -1.3963F);
			crystal6.func_78784_a(48, 54).func_228303_a_(1.0F, -2.0F, 1.0F, 4.0F, 6.0F, 4.0F, 0.0F, false);

			crystal7 = new ModelRenderer(this);
			crystal7.func_78793_a(-7.8F, 0.0F, -0.5F);
			body.func_78792_a(crystal7);
			setRotationAngle(crystal7, -0.7854F, 2.5307F, -1.5272F);
			crystal7.func_78784_a(48, 54).func_228303_a_(-1.5F, -3.0F, 1.0F, 4.0F, 6.0F, 4.0F, 0.0F, false);

			left_arm = new ModelRenderer(this);
			left_arm.func_78793_a(-5.0F, 2.0F, 0.0F);
			setRotationAngle(left_arm, -1.2654F, 0.0F, 0.0F);
			// A pivot at x -5 plus a box starting at 9 places this arm between x 4 and 8, held at
			// -1.2654 rad, about -72.5 degrees.
			left_arm.func_78784_a(40, 16).func_228303_a_(9.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, true);

			right_arm = new ModelRenderer(this);
			right_arm.func_78793_a(5.0F, 2.0F, 0.0F);
			

			left_leg = new ModelRenderer(this);
			left_leg.func_78793_a(-1.9F, 12.0F, 0.0F);
			// A pivot at x -1.9 plus a box starting at 1.9 places this leg at x 0 to 4. The right
			// leg mirrors it at x -4 to 0, and both hang 12 units down from y 12.
			left_leg.func_78784_a(0, 16).func_228303_a_(1.9F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, true);

			right_leg = new ModelRenderer(this);
			right_leg.func_78793_a(1.9F, 12.0F, 0.0F);
			right_leg.func_78784_a(0, 16).func_228303_a_(-5.9F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
			// Only top-level parts are drawn here; head_r1 and the crystals are drawn through
			// their parents.
			head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			left_arm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			right_arm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			left_leg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			right_leg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			// Writes the three rotation angles directly, in radians.
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}


		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Legs use the same cosine with opposite signs, so they swing out of phase, scaled by
			// limbSwingAmount. The arms are never animated, so left_arm keeps its fixed constructor
			// pose.
			this.left_leg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0f) * -1.0f * limbSwingAmount;
			// Dividing by 57.295776, which is 180 over pi, converts degrees to radians. For
			// example, a yaw of 90 gives about 1.5708.
			this.head.field_78796_g = netHeadYaw / 57.295776f;
			this.head.field_78795_f = headPitch / 57.295776f;
			// At limbSwing 0 and limbSwingAmount 1, the cosine is 1, so the right leg gets 1 rad
			// and the left leg -1 rad. At rest, limbSwingAmount 0 sets both to zero.
			this.right_leg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0f) * 1.0f * limbSwingAmount;
		}
	}
}

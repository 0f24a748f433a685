/*
 * Defines a hostile mob, registers it with a spawn egg, adds it to the monster spawn list of every
 * biome that loads, and gives it a model and renderer on the client. The static entity field is
 * filled in initElements and then read by the biome hook, the attribute setup, the spawn rule, the
 * renderer and the packet constructor, so initElements must run before any of them. Natural spawns
 * are gated by EmeraldspawnProcedure, and death passes position and world to
 * EmeraldgeodeEntityDiesProcedure. CustomEntity holds the behaviour, and ModelGeode holds the
 * geometry and limb animation.
 */
package net.mcreator.geode.entity;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.geode.GeodeModElements;
import net.mcreator.geode.procedures.EmeraldgeodeEntityDiesProcedure;
import net.mcreator.geode.procedures.EmeraldspawnProcedure;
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
public class EmeraldgeodeEntity extends GeodeModElements.ModElement {

	/**
	 * Shared type handle that stays null until initElements builds it; every other member here
	 * dereferences it later.
	 */
	public static EntityType entity = null;

	public EmeraldgeodeEntity(GeodeModElements instance) {
		super(instance, 28);

		// Model registration goes to the mod event bus, while this object itself listens on the
		// game bus for BiomeLoadingEvent, so the two registrations target different buses.
		FMLJavaModLoadingContext.get().getModEventBus().register(new ModelRegisterHandler());

		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {

		entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER).setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(0.6f, 1.8f)
				.func_206830_a("emeraldgeode").setRegistryName("emeraldgeode");

		// The lambda reads entity when the supplier is called, not when it is added, so it yields
		// the built type as long as it is called after the assignment above.
		elements.entities.add(() -> entity);

		// The egg is built inside the supplier and captures entity at that moment; the two
		// integers are passed as its colours.
		elements.items.add(() -> new SpawnEggItem(entity, -10066330, -16724992, new Item.Properties().func_200916_a(ItemGroup.field_78026_f))
				.setRegistryName("emeraldgeode_spawn_egg"));
	}

	@SubscribeEvent
	public void addFeatureToBiomes(BiomeLoadingEvent event) {
		// Adds to the monster list of each loading biome with weight 45 and a group of exactly one
		// (minimum 1, maximum 1); no biome filter is applied.
		event.getSpawns().getSpawner(EntityClassification.MONSTER).add(new MobSpawnInfo.Spawners(entity, 45, 1, 1));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Attribute registration is queued with DeferredWorkQueue so it runs later on the main
		// thread rather than inside the parallel common setup.
		DeferredWorkQueue.runLater(this::setupAttributes);
		// The placement predicate decides each natural spawn: the candidate position is split into
		// integer x, y and z, packed with the world into an immutable map, and the boolean the
		// procedure returns allows or blocks the spawn.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> {
					int x = pos.func_177958_n();
					int y = pos.func_177956_o();
					int z = pos.func_177952_p();
					return EmeraldspawnProcedure.executeProcedure(
							ImmutableMap.of("x", x, "y", y, "z", z, "world", world));
				});
	}

	/**
	 * Kept separate because it is registered on the mod bus, where ModelRegistryEvent is posted,
	 * and its method is client-only.
	 */
	private static class ModelRegisterHandler {

		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
				// Each renderer pairs a fresh ModelGeode with a 0.5 shadow size and returns the
				// same texture for every entity it draws.
				return new MobRenderer(renderManager, new ModelGeode(), 0.5f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("geode:textures/zombie_emerald.png");
					}
				};
			});
		}

	}

	private void setupAttributes() {
		// Starts from the base mob attribute builder and overrides six values. Each call returns
		// the builder, so reassigning ammma keeps the chain going, and the final built map is
		// stored against entity in the global table.
		AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
		ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0.25);
		ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 26);
		ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 5);
		ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 4);
		ammma = ammma.func_233815_a_(Attributes.field_233820_c_, 0.5);
		ammma = ammma.func_233815_a_(Attributes.field_233824_g_, 1);
		GlobalEntityTypeAttributes.put(entity, ammma.func_233813_a_());
	}
	/**
	 * Built on the server through the type factory and on the client through the packet
	 * constructor below.
	 */
	public static class CustomEntity extends MonsterEntity {

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Ignores the packet contents and delegates using the static type, which must already
			// be set.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 10;
			func_94061_f(false);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Uses Forge's spawning packet, so the client side is created by the custom client
			// factory registered in initElements.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Goals 1 to 5 go to one selector and goals 6 and 7 to the other. Lower numbers win
			// when goals conflict, so melee pursuit outranks wandering and looking around.
			this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.2, false));
			this.field_70714_bg.func_75776_a(2, new RandomWalkingGoal(this, 1));
			this.field_70714_bg.func_75776_a(3, new LookAtGoal(this, PlayerEntity.class, 6.0f));
			this.field_70714_bg.func_75776_a(4, new RestrictSunGoal(this));
			this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
			this.field_70715_bh.func_75776_a(6, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false));
			this.field_70715_bh.func_75776_a(7, new HurtByTargetGoal(this, new Class[0]).func_220794_a(new Class[] { this.getClass() }));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223223_b_;
		}

		@Override
		public SoundEvent func_184639_G() {
			// Each sound is looked up by name in the Forge registry on every call. The names carry
			// no namespace, so they resolve in the default one.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.husk.ambient"));
		}

		@Override
		public void func_180429_a(BlockPos pos, BlockState blockIn) {
			// Plays the same step sound at volume 0.15 and pitch 1 whatever block is under the
			// mob.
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

		// Immune to arrows, potions and several environmental damage sources
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Each rejecting branch returns false before super is reached, so no damage is
			// applied. Only sources that pass all seven checks get the normal handling.
			if (source.func_76364_f() instanceof ArrowEntity)
				return false;
			if (source.func_76364_f() instanceof PotionEntity)
				return false;
			if (source == DamageSource.field_76379_h)
				return false;
			if (source == DamageSource.field_76367_g)
				return false;
			if (source == DamageSource.field_76369_e)
				return false;
			if (source.func_94541_c())
				return false;
			if (source == DamageSource.field_82728_o)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public void func_70645_a(DamageSource source) {
			// The parent death handling runs first, then the position is read as doubles. The
			// spawn rule passes integer block coordinates under the same keys, so the two
			// procedures receive different number types.
			super.func_70645_a(source);
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("x", x);
			$_dependencies.put("y", y);
			$_dependencies.put("z", z);
			$_dependencies.put("world", this.field_70170_p);
			EmeraldgeodeEntityDiesProcedure.executeProcedure($_dependencies);
		}

	}

	/**
	 * Builds a tree of parts in the constructor. Crystals are children of head or body, so they
	 * follow their parent's rotation and are drawn through it.
	 */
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
			field_78090_t = 64;
			field_78089_u = 64;

			head = new ModelRenderer(this);
			head.func_78793_a(1.0F, 1.0F, 0.0F);
			// Rotations are in radians; for example 0.1745 × 57.2958 is about 10 degrees of tilt
			// about z.
			setRotationAngle(head, 0.0F, 0.0F, 0.1745F);
			head_r1 = new ModelRenderer(this);
			// head_r1 sits 24 units below the head pivot, and its cube spans y −32 to −24, so in
			// head space the cube occupies the 8 units above the pivot.
			head_r1.func_78793_a(0.0F, 24.0F, 0.0F);
			head.func_78792_a(head_r1);
			setRotationAngle(head_r1, 0.0F, 0.0436F, 0.0F);
			head_r1.func_78784_a(0, 0).func_228303_a_(-4.0F, -32.0F, -5.0F, 8.0F, 8.0F, 8.0F, 0.0F, true);

			crystal = new ModelRenderer(this);
			crystal.func_78793_a(-3.5F, -6.0F, -5.5F);
			head.func_78792_a(crystal);
			setRotationAngle(crystal, 1.309F, 0.6109F, 0.0F);
			// All seven crystals read the same texture region at 48,54 and share a 4 by 6 by 4
			// size. They differ only in pivot, rotation, cube origin and mirroring.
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
			body.func_78784_a(30, 3).func_228303_a_(-5.0F, 0.0F, -3.0F, 10.0F, 6.0F, 7.0F, 0.005F, true);

			crystal3 = new ModelRenderer(this);
			crystal3.func_78793_a(3.2F, 0.0F, 4.5F);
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
			// −1.2654 rad is about −72.5 degrees about x. setRotationAngles never touches the
			// arms, so this pose stays fixed while walking.
			setRotationAngle(left_arm, -1.2654F, 0.0F, 0.0F);
			left_arm.func_78784_a(40, 16).func_228303_a_(9.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, true);

			right_arm = new ModelRenderer(this);
			right_arm.func_78793_a(5.0F, 2.0F, 0.0F);


			left_leg = new ModelRenderer(this);
			left_leg.func_78793_a(-1.9F, 12.0F, 0.0F);
			left_leg.func_78784_a(0, 16).func_228303_a_(1.9F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, true);

			right_leg = new ModelRenderer(this);
			right_leg.func_78793_a(1.9F, 12.0F, 0.0F);
			right_leg.func_78784_a(0, 16).func_228303_a_(-5.9F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
			// Only the six root parts are drawn here, and the crystals come along through their
			// parents. The colour arguments are not forwarded; only light and overlay reach the
			// parts.
			head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			left_arm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			right_arm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			left_leg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			right_leg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Both legs use cos(limbSwing)·limbSwingAmount with opposite signs, so they swing in
			// antiphase. When limbSwingAmount is 0 they hang straight.
			left_leg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0f) * -1.0f * limbSwingAmount;
			// Yaw and pitch arrive in degrees and are divided by 180/π to get radians, so a yaw of
			// 90 becomes 1.5708. The head's constant z tilt from the constructor is left
			// untouched.
			this.head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			this.head.field_78795_f = headPitch / (180F / (float) Math.PI);
			// With limbSwing 0 and limbSwingAmount 0.5, cos gives 1, so the right leg gets 0.5 and
			// the left leg −0.5.
			right_leg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0f) * 1.0f * limbSwingAmount;
		}
	}

}

/*
 * Builds a monster entity type and a spawn egg, hands suppliers of both to the shared elements
 * lists, adds the mob to biome monster spawn lists and dungeon mobs, sets its attributes, and on
 * the client attaches a renderer that uses a box model. The static entity field is filled by
 * initElements and then read by the biome hook, the setup step, the renderer and the packet
 * constructor, so initElements must run before any of them. CustomEntity holds the AI goals,
 * sounds, a filter that turns away several damage sources, and a death hook. Spawn placement and
 * death both pass coordinates and the world to procedure classes as a map.
 */
package net.mcreator.geode.entity;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.geode.GeodeModElements;
import net.mcreator.geode.procedures.GoldgeodeEntityDiesProcedure;
import net.mcreator.geode.procedures.GoldspawnProcedure;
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
import net.minecraftforge.common.DungeonHooks;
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
public class GoldgeodeEntity extends GeodeModElements.ModElement {
	/**
	 * Stays null until initElements assigns it; every other use in this file reads it after that
	 * point, so calling them earlier would pass a null type on.
	 */
	public static EntityType entity = null;
	public GoldgeodeEntity(GeodeModElements instance) {
		super(instance, 11);
		// Two buses: the handler object goes on the mod event bus for the model registry event,
		// while this element goes on the Forge event bus so that addFeatureToBiomes receives
		// BiomeLoadingEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(new ModelRegisterHandler());
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void initElements() {
		entity = (EntityType.Builder.<GoldgeodeEntity.CustomEntity>func_220322_a(GoldgeodeEntity.CustomEntity::new, EntityClassification.MONSTER)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
				.setCustomClientFactory(GoldgeodeEntity.CustomEntity::new).func_220320_c()
				.func_220321_a(0.6f, 1.8f)).func_206830_a("goldgeode").setRegistryName("goldgeode");
		// Both entries are lambdas, so entity is read, and the egg created, only when the supplier
		// is called, after the assignment above rather than at list time.
		elements.entities.add(() -> entity);
		elements.items.add(() -> new SpawnEggItem(entity, -10066330, -154, new Item.Properties().func_200916_a(ItemGroup.field_78026_f))
				.setRegistryName("goldgeode_spawn_egg"));
	}

	@SubscribeEvent
	public void addFeatureToBiomes(BiomeLoadingEvent event) {
		// No biome check is made, so every biome that fires this event gets the entry; the
		// library's Spawners arguments are weight 35 with a group size of exactly 1 (min 1, max
		// 1).
		event.getSpawns().getSpawner(EntityClassification.MONSTER).add(new MobSpawnInfo.Spawners(entity, 35, 1, 1));
	}

	private static class ModelRegisterHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public void registerModels(ModelRegistryEvent event) {
			RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
				// A new anonymous renderer and a new ModelGeode are made each time the factory
				// runs; the override always returns the same texture, whatever entity is passed
				// in.
				return new MobRenderer(renderManager, new ModelGeode(), 0.5f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("geode:textures/zombie_gold.png");
					}
				};
			});
		}
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Attribute setup is queued with DeferredWorkQueue to run after this setup callback rather
		// than inside it; the placement and dungeon calls below run at once.
		DeferredWorkQueue.runLater(this::setupAttributes);
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> {
					int x = pos.func_177958_n();
					int y = pos.func_177956_o();
					int z = pos.func_177952_p();
					return GoldspawnProcedure.executeProcedure(ImmutableMap.of("x", x, "y", y, "z", z, "world", world));
				});
		// Adds this type to Forge's dungeon mob list with weight 180.
		DungeonHooks.addDungeonMob(entity, 180);
	}

	/**
	 * Each builder call returns the builder, which is reassigned to ammma before the next value is
	 * added; the built map is then stored for entity, which must already be set.
	 */
	private void setupAttributes() {
		AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
		ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0.25);
		ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 26);
		ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 5);
		ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 4);
		ammma = ammma.func_233815_a_(Attributes.field_233820_c_, 0.5);
		ammma = ammma.func_233815_a_(Attributes.field_233824_g_, 1);
		GlobalEntityTypeAttributes.put(entity, ammma.func_233813_a_());
	}

	public static class CustomEntity extends MonsterEntity {
		/**
		 * Used by the custom client factory set in initElements; the packet itself is not read,
		 * and the type comes from the static entity field.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 10;
			func_94061_f(false);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Forge's spawn packet is what lets the client side build this entity through the
			// packet constructor above.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			// The superclass goals are added first, then these; the numbers 1 to 7 run across both
			// goal selectors, and in the library a lower number takes precedence within its
			// selector.
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.2, false));
			this.field_70714_bg.func_75776_a(2, new RandomWalkingGoal(this, 1));
			// Looks toward entities of the other mod mob, CoalgeodeEntity.CustomEntity, within 6
			// blocks rather than toward players.
			this.field_70714_bg.func_75776_a(3, new LookAtGoal(this, CoalgeodeEntity.CustomEntity.class, 6.0f));
			this.field_70714_bg.func_75776_a(4, new RestrictSunGoal(this));
			this.field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
			this.field_70715_bh.func_75776_a(6, new NearestAttackableTargetGoal(this, PlayerEntity.class, false, false));
			this.field_70715_bh.func_75776_a(7, (new HurtByTargetGoal(this)).func_220794_a(new Class[] { this.getClass() }));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223223_b_;
		}

		@Override
		public SoundEvent func_184639_G() {
			// Each sound is fetched from the Forge sound registry by name on every call instead of
			// being cached in a field.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.husk.ambient"));
		}

		@Override
		public void func_180429_a(BlockPos pos, BlockState blockIn) {
			// The position and block state are ignored, so the same sound, at volume 0.15 and
			// pitch 1, is used whatever block is stepped on.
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

		/**
		 * Checks run in order and the first match returns false without reaching the superclass:
		 * the direct source entity being an arrow or a thrown potion, five fixed DamageSource
		 * constants compared by identity, and any source whose func_94541_c flag is set. For
		 * example, an arrow hit returns false at once, while a plain melee hit falls through and
		 * returns the superclass result.
		 */
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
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
			// The superclass runs first; the position is then read as doubles, unlike the Integer
			// coordinates the spawn check passes, and the procedure gets x, y, z and the world in
			// a fresh map.
			super.func_70645_a(source);
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();

			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", field_70170_p);
				GoldgeodeEntityDiesProcedure.executeProcedure($_dependencies);
			}
		}
	}

	public static class ModelGeode extends EntityModel<Entity> {
		/**
		 * Each part is a ModelRenderer; parts passed to func_78792_a in the constructor are not
		 * rendered on their own in func_225598_a_ but only through the part they were passed to.
		 */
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

			// Pivot positions and angles set here are fixed, apart from the head's x and y angles
			// and the legs' x angles, which func_225597_a_ replaces each frame.
			head = new ModelRenderer(this);
			head.func_78793_a(1.0F, 1.0F, 0.0F);
			setRotationAngle(head, 0.0F, 0.0F, 0.1745F);

			head_r1 = new ModelRenderer(this);
			head_r1.func_78793_a(0.0F, 24.0F, 0.0F);
			head.func_78792_a(head_r1);
			setRotationAngle(head_r1, 0.0F, 0.0436F, 0.0F);
			head_r1.func_78784_a(0, 0).func_228303_a_(-4.0F, -32.0F, -5.0F, 8.0F, 8.0F, 8.0F, 0.0F, true);

			crystal = new ModelRenderer(this);
			crystal.func_78793_a(-3.5F, -6.0F, -5.5F);
			head.func_78792_a(crystal);
			setRotationAngle(crystal, 1.309F, 0.6109F, 0.0F);
			// All five crystals share texture offset (48, 54) and a 4×6×4 box; they differ only in
			// pivot, angles, box origin and the final boolean argument.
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
			// The second body box uses 0.005 in place of the 0.0 given for every other box.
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
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue,
				float alpha) {
			// Only the six parts with no parent are drawn here; head_r1, the two head crystals and
			// the five body crystals were passed to func_78792_a of head or body. The colour and
			// alpha arguments are not forwarded.
			head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			left_arm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			right_arm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			left_leg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			right_leg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * Copies the three given angles into the part's three angle fields; used by the
		 * constructor to set the starting pose.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// The two legs use opposite signs, so they swing in opposite directions. For example,
			// with limbSwing=0 and limbSwingAmount=1, the left leg gets -1 and the right leg gets 1.
			this.left_leg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1F) * -1F * limbSwingAmount;
			// Converts degrees to radians: a netHeadYaw of 90 gives about 1.5708. Only the head's x
			// and y angles are set here, so the z tilt from the constructor stays in place, as do the
			// body and arm angles.
			this.head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			this.head.field_78795_f = headPitch / (180F / (float) Math.PI);
			// When limbSwingAmount is 0 both legs get an angle of 0, whatever limbSwing is, so a
			// mob that is not moving keeps its legs straight.
			this.right_leg.field_78795_f = MathHelper.func_76134_b(limbSwing * 1F) * 1F * limbSwingAmount;
		}
	}
}

/*
 * Checks what the mod puts into the game's registries against fixed lists. It then checks that
 * client renderers point at files that exist, and that the common config file is written with
 * defaults and read again on each start. Each test begins with the dedicated server that
 * ServerTestBase starts. The second and third tests replace server through start, and those later
 * starts reuse the same game folder. Registry checks compare ordered lists, so ENTITIES and the
 * sound list must follow the order of the registries' key sets.
 */
package net.mcreator.iheardittooremastered;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.iheardittooremastered.configuration.HorrorModConfigConfiguration;
import net.mcreator.iheardittooremastered.entity.HorrorEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.api.distmarker.Dist;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

class LoadingTest extends ServerTestBase {
    /**
     * The order here matters: lists are compared with assertEquals, and the spawn egg names and
     * the tab contents are derived from this list in the same order.
     */
    static final List<String> ENTITIES = List.of("maternal_wraith", "stalker", "maternal_wraith_spotted", "maternal_wraith_stalk", "stalker_run", "chica",
            "maternal_wraith_roof", "maternal_wraith_behind", "maternal_wraith_watch");
    /**
     * This path is relative to the working directory, so the assets are found only when the tests
     * run from a folder one level below the one that holds src.
     */
    static final Path ASSETS = Path.of("../src/main/resources/assets");

    /**
     * Keys from other namespaces are dropped and only their paths are kept, in the order the set
     * yields them, so equality with a list also checks order.
     */
    static List<String> ids(java.util.Set<ResourceLocation> keys) {
        return keys.stream().filter(k -> k.getNamespace().equals("i_heard_it_too_remastered")).map(ResourceLocation::getPath).toList();
    }

    @Test
    void registersEntitiesEggsSoundsAttributesAndTheSpawnEggTab() {
        // Exact equality means that no other entity type is registered under the mod's namespace.
        assertEquals(ENTITIES, ids(BuiltInRegistries.ENTITY_TYPE.keySet()));
        // Each type maps to one egg, for example stalker becomes stalker_spawn_egg, so the mod may
        // register no items other than these eggs.
        assertEquals(ENTITIES.stream().map(e -> e + "_spawn_egg").toList(), ids(BuiltInRegistries.ITEM.keySet()));
        assertEquals(List.of("scream", "footstep", "scream1", "stalker_chase", "stalker_spawned", "stalker_spotted", "stalker_bonecrack", "stalker_screaming"),
                ids(BuiltInRegistries.SOUND_EVENT.keySet()));
        for (String name : ENTITIES) {
            // The cast throws ClassCastException if any type creates something that is not a
            // HorrorEntity.
            HorrorEntity entity = (HorrorEntity) BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", name)).create(server.overworld());
            // The entity name is passed as the failure message, so a failure shows which type has
            // the wrong health.
            assertEquals(100, entity.getMaxHealth(), name);
        }
        // The spawn egg tab must hold exactly these egg items, in ENTITIES order.
        assertEquals(ENTITIES.stream().map(e -> BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("i_heard_it_too_remastered", e + "_spawn_egg"))).toList(),
                server.mods.tabContents.get(CreativeModeTabs.SPAWN_EGGS));
        assertEquals(List.of(), server.mods.tabContents.get(CreativeModeTabs.COMBAT));
        // The base class starts a dedicated server, so no renderer may be registered there.
        assertTrue(server.mods.renderers.isEmpty(), "renderers are client-only");
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void everyTypeGetsAGeckoLibRendererWhoseFilesExistOnTheClient() throws Exception {
        // Starting again with the client dist registers the renderers into the same game folder.
        server = start(Dist.CLIENT);
        assertEquals(ENTITIES.size(), server.mods.renderers.size());
        for (var entry : server.mods.renderers.entrySet()) {
            HorrorEntity entity = (HorrorEntity) entry.getKey().create(server.overworld());
            // The cast fails unless every renderer is a GeckoLib entity renderer.
            GeoModel model = ((GeoEntityRenderer) entry.getValue().create(new EntityRendererProvider.Context())).getGeoModel();
            for (ResourceLocation file : List.of(model.getModelResource(entity), model.getAnimationResource(entity), model.getTextureResource(entity))) {
                // Each location resolves under ASSETS as namespace/path, so the model, the
                // animation and the texture must all be present in the source tree.
                assertTrue(Files.exists(ASSETS.resolve(file.getNamespace()).resolve(file.getPath())), file.toString());
            }
        }
        String sounds = Files.readString(ASSETS.resolve("i_heard_it_too_remastered/sounds.json"));
        // Every key in the sound registry is checked, whatever its namespace.
        for (ResourceLocation sound : BuiltInRegistries.SOUND_EVENT.keySet()) {
            // This is a plain text search for the full id in quotes, such as
            // "i_heard_it_too_remastered:scream", not a JSON parse.
            assertTrue(sounds.contains("\"" + sound + "\""), sound.toString());
            // For example, scream must exist at i_heard_it_too_remastered/sounds/scream.ogg under
            // ASSETS.
            assertTrue(Files.exists(ASSETS.resolve(sound.getNamespace() + "/sounds/" + sound.getPath() + ".ogg")), sound.toString());
        }
    }

    @Test
    void configIsWrittenWithDefaultsAndAnEditTakesEffectOnTheNextStart() throws Exception {
        // The start in startServer has already written this file into the test's temp game folder.
        Path file = gameDir.resolve("config/i_heard_it_too_remastered-common.toml");
        String written = Files.readString(file);
        // These strings check the default of 18000 and the allowed range of 20 to 1000000 written
        // into the file.
        assertTrue(written.contains("[general]") && written.contains("spawnDelayTicks = 18000") && written.contains("#Range: 20 ~ 1000000"), written);
        assertTrue(written.contains("canStalkerBreakBlocks = true") && written.contains("canMaternalWraithBreakBlocks = true"), written);

        Files.writeString(file, written.replace("spawnDelayTicks = 18000", "spawnDelayTicks = 600").replace("canStalkerBreakBlocks = true", "canStalkerBreakBlocks = false"));
        // Editing the file does not change the loaded value; it is read only when the server
        // starts.
        assertEquals(18000, HorrorModConfigConfiguration.SPAWN_DELAY_TICKS.get());
        server = start(Dist.DEDICATED_SERVER);
        assertEquals(600, HorrorModConfigConfiguration.SPAWN_DELAY_TICKS.get());
        assertEquals(false, HorrorModConfigConfiguration.CAN_STALKER_BREAK_BLOCKS.get());

        // The edit is made from the original text, so the stalker flag is true again, and 5 lies
        // below the minimum of 20.
        Files.writeString(file, written.replace("spawnDelayTicks = 18000", "spawnDelayTicks = 5"));
        server = start(Dist.DEDICATED_SERVER);
        assertEquals(18000, HorrorModConfigConfiguration.SPAWN_DELAY_TICKS.get(), "out of range falls back to the default");
    }
}

/*
 * Binds each ModEntities type to its renderer constructor in one client-only static method. Two
 * entity types are registered through Fabric's EntityRendererRegistry. The other nine are block
 * entity types registered through class_5616.method_32144, and their renderers implement class_827
 * with a paired render state. Only types listed here get these renderers.
 */
package com.torveno.entity.render;

import com.torveno.entity.render.renderer.CounterShelvesRender;
import com.torveno.entity.render.renderer.CrateRenderer;
import com.torveno.entity.render.renderer.DrawerRender;
import com.torveno.entity.render.renderer.ItemLootPedestalRender;
import com.torveno.entity.render.renderer.PortableWorkbenchRender;
import com.torveno.entity.render.renderer.ShelvesRender;
import com.torveno.entity.render.renderer.SingleStorageRender;
import com.torveno.entity.render.renderer.SitAbleEntityRender;
import com.torveno.entity.render.renderer.SoldierRender;
import com.torveno.entity.render.renderer.StructureBlockRenderer;
import com.torveno.entity.render.renderer.TableChestRenderer;
import com.torveno.registries.ModEntities;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_5616;

@Environment(EnvType.CLIENT)
public class ModEntitiesRenderRegistery {

    public static void register(){

        // Each SomeRender::new reference is a factory handed to the registry; no renderer instance
        // is created in this method.
        EntityRendererRegistry.register(ModEntities.sitAbleEntity, SitAbleEntityRender::new);
        EntityRendererRegistry.register(ModEntities.soldier, SoldierRender::new);

        // These renderers receive a class_5614.class_5615 context that they keep to reach the item
        // renderer through comp_4536().
        class_5616.method_32144(ModEntities.structureBlock, StructureBlockRenderer::new);
        class_5616.method_32144(ModEntities.crateEntity, CrateRenderer::new);
        class_5616.method_32144(ModEntities.tableChestEntity, TableChestRenderer::new);
        class_5616.method_32144(ModEntities.counterShelvesEntity, CounterShelvesRender::new);
        class_5616.method_32144(ModEntities.drawerEntity, DrawerRender::new);
        class_5616.method_32144(ModEntities.shelvesEntity, ShelvesRender::new);
        class_5616.method_32144(ModEntities.genericSingleStorageEntity, SingleStorageRender::new);
        class_5616.method_32144(ModEntities.itemLootPedestal, ItemLootPedestalRender::new);
        class_5616.method_32144(ModEntities.portableWorkbenchEntity, PortableWorkbenchRender::new);
    }

}

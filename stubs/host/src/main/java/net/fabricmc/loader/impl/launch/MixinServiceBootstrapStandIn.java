// Stand-in for Fabric Loader: tells Mixin which service class to use.
package net.fabricmc.loader.impl.launch;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

public class MixinServiceBootstrapStandIn implements IMixinServiceBootstrap {
    @Override public String getName() { return "Fabric stand-in"; }
    @Override public String getServiceClassName() { return MixinServiceStandIn.class.getName(); }
    @Override public void bootstrap() {}
}

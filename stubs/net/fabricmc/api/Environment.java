// Stand-in for the Fabric loader's annotation that marks what belongs to one environment.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}

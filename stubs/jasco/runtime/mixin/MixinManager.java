/* Stand-in for the JAsCo runtime, written for this project: no registry serves JAsCo. */
package jasco.runtime.mixin;

/** Mixins: no job here uses them, so the stand-in knows none. */
public class MixinManager {

    private static MixinManager instance = new MixinManager();

    public static MixinManager getInstance() {
        return instance;
    }

    public Object mixinOf(Object target, Class mixinClass) throws NoMixinFound {
        throw new NoMixinFound();
    }
}

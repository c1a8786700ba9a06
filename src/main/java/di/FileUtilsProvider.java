/*
 * Supplies FileUtils from ApplicationModule, which needs no other dependency; get() and the static
 * provideFileUtils both call the module.
 */
package di;

import app.util.FileUtils;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FileUtilsProvider implements Factory<FileUtils> {
    private final ApplicationModule module;

    public FileUtilsProvider(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public FileUtils get() {
        return provideFileUtils(module);
    }

    public static FileUtilsProvider create(ApplicationModule module) {
        return new FileUtilsProvider(module);
    }

    public static FileUtils provideFileUtils(ApplicationModule instance) {
        // A null from the module fails here with NullPointerException rather than at the injection
        // site.
        return Preconditions.checkNotNullFromProvides(instance.provideFileUtils());
    }
}

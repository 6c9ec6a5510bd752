package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import com.cydario.commonlib.application.GlideAppGlideModule;
import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app's @GlideModule (the processor does not
 * run in this build): Glide finds this class by name and hands its options and registry to
 * GlideAppGlideModule.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideAppGlideModule appGlideModule = new GlideAppGlideModule();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
            @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}

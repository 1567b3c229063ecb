/*
 * Hands every Glide setup call to one MyAppGlideModule, so options, component registration and the
 * manifest-parsing choice all come from it.
 */
package com.bumptech.glide;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.utils.MyAppGlideModule;

/** The module that {@link Glide} loads at its start: the app's {@link MyAppGlideModule}. */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyAppGlideModule appGlideModule = new MyAppGlideModule();

    /**
     * The Context is unused; Glide looks this class up by name and calls this constructor.
     */
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // The set is empty, so no library module is excluded.
        return Collections.emptySet();
    }
}

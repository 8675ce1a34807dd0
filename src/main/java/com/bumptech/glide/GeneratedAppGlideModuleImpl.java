/*
 * Every Glide hook here forwards to the single MyAppGlideModule built in the constructor, so
 * configuration changes belong in that module. Glide calls applyOptions while it is being
 * configured and registerComponents once the Glide instance exists.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.common.base.util.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor makes from the app's {@link MyAppGlideModule}; Glide loads it by
 * this name. It hands the module's options on and makes {@code Glide.with(..)} return GlideRequests.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    /**
     * One module instance serves all the forwarded calls, so any state it keeps carries from
     * applyOptions into registerComponents.
     */
    private final MyAppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new MyAppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no library or manifest module is skipped.
        return Collections.emptySet();
    }

    /**
     * A fresh, stateless factory is returned on each call.
     */
    @NonNull
    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        return new GeneratedRequestManagerFactory();
    }
}

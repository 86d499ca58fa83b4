package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import io.ixteto.util.glide.GlideUtil;

/**
 * The class that Glide's annotation processor generates for the app's module (io.ixteto.util.glide.GlideUtil):
 * Glide loads it by this name and applies the module's default request options.
 */
public final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final GlideUtil appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new GlideUtil();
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
    return false;
  }
}

package com.brinetra.apollo.config;

import android.content.Context;

import androidx.annotation.NonNull;

import c.d.a.c.a.c_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

/**
 * Replaces how GlideUrl loads are turned into InputStreams, so every network image load goes
 * through the registered factory.
 */
public final class BrineTraAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.b(GlideUrl.class, InputStream.class, new c_2.a_2());
    }
}

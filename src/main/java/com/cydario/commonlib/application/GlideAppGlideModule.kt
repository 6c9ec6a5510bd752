/*
 * Sets app-wide Glide options: a 20 MiB LRU memory cache, a 256 MiB disk cache in the app's
 * internal cache directory, and OkHttp for GlideUrl loads. Manifest module parsing is turned off,
 * so these annotated settings are the only module config Glide uses.
 */
package com.cydario.commonlib.application

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream
import okhttp3.OkHttpClient

@GlideModule
class GlideAppGlideModule : AppGlideModule() {
    //最大磁盘缓存空间
    private val GLIDE_DISK_CACHE_SIZE = 256
    //最大内存空间
    private val GLIDE_MEMORY_CACHE_SIZE = 20
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // The sizes are in MiB and become bytes here: 20 * 1024 * 1024 = 20,971,520. The product
        // is worked out as an Int before toLong, which still fits for the 256 MiB disk value
        // (268,435,456).
        builder.setMemoryCache(LruResourceCache((GLIDE_MEMORY_CACHE_SIZE * 1024 * 1024).toLong()))
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, (GLIDE_DISK_CACHE_SIZE * 1024 * 1024).toLong()))
    }
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // replace swaps out Glide's default network loader, so every GlideUrl request goes through
        // this OkHttpClient.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java, OkHttpUrlLoader.Factory(OkHttpClient())
        )
    }
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}

package com.cydario.commonlib.application

import android.content.Context
import com.bumptech.glide.Registry
import com.cydario.commonlib.tri.loader.https.UnsafeOkHttpClient
import d.b.a.c_2
import d.b.a.d_2
import d.b.a.m.j.y.f_2
import d.b.a.m.j.y.g_2
import d.b.a.o.a
import java.io.InputStream

class GlideAppGlideModule : a() {
    //最大磁盘缓存空间
    private val GLIDE_CACHE_SIZE = 256
    //最大内存空间
    private val GLIDE_DISK_CACHE_SIZE = 20
    override fun applyOptions(context: Context, builder: d_2) {
        builder.c(g_2((GLIDE_DISK_CACHE_SIZE * 1024 * 1024).toLong()))
        builder.b(f_2(context, (GLIDE_CACHE_SIZE * 1024 * 1024).toLong()))
    }
    override fun registerComponents(context: Context, glide: c_2, registry: Registry) {       val builder = UnsafeOkHttpClient.unsafeOkHttpClient
        builder?.let {
            registry.r(
                d.b.a.m.k.g_2::class.java,
                InputStream::class.java, d.b.a.l.a.c_2.a(it)
            )
        }
    }
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}

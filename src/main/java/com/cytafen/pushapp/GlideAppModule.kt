package com.cytafen.pushapp

import api.ApiType
import com.bumptech.glide.module.AppGlideModule
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.mp.KoinPlatformTools

@OptIn(KoinInternalApi::class)
class GlideAppModule : AppGlideModule(), KoinComponent {
    /**
     * Resolved on first access only, so building the module does not need Koin to be started.
     */
    private val okHttpClient: Lazy<OkHttpClient>

    init {
        // Selects the OkHttpClient registered under ApiType.NORMAL.
        val qualifier: Qualifier = named(ApiType.NORMAL)
        // Thread-safety of the first resolution follows the platform's default lazy mode.
        okHttpClient = lazy(KoinPlatformTools.defaultLazyMode()) {
            val component: KoinComponent = this
            // Resolve from the component's own scope if it has one, else from the root scope
            (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
                .get(OkHttpClient::class, qualifier, null)
        }
    }
}

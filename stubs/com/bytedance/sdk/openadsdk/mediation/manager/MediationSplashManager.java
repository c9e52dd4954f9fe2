/* Stand-in for Pangle's mediation manager of a splash ad: released when the screen goes. */
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationSplashManager {
    void destroy();
}

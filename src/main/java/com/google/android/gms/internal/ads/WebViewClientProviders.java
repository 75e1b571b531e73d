package com.google.android.gms.internal.ads;

/**
 * The providers a tab's web view client is built from.
 */
public final class WebViewClientProviders {
    /**
     * Each field is cast to one provider type where the tab's web view client is built, so each
     * field's runtime type must match that cast.
     */
    public Object activityProvider, uiControllerProvider, containerProvider, pageRepositoryProvider, imageViewProvider,
            adBlockerProvider, contentFilterProvider, tabControllerProvider, networkStateProvider, preferencesProvider,
            permissionHandlerProvider, mediaDetectorProvider, downloadHandlerProvider, dialogBuilderProvider, incognitoProvider;
}

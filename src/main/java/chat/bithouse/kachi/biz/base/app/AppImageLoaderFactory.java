package chat.bithouse.kachi.biz.base.app;

import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.ImageLoaderFactory;
import coil.decode.VideoFrameDecoder;

/**
 * Decoders are tried in the order added, so VideoFrameDecoder sees a source before
 * SizeLimitBitmapDecoder does. sizeLimit reaches only the interceptor.
 */
public final class AppImageLoaderFactory implements ImageLoaderFactory {

    public final ApplicationDelegate applicationDelegate;
    public final BaseApplication application;
    public final int sizeLimit;

    public AppImageLoaderFactory(ApplicationDelegate applicationDelegate,
                                 BaseApplication application,
                                 int sizeLimit){
        this.applicationDelegate = applicationDelegate;
        this.application = application;
        this.sizeLimit = sizeLimit;
    }

    @Override
    public final ImageLoader newImageLoader(){
        ImageLoader.Builder builder = new ImageLoader.Builder(application);

        ComponentRegistry.Builder componentRegistryBuilder = new ComponentRegistry.Builder();

        componentRegistryBuilder.add(new VideoFrameDecoder.Factory());
        componentRegistryBuilder.add(new SizeLimitBitmapDecoder.Factory());
        // The interceptor is the only component given sizeLimit.
        componentRegistryBuilder.add(new SizeLimitInterceptor(sizeLimit));
        builder.components(componentRegistryBuilder.build());

        return builder
                .diskCache(new DiskCacheProvider(application))
                .okHttpClient(OkHttpClientProvider.INSTANCE)
                .respectCacheHeaders(false)
                .build();
    }
}

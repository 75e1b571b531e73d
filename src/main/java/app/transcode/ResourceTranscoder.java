/*
 * Wraps a transcoded resource together with the held Android Resources, and as a loader factory
 * builds a ResourceLoader from those Resources and the registry's Uri-to-AssetFileDescriptor
 * loader.
 */
package app.transcode;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import engine.Resource;

import load.Options;

import model.Loader;
import model.LoaderFactory;
import model.LoaderRegistry;
import model.ResourceLoader;

import resource.ResourceWrapper;

public final class ResourceTranscoder implements Transcoder, LoaderFactory {
   public final Resources resources;

   public ResourceTranscoder(Resources resources) {
      this.resources = resources;
   }

   @Override
   public final Resource transcode(Resource resource, Options options) {
      ResourceWrapper wrapped;
      // A null input yields null instead of a wrapper around nothing.
      if (resource == null) {
         wrapped = null;
      } else {
         wrapped = new ResourceWrapper(this.resources, resource);
      }

      return wrapped;
   }

   @Override
   public final Loader create(LoaderRegistry registry) {
      return new ResourceLoader(this.resources, registry.build(Uri.class, AssetFileDescriptor.class));
   }
}

// Stand-in for the image loader's lazy drawable resource: a bitmap resource drawn with the app's Resources.
package resource;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import engine.Resource;

public final class ResourceWrapper implements Resource {
    public final Resources resources;
    public final Resource resource;

    public ResourceWrapper(Resources resources, Resource resource) {
        this.resources = resources;
        this.resource = resource;
    }

    @Override
    public Object get() {
        return new BitmapDrawable(resources, (Bitmap) resource.get());
    }

    @Override
    public void recycle() {
        resource.recycle();
    }
}

package app.browse.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's {@link RequestManager} that hands out {@link TypedRequestBuilder}s.
 */
public class AppRequestManager extends RequestManager {

    public AppRequestManager(
            Glide glide,
            Lifecycle lifecycle,
            RequestManagerTreeNode treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> TypedRequestBuilder<ResourceType> as(
            Class<ResourceType> resourceClass) {
        // Builds the typed builder directly rather than calling super. The casts in asBitmap(), asDrawable()
        // and load() hold only if the superclass creates its builders through as().
        return new TypedRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public TypedRequestBuilder<Bitmap> asBitmap() {
        return (TypedRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public TypedRequestBuilder<Drawable> asDrawable() {
        return (TypedRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public TypedRequestBuilder<Drawable> load(String string) {
        return (TypedRequestBuilder<Drawable>) super.load(string);
    }

    /**
     * @param options Transform all non typed options into typed options for this class
     */
    @Override
    protected void setRequestOptions(RequestOptions options) {
        // super.setRequestOptions always receives AppRequestOptions: typed options pass through as the same
        // object, and any other kind is copied into a new instance.
        if (!(options instanceof AppRequestOptions)) {
            options = new AppRequestOptions().apply(options);
        }
        super.setRequestOptions(options);
    }

}

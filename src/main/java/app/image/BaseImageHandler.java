package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Default image handler: loads the URI with Picasso, showing the placeholder (if any) until the
 * image arrives. Subclasses override what they need.
 */
public abstract class BaseImageHandler implements ImageLoader.ImageHandler {

    @Override
    public void display(ImageView imageView, Uri uri, Drawable placeholder) {
        RequestCreator request = Picasso.get().load(uri);
        if (placeholder != null) {
            request = request.placeholder(placeholder);
        }
        request.into(imageView);
    }

    /**
     * No placeholder by default.
     */
    @Override
    public Drawable placeholder(Context context, String schemeName) {
        return null;
    }
}

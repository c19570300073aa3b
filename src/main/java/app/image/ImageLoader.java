package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Image loader that hands http and https URIs to a handler.
 * Other schemes are refused unless any scheme is allowed.
 */
public class ImageLoader {

    private static ImageLoader instance;
    private ImageHandler handler;

    private ImageLoader(ImageHandler handler) {
        this.handler = handler;
    }

    /**
     * Creates the shared loader with a BaseImageHandler on the first call; every later call
     * returns that same instance.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader(new BaseImageHandler() {
            });
        }
        return instance;
    }

    private boolean allowAnyScheme = false;


    /**
     * Only the URI's own scheme is checked. The scheme argument only picks the placeholder. A
     * false result means nothing was displayed.
     */
    public boolean loadImage(ImageView imageView, Uri uri, String scheme) {
        if (allowAnyScheme || ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))) {
            // Load the image into the ImageView
            if (handler != null) {
                Drawable placeholder = handler.placeholder(imageView.getContext(), scheme);
                handler.display(imageView, uri, placeholder);
            }
            // Still true when handler is null, so true means the scheme was accepted.
            return true;
        } else {
            return false;
        }
    }

    // Interface to define image loading behavior
    public interface ImageHandler {
        void display(ImageView imageView, Uri uri, Drawable placeholder);

        Drawable placeholder(Context context, String schemeName);
    }


}

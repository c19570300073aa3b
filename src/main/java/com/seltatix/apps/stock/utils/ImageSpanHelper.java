/*
 * Shows text in a TextView while Picasso fetches an image from a URL, then swaps the first
 * occurrence of a marker substring for that image as an inline span. The text stays plain before
 * the load finishes and if it fails.
 */
package com.seltatix.apps.stock.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import logging.Logger;

public abstract class ImageSpanHelper {

    public static void loadImageIntoText(final Context context, final TextView textView, final String text, final String textStyle, String url) {
        // Picasso holds its target weakly, so the text view keeps it as its tag.
        Target target = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        Drawable drawable = new BitmapDrawable(context.getResources(),
                                bitmap);

                        SpannableString ss = new SpannableString(text);
                        // Only the first match of textStyle is replaced; if it is absent the
                        // bitmap goes unused and the text is set unchanged.
                        if (text.contains(textStyle)) {
                            int starting_index = text.indexOf(textStyle);
                            // ImageSpan draws the drawable within its bounds, so without these the
                            // image would have no size.
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                                    drawable.getIntrinsicHeight());
                            ImageSpan span = new ImageSpan
                                    (drawable, DynamicDrawableSpan.ALIGN_BASELINE);
                            // The span covers exactly the marker's characters: for text "Pay with
                            // X" and marker "X", it spans index 9 to 10.
                            ss.setSpan(span, starting_index, starting_index + textStyle.length(),
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        textView.setText(ss);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, android.graphics.drawable.Drawable errorDrawable) {
                        textView.setText(text);
                        Logger.logException(e);
                    }

                    @Override
                    public void onPrepareLoad(android.graphics.drawable.Drawable placeHolderDrawable) {
                        // Shows the plain words while loading, before any image is available.
                        textView.setText(text);
                    }
                };
        textView.setTag(target);
        Picasso.get()
                .load(url)
                .into(target);
    }

}

package com.cydario.commonlib.tri.loader;

import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;

/** Loads an image (a URL, a resource id, or nothing) into an ImageView with Glide. */
public class ZMImageLoader {

    public static class Builder {
        private ImageView target;
        private Object url;
        private int placeholderResId;
        private int errorResId;

        public ImageView getTarget() { return target; }

        public void setTarget(ImageView target) { this.target = target; }

        public Object getUrl() { return url; }

        public void setUrl(Object url) { this.url = url; }

        public int getPlaceholderResId() { return placeholderResId; }

        public void setPlaceholderResId(int placeholderResId) { this.placeholderResId = placeholderResId; }

        public int getErrorResId() { return errorResId; }

        public void setErrorResId(int errorResId) { this.errorResId = errorResId; }

        public void build() {
            if (target == null) return;
            RequestBuilder<Drawable> request = Glide.with(target).load(url);
            if (placeholderResId != 0) request = request.placeholder(placeholderResId);
            if (errorResId != 0) request = request.error(errorResId).fallback(errorResId);
            request.into(target);
        }
    }
}
